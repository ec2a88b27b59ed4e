/*
 * Connects the eight views of the order pop-up row holder to their ids in a row view: the picture,
 * name, spec text, price area, price, quantity, and the coupon area with its nested list. unbind
 * sets all eight fields back to null and refuses a second call.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class BRSubmitPopWinAdapter$MyViewHodler_ViewBinding implements Unbinder {
  private BRSubmitPopWinAdapter.MyViewHodler target;

  public BRSubmitPopWinAdapter$MyViewHodler_ViewBinding(BRSubmitPopWinAdapter.MyViewHodler target,
      View source) {
    this.target = target;

    // Every lookup fails at construction if the id is missing from the layout or the view there
    // has a different type.
    target.imgv_goods_pic = Utils.findRequiredViewAsType(source, R.id.imgv_goods_pic, "field 'imgv_goods_pic'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tv_goods_desc'", TextView.class);
    target.line_goods_price = Utils.findRequiredViewAsType(source, R.id.line_goods_price, "field 'line_goods_price'", LinearLayout.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_quanlity = Utils.findRequiredViewAsType(source, R.id.tv_goods_quanlity, "field 'tv_goods_quanlity'", TextView.class);
    target.line_good_coupon = Utils.findRequiredViewAsType(source, R.id.line_good_coupon, "field 'line_good_coupon'", LinearLayout.class);
    // The field is named rcy_good_coupon but the layout id is recy_good_coupon, so a rename of
    // either one must keep this pairing.
    target.rcy_good_coupon = Utils.findRequiredViewAsType(source, R.id.recy_good_coupon, "field 'rcy_good_coupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BRSubmitPopWinAdapter.MyViewHodler target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgv_goods_pic = null;
    target.tv_goods_name = null;
    target.tv_goods_desc = null;
    target.line_goods_price = null;
    target.tv_goods_price = null;
    target.tv_goods_quanlity = null;
    target.line_good_coupon = null;
    target.rcy_good_coupon = null;
  }
}
