/*
 * Connects the view fields of ThematicSecondAdapter.MyViewHodle to the views of an inflated row
 * and later releases them. The constructor runs through ButterKnife.bind in the holder's
 * constructor and looks up each field by resource id with Utils.findRequiredViewAsType, which
 * fails if a view is missing or has another type. unbind nulls the same fields and clears the
 * stored target, so it can succeed only once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class ThematicSecondAdapter$MyViewHodle_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds it null and throws IllegalStateException.
   */
  private ThematicSecondAdapter.MyViewHodle target;

  public ThematicSecondAdapter$MyViewHodle_ViewBinding(ThematicSecondAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or of the
    // wrong type.
    target.rel_produce_goods_img = Utils.findRequiredViewAsType(source, R.id.rel_produce_goods_img, "field 'rel_produce_goods_img'", RelativeLayout.class);
    target.imgv_pro_pic = Utils.findRequiredViewAsType(source, R.id.imgv_pro_pic, "field 'imgv_pro_pic'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_price_old = Utils.findRequiredViewAsType(source, R.id.tv_product_price_old, "field 'tv_product_price_old'", TextView.class);
    target.tv_goods_sold_out_v = Utils.findRequiredViewAsType(source, R.id.tv_goods_sold_out_v, "field 'tv_goods_sold_out_v'", TextView.class);
    target.rv_product_discount = Utils.findRequiredViewAsType(source, R.id.rv_product_discount, "field 'rv_product_discount'", RelativeLayout.class);
    target.imgv_activity_label = Utils.findRequiredViewAsType(source, R.id.imgv_activity_label, "field 'imgv_activity_label'", ImageView.class);
    target.rcy_activity_list = Utils.findRequiredViewAsType(source, R.id.rcy_activity_list, "field 'rcy_activity_list'", RecyclerView.class);
    target.fl_greet_good = Utils.findRequiredViewAsType(source, R.id.fl_greet_good, "field 'fl_greet_good'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ThematicSecondAdapter.MyViewHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same fields that were bound are cleared, so the holder no longer refers to the row's
    // views.
    target.rel_produce_goods_img = null;
    target.imgv_pro_pic = null;
    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_product_price_old = null;
    target.tv_goods_sold_out_v = null;
    target.rv_product_discount = null;
    target.imgv_activity_label = null;
    target.rcy_activity_list = null;
    target.fl_greet_good = null;
  }
}
