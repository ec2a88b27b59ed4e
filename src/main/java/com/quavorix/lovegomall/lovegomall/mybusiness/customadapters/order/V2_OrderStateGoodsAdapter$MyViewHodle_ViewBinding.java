/*
 * Finds the views of an order state goods row by resource id, stores them in the holder's fields,
 * and nulls those fields on unbind. Unlike the detail row, this row has no after-sale button or
 * middle layout.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class V2_OrderStateGoodsAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private V2_OrderStateGoodsAdapter.MyViewHodle target;

  /**
   * Every lookup is required, so a missing or mistyped view fails during construction with the
   * quoted field name in the error.
   */
  public V2_OrderStateGoodsAdapter$MyViewHodle_ViewBinding(V2_OrderStateGoodsAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.imgvPro = Utils.findRequiredViewAsType(source, R.id.imgv_pro, "field 'imgvPro'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recy_order_good_child = Utils.findRequiredViewAsType(source, R.id.recy_order_good_child, "field 'recy_order_good_child'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    V2_OrderStateGoodsAdapter.MyViewHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a repeated unbind throws instead of clearing the fields
    // twice.
    this.target = null;

    target.imgvPro = null;
    target.tvName = null;
    target.tvParams = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.recy_order_good_child = null;
  }
}
