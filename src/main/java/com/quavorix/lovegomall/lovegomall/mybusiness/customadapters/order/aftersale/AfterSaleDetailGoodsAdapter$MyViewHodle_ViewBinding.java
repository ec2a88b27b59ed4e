/*
 * Connects each view field of the goods row holder to the view with the matching id inside an
 * inflated item layout, and later clears those fields again. The constructor looks up each of the
 * nine views under source with Utils.findRequiredViewAsType, which fails when a view is missing or
 * has another type. unbind is the counterpart and can run only once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AfterSaleDetailGoodsAdapter$MyViewHodle_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder. Setting it to null afterwards marks this binding as
   * cleared.
   */
  private AfterSaleDetailGoodsAdapter.MyViewHodle target;

  public AfterSaleDetailGoodsAdapter$MyViewHodle_ViewBinding(AfterSaleDetailGoodsAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    // The description string only names the field in the error raised when the id cannot be found
    // under source or the view has another type. Every lookup below follows the same pattern.
    target.imgv_aftersale_goods_pro = Utils.findRequiredViewAsType(source, R.id.imgv_aftersale_goods_pro, "field 'imgv_aftersale_goods_pro'", ImageView.class);
    target.tv_aftersale_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_name, "field 'tv_aftersale_goods_name'", TextView.class);
    target.tv_aftersale_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_desc, "field 'tv_aftersale_goods_desc'", TextView.class);
    target.tv_aftersale_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_count, "field 'tv_aftersale_goods_count'", TextView.class);
    target.tv_aftersale_goods_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_price_desc, "field 'tv_aftersale_goods_price_desc'", TextView.class);
    target.tv_aftersale_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_goods_price, "field 'tv_aftersale_goods_price'", TextView.class);
    target.recy_aftersale_goods_child = Utils.findRequiredViewAsType(source, R.id.recy_aftersale_goods_child, "field 'recy_aftersale_goods_child'", RecyclerView.class);
    target.line_aftersale_goods_gift = Utils.findRequiredViewAsType(source, R.id.line_aftersale_goods_gift, "field 'line_aftersale_goods_gift'", LinearLayout.class);
    target.rcy_aftersale_goods_gift = Utils.findRequiredViewAsType(source, R.id.rcy_aftersale_goods_gift, "field 'rcy_aftersale_goods_gift'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AfterSaleDetailGoodsAdapter.MyViewHodle target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be collected even while the holder object
    // itself is still referenced.
    target.imgv_aftersale_goods_pro = null;
    target.tv_aftersale_goods_name = null;
    target.tv_aftersale_goods_desc = null;
    target.tv_aftersale_goods_count = null;
    target.tv_aftersale_goods_price_desc = null;
    target.tv_aftersale_goods_price = null;
    target.recy_aftersale_goods_child = null;
    target.line_aftersale_goods_gift = null;
    target.rcy_aftersale_goods_gift = null;
  }
}
