/*
 * Binds the three TextViews of an after-sale apply row to the fields of
 * AFSCardListAdapater.MyViewHolder and clears them again. The constructor looks each view up by id
 * under the source view, and unbind nulls the fields; a binding can be released only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AFSCardListAdapater$MyViewHolder_ViewBinding implements Unbinder {
  private AFSCardListAdapater.MyViewHolder target;

  public AFSCardListAdapater$MyViewHolder_ViewBinding(
      AFSCardListAdapater.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here at bind time.
    target.tv_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tv_sku_name'", TextView.class);
    target.tv_sku_count = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tv_sku_count'", TextView.class);
    target.tv_afs_apply = Utils.findRequiredViewAsType(source, R.id.tv_afs_apply, "field 'tv_afs_apply'", TextView.class);
  }

  @Override
  public void unbind() {
    AFSCardListAdapater.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sku_name = null;
    target.tv_sku_count = null;
    target.tv_afs_apply = null;
  }
}
