/*
 * Connects ten fields of VirtualProParamPopupWindow to views found by id in a given source view,
 * and sets them back to null on unbind. The target's fields must be accessible from this class in
 * the same package. Lookups run in order, so a missing id or a mismatched type makes the
 * constructor throw after the earlier fields have already been set.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.RoundImageView;

public class VirtualProParamPopupWindow_ViewBinding implements Unbinder {
  private VirtualProParamPopupWindow target;

  public VirtualProParamPopupWindow_ViewBinding(VirtualProParamPopupWindow target, View source) {
    this.target = target;

    // imgv_product must be a RoundImageView in that layout, unlike the plain ImageView bound under
    // the same id in the after-sale popup.
    target.imgv_product = Utils.findRequiredViewAsType(source, R.id.imgv_product, "field 'imgv_product'", RoundImageView.class);
    target.tv_virtual_pro_name = Utils.findRequiredViewAsType(source, R.id.tv_virtual_pro_name, "field 'tv_virtual_pro_name'", TextView.class);
    target.tv_virtual_pro_price = Utils.findRequiredViewAsType(source, R.id.tv_virtual_pro_price, "field 'tv_virtual_pro_price'", TextView.class);
    target.tv_virtual_total_price = Utils.findRequiredViewAsType(source, R.id.tv_virtual_total_price, "field 'tv_virtual_total_price'", TextView.class);
    target.tv_virtual_total_num = Utils.findRequiredViewAsType(source, R.id.tv_virtual_total_num, "field 'tv_virtual_total_num'", TextView.class);
    target.recy_param_spec = Utils.findRequiredViewAsType(source, R.id.recy_param_spec, "field 'recy_param_spec'", RecyclerView.class);
    target.recy_param_ticket = Utils.findRequiredViewAsType(source, R.id.recy_param_ticket, "field 'recy_param_ticket'", RecyclerView.class);
    target.recy_param_selected_list = Utils.findRequiredViewAsType(source, R.id.recy_param_selected_list, "field 'recy_param_selected_list'", RecyclerView.class);
    // Both buttons must be Button views; a TextView or other type under these ids makes the lookup
    // throw.
    target.btn_virtual_add = Utils.findRequiredViewAsType(source, R.id.btn_virtual_add, "field 'btn_virtual_add'", Button.class);
    target.btn_virtual_buy = Utils.findRequiredViewAsType(source, R.id.btn_virtual_buy, "field 'btn_virtual_buy'", Button.class);
  }

  @Override
  public void unbind() {
    VirtualProParamPopupWindow target = this.target;
    // Throws on a second unbind, since the reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset so the popup drops its references to the views.
    target.imgv_product = null;
    target.tv_virtual_pro_name = null;
    target.tv_virtual_pro_price = null;
    target.tv_virtual_total_price = null;
    target.tv_virtual_total_num = null;
    target.recy_param_spec = null;
    target.recy_param_ticket = null;
    target.recy_param_selected_list = null;
    target.btn_virtual_add = null;
    target.btn_virtual_buy = null;
  }
}
