/*
 * Popup for choosing an exchange SKU in an after-sale flow. A close icon dismisses it, and the
 * confirm button either warns that the specification is incomplete or hands the selected SKU to a
 * delegate and closes. Showing it dims the hosting activity's window through TempUtils, taking the
 * activity from the parent view when none is held yet.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

/**
 * 售后换货pop
 */

public class AfterSaleParamPopupWindow extends PopupWindow implements View.OnClickListener{

    @BindView(R.id.imgv_product)
    ImageView imgvProduct;
    @BindView(R.id.imgv_delete)
    ImageView imgvDelete;
    @BindView(R.id.tv_pro_money)
    TextView tvProMoney;
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;
    @BindView(R.id.tv_select_spec)
    TextView tv_select_spec;
    @BindView(R.id.recy_param)
    RecyclerView recy_param;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * When true, confirm refuses to proceed and shows a toast instead of calling the delegate, and
     * the popup stays open.
     */
    private boolean isLessSpec;//是否是部分规格

    private LGProSkuBean selectedSkuBean;//选择的sku

    /**
     * Optional receiver of the confirmed SKU; with a null delegate, confirm still closes the
     * popup.
     */
    private AfterSaleParamPopupWindowDelegate delegate;

    private AppCompatActivity mContext;

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v);
        switch(v.getId()){
            case R.id.imgv_delete:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (isLessSpec) {
                    ToastUtil.showAlertToast(mContext, "请选择完整规格~");
                } else {
                    if (delegate != null) {
                        delegate.confirmExChangeSku(selectedSkuBean);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Implemented by the caller to receive the SKU chosen for exchange when confirm succeeds.
     */
    public interface AfterSaleParamPopupWindowDelegate{
        void confirmExChangeSku(LGProSkuBean sku);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The activity is captured once, and only when the parent's context is an
        // AppCompatActivity; otherwise no dimming is applied.
        if (mContext == null && parent.getContext() instanceof AppCompatActivity) {
            mContext = (AppCompatActivity) parent.getContext();
        }
        if (mContext != null) {
            TempUtils.setBackgroundAlpha(mContext, 0.5f);
        }
    }
}
