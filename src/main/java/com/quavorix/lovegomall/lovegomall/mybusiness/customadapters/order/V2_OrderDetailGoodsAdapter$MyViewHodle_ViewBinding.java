/*
 * Looks up each view of an order detail goods row by its resource id and stores it in the matching
 * field of the adapter's row holder, then clears those fields again on unbind. The constructor
 * fills every field at once, and unbind may run only once, because a second call finds no target
 * and throws.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class V2_OrderDetailGoodsAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private V2_OrderDetailGoodsAdapter.MyViewHodle target;

  /**
   * Each lookup is required, so a missing id or a view of another class fails here, and the quoted
   * string names the field in that error.
   */
  public V2_OrderDetailGoodsAdapter$MyViewHodle_ViewBinding(V2_OrderDetailGoodsAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.imgvPro = Utils.findRequiredViewAsType(source, R.id.imgv_pro, "field 'imgvPro'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tv_order_botton = Utils.findRequiredViewAsType(source, R.id.tv_order_botton, "field 'tv_order_botton'", TextView.class);
    target.recy_order_good_child = Utils.findRequiredViewAsType(source, R.id.recy_order_good_child, "field 'recy_order_good_child'", RecyclerView.class);
    target.ll_middle_layout = Utils.findRequiredViewAsType(source, R.id.ll_middle_layout, "field 'll_middle_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    V2_OrderDetailGoodsAdapter.MyViewHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind call
    // fails the null check above.
    this.target = null;

    target.imgvPro = null;
    target.tvName = null;
    target.tvParams = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tv_order_botton = null;
    target.recy_order_good_child = null;
    target.ll_middle_layout = null;
  }
}
