/*
 * Looks up the four coupon-row views by resource ID and stores them in the MyViewHolder fields,
 * throwing if any view is missing or of the wrong type. unbind sets them back to null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class VirtualSuiteCouponAdapater$MyViewHolder_ViewBinding implements Unbinder {
  private VirtualSuiteCouponAdapater.MyViewHolder target;

  public VirtualSuiteCouponAdapater$MyViewHolder_ViewBinding(
      VirtualSuiteCouponAdapater.MyViewHolder target, View source) {
    this.target = target;

    target.tv_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tv_sku_name'", TextView.class);
    target.imgv_sku_label = Utils.findRequiredViewAsType(source, R.id.imgv_sku_label, "field 'imgv_sku_label'", ImageView.class);
    target.tv_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tv_sku_price'", TextView.class);
    target.tv_sku_count = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tv_sku_count'", TextView.class);
  }

  @Override
  public void unbind() {
    VirtualSuiteCouponAdapater.MyViewHolder target = this.target;
    // Only one unbind is allowed, and the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sku_name = null;
    target.imgv_sku_label = null;
    target.tv_sku_price = null;
    target.tv_sku_count = null;
  }
}
