/*
 * Binds the four views of one coupon SKU row holder, the name, label image, price and count, by
 * resource id. Construction assigns every field, and unbind nulls them all plus the target.
 * Because the target is dropped, a single instance supports only one unbind. Each lookup names its
 * field, so a missing view is reported with that field's name.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderDetailCouponSkuAdapater$MyViewHolder_ViewBinding implements Unbinder {
  private OrderDetailCouponSkuAdapater.MyViewHolder target;

  public OrderDetailCouponSkuAdapater$MyViewHolder_ViewBinding(
      OrderDetailCouponSkuAdapater.MyViewHolder target, View source) {
    this.target = target;

    target.tv_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tv_sku_name'", TextView.class);
    target.imgv_sku_label = Utils.findRequiredViewAsType(source, R.id.imgv_sku_label, "field 'imgv_sku_label'", ImageView.class);
    target.tv_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tv_sku_price'", TextView.class);
    target.tv_sku_count = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tv_sku_count'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailCouponSkuAdapater.MyViewHolder target = this.target;
    // A repeated unbind fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sku_name = null;
    target.imgv_sku_label = null;
    target.tv_sku_price = null;
    target.tv_sku_count = null;
  }
}
