/*
 * Links the popup's annotated view fields to views found by id inside a given root view, and
 * clears those links again. The constructor looks up each of the nine views and fails if one is
 * missing or has another type. unbind sets all nine fields back to null, and may be called only
 * once per binding.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;

/** 绑定规格弹框的视图：商品规格信息、商品数量以及加入购物车，立即购买按钮 */
public class RedpMallParamPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RedpMallParamPopupWindow target;

  public RedpMallParamPopupWindow_ViewBinding(RedpMallParamPopupWindow target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or mistyped view reports which field failed.
    target.imgvProduct = Utils.findRequiredViewAsType(source, R.id.imgv_product, "field 'imgvProduct'", RoundImageView.class);
    target.imgvDelete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'imgvDelete'", ImageView.class);
    target.tvProMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_money, "field 'tvProMoney'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    target.tv_select_spec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tv_select_spec'", TextView.class);
    target.recy_param = Utils.findRequiredViewAsType(source, R.id.recy_param, "field 'recy_param'", RecyclerView.class);
    target.viewNum = Utils.findRequiredViewAsType(source, R.id.view_num, "field 'viewNum'", MyNumView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.btnBy = Utils.findRequiredViewAsType(source, R.id.btn_by, "field 'btnBy'", Button.class);
  }

  @Override
  public void unbind() {
    RedpMallParamPopupWindow target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvProduct = null;
    target.imgvDelete = null;
    target.tvProMoney = null;
    target.tvRepertory = null;
    target.tv_select_spec = null;
    target.recy_param = null;
    target.viewNum = null;
    target.btnAdd = null;
    target.btnBy = null;
  }
}
