/*
 * Connects V2_AfterSaleParamPopupWindow's seven @BindView fields to views in its inflated layout
 * by id, and clears them again on unbind. ButterKnife.bind in that popup's initView creates it,
 * passing the popup and its content view.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class V2_AfterSaleParamPopupWindow_ViewBinding implements Unbinder {
    private V2_AfterSaleParamPopupWindow target;

    public V2_AfterSaleParamPopupWindow_ViewBinding(V2_AfterSaleParamPopupWindow target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the stated
        // type; the quoted text names the field in that error.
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
        V2_AfterSaleParamPopupWindow target = this.target;
        // A second unbind fails here, because the target reference is dropped on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the popup no longer refers to these views.
        target.imgvProduct = null;
        target.imgvDelete = null;
        target.tvProMoney = null;
        target.tvRepertory = null;
        target.tv_select_spec = null;
        target.recy_param = null;
        target.tv_confirm = null;
    }
}
