/*
 * Attaches each widget field of an OrderStateGoodsAdapter row holder to its view in the inflated
 * row, and lets those fields be released again. The constructor looks up each id in source and
 * casts it to the field's widget type; Utils.findRequiredViewAsType fails with an error that names
 * the field when a view is missing or has the wrong type. unbind can succeed only once per
 * binding, because it nulls target before clearing the fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class OrderStateGoodsAdapter$MyViewHodle_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private OrderStateGoodsAdapter.MyViewHodle target;

  public OrderStateGoodsAdapter$MyViewHodle_ViewBinding(OrderStateGoodsAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    // The quoted string is used only in the error message when the lookup fails.
    target.imgvPro = Utils.findRequiredViewAsType(source, R.id.imgv_pro, "field 'imgvPro'", ImageView.class);
    target.imgv_prometo_img = Utils.findRequiredViewAsType(source, R.id.imgv_prometo_img, "field 'imgv_prometo_img'", ImageView.class);
    target.imgv_prometo_img_1 = Utils.findRequiredViewAsType(source, R.id.imgv_prometo_img_1, "field 'imgv_prometo_img_1'", ImageView.class);
    target.imgv_prometo_img_2 = Utils.findRequiredViewAsType(source, R.id.imgv_prometo_img_2, "field 'imgv_prometo_img_2'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recy_order_good_child = Utils.findRequiredViewAsType(source, R.id.recy_order_good_child, "field 'recy_order_good_child'", RecyclerView.class);
    target.imgv_order_sku_tag = Utils.findRequiredViewAsType(source, R.id.imgv_order_sku_tag, "field 'imgv_order_sku_tag'", ImageView.class);
    target.rcy_activity_list = Utils.findRequiredViewAsType(source, R.id.rcy_activity_list, "field 'rcy_activity_list'", RecyclerView.class);
    target.tv_order_sku_collage = Utils.findRequiredViewAsType(source, R.id.tv_order_sku_collage, "field 'tv_order_sku_collage'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and then nulls the field, so a second unbind sees null and throws
    // instead of clearing an already released holder.
    OrderStateGoodsAdapter.MyViewHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views alive.
    target.imgvPro = null;
    target.imgv_prometo_img = null;
    target.imgv_prometo_img_1 = null;
    target.imgv_prometo_img_2 = null;
    target.tvName = null;
    target.tvParams = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.recy_order_good_child = null;
    target.imgv_order_sku_tag = null;
    target.rcy_activity_list = null;
    target.tv_order_sku_collage = null;
  }
}
