/*
 * ButterKnife binding that fills the view fields of ExGoodsParamPopupWindow from a given root view
 * and clears them again on unbind. The constructor resolves each id under source and casts it to
 * the field's type. unbind nulls the fields and the target, so the popup no longer holds the
 * views.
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

public class ExGoodsParamPopupWindow_ViewBinding implements Unbinder {
  private ExGoodsParamPopupWindow target;

  public ExGoodsParamPopupWindow_ViewBinding(ExGoodsParamPopupWindow target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes ButterKnife throw,
    // naming the quoted field in the message.
    target.imgvProduct = Utils.findRequiredViewAsType(source, R.id.imgv_product, "field 'imgvProduct'", ImageView.class);
    target.imgvDelete = Utils.findRequiredViewAsType(source, R.id.imgv_delete, "field 'imgvDelete'", ImageView.class);
    target.tvProMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_money, "field 'tvProMoney'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    target.tv_select_spec = Utils.findRequiredViewAsType(source, R.id.tv_select_spec, "field 'tv_select_spec'", TextView.class);
    target.recy_param = Utils.findRequiredViewAsType(source, R.id.recy_param, "field 'recy_param'", RecyclerView.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    ExGoodsParamPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.imgvProduct = null;
    target.imgvDelete = null;
    target.tvProMoney = null;
    target.tvRepertory = null;
    target.tv_select_spec = null;
    target.recy_param = null;
    target.btn_ok = null;
  }
}
