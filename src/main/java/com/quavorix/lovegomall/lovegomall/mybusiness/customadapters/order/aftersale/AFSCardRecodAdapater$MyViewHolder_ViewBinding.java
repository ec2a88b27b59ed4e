/*
 * Fills the ten view fields of AFSCardRecodAdapater.MyViewHolder from a record row and nulls them
 * on unbind. Four LinearLayout fields are the rows the adapter shows or hides, and six TextView
 * fields carry the price, count and write-off text.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AFSCardRecodAdapater$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  private AFSCardRecodAdapater.MyViewHolder target;

  public AFSCardRecodAdapater$MyViewHolder_ViewBinding(
      AFSCardRecodAdapater.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or has another view type,
    // so a layout that lacks any of the ten views fails when the holder is created rather than
    // later with a null field.
    target.line_sku_name = Utils.findRequiredViewAsType(source, R.id.line_sku_name, "field 'line_sku_name'", LinearLayout.class);
    target.tv_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tv_sku_name'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tv_sku_count = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tv_sku_count'", TextView.class);
    target.line_writeOff = Utils.findRequiredViewAsType(source, R.id.line_writeOff, "field 'line_writeOff'", LinearLayout.class);
    target.tv_writeOff = Utils.findRequiredViewAsType(source, R.id.tv_writeOff, "field 'tv_writeOff'", TextView.class);
    target.line_unwriteOff = Utils.findRequiredViewAsType(source, R.id.line_unwriteOff, "field 'line_unwriteOff'", LinearLayout.class);
    target.tv_unwriteOff = Utils.findRequiredViewAsType(source, R.id.tv_unwriteOff, "field 'tv_unwriteOff'", TextView.class);
    target.line_invalid = Utils.findRequiredViewAsType(source, R.id.line_invalid, "field 'line_invalid'", LinearLayout.class);
    target.tv_invalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tv_invalid'", TextView.class);
  }

  @Override
  public void unbind() {
    AFSCardRecodAdapater.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the binding is
    // released.
    target.line_sku_name = null;
    target.tv_sku_name = null;
    target.tv_sale_price = null;
    target.tv_sku_count = null;
    target.line_writeOff = null;
    target.tv_writeOff = null;
    target.line_unwriteOff = null;
    target.tv_unwriteOff = null;
    target.line_invalid = null;
    target.tv_invalid = null;
  }
}
