/*
 * Popup for picking the purchase parameters of a product; its view fields are filled by the
 * companion ButterKnife binding class. Showing it dims the host activity to half alpha, and the
 * dismiss listener set in the constructor brings the alpha back to full. The delete icon closes
 * the popup. The confirm button either warns that the spec choice is incomplete or closes the
 * popup when a delegate is set.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductParamAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

/**
 * description： 商品购买的参数选择列表
 */

public class ExGoodsParamPopupWindow extends PopupWindow implements View.OnClickListener {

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
    @BindView(R.id.btn_ok)
    Button btn_ok;


    private AppCompatActivity mContext;
    private ProductParamAdapter.ProductParamAdapterDelegate delegate;
    /**
     * When true, the confirm button only shows an alert toast and the popup stays open; this check
     * is made before the delegate check.
     */
    private boolean isLessSpec;

    public ExGoodsParamPopupWindow(AppCompatActivity context) {
        this.mContext = context;
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss path, so the half alpha set in showAtLocation is always
                // reset to 1.
                TempUtils.setBackgroundAlpha(mContext, 1f);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the id switch; ids other than the two
        // cases below do nothing.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.imgv_delete:
                dismiss();
                break;
            case R.id.btn_ok:
                if (isLessSpec) {
                    ToastUtil.showAlertToast(mContext, "请选择完整规格~");
                } else if (delegate != null) {
                    dismiss();
                }
                break;
        }
    }


    /**
     * Dims the host activity after the popup is shown; the dismiss listener restores the alpha.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //参数为1透明度全开，参数为0.5透明度半开
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }
}
