/*
 * Binds the name, count and delete views of a chosen-gift row holder to their layout ids. unbind
 * drops the holder and nulls them, and a second unbind throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class CheckGiftAfapter$MyHolder_ViewBinding implements Unbinder {
  private CheckGiftAfapter.MyHolder target;

  public CheckGiftAfapter$MyHolder_ViewBinding(CheckGiftAfapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view is not a TextView.
    target.tv_gift_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_gift_sku_name, "field 'tv_gift_sku_name'", TextView.class);
    target.tv_gift_sku_count = Utils.findRequiredViewAsType(source, R.id.tv_gift_sku_count, "field 'tv_gift_sku_count'", TextView.class);
    target.tv_gift_sku_delect = Utils.findRequiredViewAsType(source, R.id.tv_gift_sku_delect, "field 'tv_gift_sku_delect'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckGiftAfapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of touching a
    // released holder.
    this.target = null;

    target.tv_gift_sku_name = null;
    target.tv_gift_sku_count = null;
    target.tv_gift_sku_delect = null;
  }
}
