/*
 * Binds the seven view fields of the suite image cell holder (a plus sign and three
 * container/image pairs for left, middle and right) to views in an inflated cell. The constructor
 * requires every id to be present and of the declared type, and unbind() clears the same fields a
 * single time.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class VirtualSuiteSkuImgAdapter$MyViewHodle_ViewBinding implements Unbinder {
  private VirtualSuiteSkuImgAdapter.MyViewHodle target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent or the view's
   * class does not match the field.
   */
  public VirtualSuiteSkuImgAdapter$MyViewHodle_ViewBinding(VirtualSuiteSkuImgAdapter.MyViewHodle target,
      View source) {
    this.target = target;

    target.tv_plus_sign = Utils.findRequiredViewAsType(source, R.id.tv_plus_sign, "field 'tv_plus_sign'", TextView.class);
    target.top_rel_left = Utils.findRequiredViewAsType(source, R.id.top_rel_left, "field 'top_rel_left'", LinearLayout.class);
    target.imgv_goods_pic_left = Utils.findRequiredViewAsType(source, R.id.imgv_goods_pic_left, "field 'imgv_goods_pic_left'", ImageView.class);
    target.top_rel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'top_rel'", LinearLayout.class);
    target.imgv_goods_pic = Utils.findRequiredViewAsType(source, R.id.imgv_goods_pic, "field 'imgv_goods_pic'", ImageView.class);
    target.top_rel_right = Utils.findRequiredViewAsType(source, R.id.top_rel_right, "field 'top_rel_right'", LinearLayout.class);
    target.imgv_goods_pic_right = Utils.findRequiredViewAsType(source, R.id.imgv_goods_pic_right, "field 'imgv_goods_pic_right'", ImageView.class);
  }

  /**
   * Dropping the references lets the cell's view tree be collected while the holder object may
   * still be held.
   */
  @Override
  public void unbind() {
    VirtualSuiteSkuImgAdapter.MyViewHodle target = this.target;
    // Rejects a repeated call, since the holder reference has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_plus_sign = null;
    target.top_rel_left = null;
    target.imgv_goods_pic_left = null;
    target.top_rel = null;
    target.imgv_goods_pic = null;
    target.top_rel_right = null;
    target.imgv_goods_pic_right = null;
  }
}
