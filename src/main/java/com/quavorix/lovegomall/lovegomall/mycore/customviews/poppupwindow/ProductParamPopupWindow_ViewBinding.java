/*
 * Wires the twelve views of a product-parameter popup into its fields, and later clears them. The
 * constructor looks up each view by id inside the given source view and casts it to the field's
 * type. unbind releases every one of these references. The target must be a popup whose layout
 * holds all these ids, and unbind can succeed only once after construction.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyNumView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;

public class ProductParamPopupWindow_ViewBinding implements Unbinder {
  private ProductParamPopupWindow target;

  /**
   * Each lookup is required. If an id is absent from source, or its view has another type, the
   * call throws with the field name in the message, so the layout must contain all twelve ids.
   */
  public ProductParamPopupWindow_ViewBinding(ProductParamPopupWindow target, View source) {
    this.target = target;

    target.imgvProduct = Utils.findRequiredViewAsType(source, R.id.imgv_product, "field 'imgvProduct'", RoundImageView.class);
    target.imgvDelete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'imgvDelete'", ImageView.class);
    target.tvProMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_money, "field 'tvProMoney'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    target.tv_select_spec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tv_select_spec'", TextView.class);
    target.recy_param = Utils.findRequiredViewAsType(source, R.id.recy_param, "field 'recy_param'", RecyclerView.class);
    target.viewNum = Utils.findRequiredViewAsType(source, R.id.view_num, "field 'viewNum'", MyNumView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.btnBy = Utils.findRequiredViewAsType(source, R.id.btn_by, "field 'btnBy'", Button.class);
    target.tv_pro_min_sale_num = Utils.findRequiredViewAsType(source, R.id.tv_pro_min_sale_num, "field 'tv_pro_min_sale_num'", TextView.class);
    target.tv_pro_limit = Utils.findRequiredViewAsType(source, R.id.tv_pro_limit, "field 'tv_pro_limit'", TextView.class);
    target.tv_pro_left = Utils.findRequiredViewAsType(source, R.id.tv_pro_left, "field 'tv_pro_left'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductParamPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second call finds null and throws instead of
    // clearing the views twice.
    this.target = null;

    // After these assignments the popup object no longer holds any of the views it was given.
    target.imgvProduct = null;
    target.imgvDelete = null;
    target.tvProMoney = null;
    target.tvRepertory = null;
    target.tv_select_spec = null;
    target.recy_param = null;
    target.viewNum = null;
    target.btnAdd = null;
    target.btnBy = null;
    target.tv_pro_min_sale_num = null;
    target.tv_pro_limit = null;
    target.tv_pro_left = null;
  }
}
