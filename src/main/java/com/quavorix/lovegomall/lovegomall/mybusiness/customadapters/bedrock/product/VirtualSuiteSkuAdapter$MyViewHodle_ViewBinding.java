/*
 * Binds the view fields of the suite SKU row holder to the views inside an inflated row, and later
 * clears them. The constructor looks up every view by resource id and casts it to the field's
 * type, so the row layout must contain each of the fourteen ids. unbind() reverses this one time
 * only, releasing the holder's references to the row's views.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

/**
 * Created with a holder and its root view; keeps the holder only so that unbind() can clear the
 * same fields it filled.
 */
public class VirtualSuiteSkuAdapter$MyViewHodle_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null once unbind() has run, which is how a second unbind() is
   * detected.
   */
  private VirtualSuiteSkuAdapter.MyViewHodle target;

  /**
   * Each lookup throws IllegalStateException naming the field if its id is missing from source or
   * the view has a different class, so a layout change fails here rather than at first use.
   */
  public VirtualSuiteSkuAdapter$MyViewHodle_ViewBinding(VirtualSuiteSkuAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.top_rel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'top_rel'", RelativeLayout.class);
    target.imgv_goods_pic = Utils.findRequiredViewAsType(source, R.id.imgv_goods_pic, "field 'imgv_goods_pic'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tv_goods_desc'", TextView.class);
    target.line_goods_price = Utils.findRequiredViewAsType(source, R.id.line_goods_price, "field 'line_goods_price'", LinearLayout.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_quanlity = Utils.findRequiredViewAsType(source, R.id.tv_goods_quanlity, "field 'tv_goods_quanlity'", TextView.class);
    target.line_good_coupon = Utils.findRequiredViewAsType(source, R.id.line_good_coupon, "field 'line_good_coupon'", LinearLayout.class);
    // The field name and the layout id differ here (rcy_ against recy_), so renaming either side
    // must keep this mapping in step.
    target.rcy_good_coupon = Utils.findRequiredViewAsType(source, R.id.recy_good_coupon, "field 'rcy_good_coupon'", RecyclerView.class);
    target.line_good_coupon_suite = Utils.findRequiredViewAsType(source, R.id.line_good_coupon_suite, "field 'line_good_coupon_suite'", LinearLayout.class);
    target.tv_sku_name = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tv_sku_name'", TextView.class);
    target.imgv_sku_label = Utils.findRequiredViewAsType(source, R.id.imgv_sku_label, "field 'imgv_sku_label'", ImageView.class);
    target.tv_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_sku_price, "field 'tv_sku_price'", TextView.class);
    target.tv_sku_count = Utils.findRequiredViewAsType(source, R.id.tv_sku_count, "field 'tv_sku_count'", TextView.class);
  }

  /**
   * Nulls every field set by the constructor, so a held holder no longer keeps the row's view tree
   * alive.
   */
  @Override
  public void unbind() {
    VirtualSuiteSkuAdapter.MyViewHodle target = this.target;
    // A second call fails instead of silently doing nothing, which exposes double-unbind bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding holds no holder after the call.
    this.target = null;

    target.top_rel = null;
    target.imgv_goods_pic = null;
    target.tv_goods_name = null;
    target.tv_goods_desc = null;
    target.line_goods_price = null;
    target.tv_goods_price = null;
    target.tv_goods_quanlity = null;
    target.line_good_coupon = null;
    target.rcy_good_coupon = null;
    target.line_good_coupon_suite = null;
    target.tv_sku_name = null;
    target.imgv_sku_label = null;
    target.tv_sku_price = null;
    target.tv_sku_count = null;
  }
}
