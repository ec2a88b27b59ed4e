/*
 * Binds the popup's seven annotated view fields from a source view by resource id, and clears them
 * again on unbind. Butter Knife's findRequiredViewAsType throws an exception naming the field when
 * a view is absent or has the wrong type.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AfterSaleParamPopupWindow_ViewBinding implements Unbinder {
  private AfterSaleParamPopupWindow target;

  public AfterSaleParamPopupWindow_ViewBinding(AfterSaleParamPopupWindow target, View source) {
    // The target is kept so that unbind can null its fields later.
    this.target = target;

    target.imgvProduct = Utils.findRequiredViewAsType(source, R.id.imgv_product, "field 'imgvProduct'", ImageView.class);
    target.imgvDelete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'imgvDelete'", ImageView.class);
    target.tvProMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_money, "field 'tvProMoney'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    target.tv_select_spec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tv_select_spec'", TextView.class);
    target.recy_param = Utils.findRequiredViewAsType(source, R.id.recy_param, "field 'recy_param'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleParamPopupWindow target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the popup's references to the inflated views.
    target.imgvProduct = null;
    target.imgvDelete = null;
    target.tvProMoney = null;
    target.tvRepertory = null;
    target.tv_select_spec = null;
    target.recy_param = null;
    target.tv_confirm = null;
  }
}
