/*
 * Popup for picking a payment method and starting payment. Tapping a method in PayTypeListView
 * records its code in mPayMode, saves the same code as text under "order_pay_mode" in
 * SharedPreferenceHandler, tells the listener and closes. The submit button instead asks the
 * listener to pay and then closes. Totals are set from outside; showing with showAtLocation dims
 * the activity window and dismissing restores it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PayTypeListView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

/**
 * 支付方式弹窗
 */
public class BRSubmitPayTypePopupWindow extends PopupWindow implements View.OnClickListener
{
    private View popView;
    private AppCompatActivity mContext;
    private ImageView imgv_pay_delete;
    private LinearLayout line_pay_delete;
    private PayTypeListView pay_type_view;
    /**
     * Starts at 0 and changes only when the user taps a method in the list, never when setPayMode
     * is called.
     */
    private int mPayMode = 0;//0微信 1支付宝 2银联 3微信代付

    private TextView tv_botton_sale_quality,tv_pay_total_money,tv_bro_submit;

    public BRSubmitPayTypePopupWindow(AppCompatActivity context)
    {
        super(context);
        mContext = context;
        initView();
        // initView comes first because initPop uses popView as the content view.
        initPop();
    }

    private void initView(){
        popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_pay_type, null);
        imgv_pay_delete = popView.findViewById(R.id.imgv_pay_delete);
        line_pay_delete = popView.findViewById(R.id.line_pay_delete);
        pay_type_view = popView.findViewById(R.id.pay_type_view);
        tv_botton_sale_quality = popView.findViewById(R.id.tv_botton_sale_quality);
        tv_pay_total_money = popView.findViewById(R.id.tv_pay_total_money);
        tv_bro_submit = popView.findViewById(R.id.tv_bro_submit);
        imgv_pay_delete.setOnClickListener(this);
        line_pay_delete.setOnClickListener(this);
        tv_bro_submit.setOnClickListener(this);
        pay_type_view.setViewXianVisible();
        // All four branches follow the same order: set the mode, persist it, notify the listener,
        // dismiss. The saved value is the mode number as a string, for example "2" after
        // onUnionClick.
        pay_type_view.setOnPayTypeListViewListener(new PayTypeListView.OnPayTypeListViewListener() {
            @Override
            public void onWeixinClick(View view) {
                mPayMode = 0;
                SharedPreferenceHandler.getInstance().setString("order_pay_mode","0");
                // The listener is optional; without it, the choice is still saved and the popup
                // still closes.
                if(mListener != null){
                    mListener.onChoicePayType(mPayMode);
                }
                dismiss();
            }

            @Override
            public void onZhifubaoClick(View view) {
                mPayMode = 1;
                SharedPreferenceHandler.getInstance().setString("order_pay_mode","1");
                if(mListener != null){
                    mListener.onChoicePayType(mPayMode);
                }
                dismiss();
            }

            @Override
            public void onUnionClick(View view) {
                mPayMode = 2;
                SharedPreferenceHandler.getInstance().setString("order_pay_mode","2");
                if(mListener != null){
                    mListener.onChoicePayType(mPayMode);
                }
                dismiss();
            }

            @Override
            public void onWeixinHelpClick(View view) {
                mPayMode = 3;
                SharedPreferenceHandler.getInstance().setString("order_pay_mode","3");
                if(mListener != null){
                    mListener.onChoicePayType(mPayMode);
                }
                dismiss();
            }
        });
    }



    /**
     * 设置支付方式
     * @param mode 0微信 1支付宝 2银联 3微信代付
     */
    public void setPayMode(int mode){
        // Only moves the list's checked item; mPayMode and the saved preference stay unchanged,
        // and nothing happens if the view is null.
        if(pay_type_view != null){
            pay_type_view.setCheckPayType(mode);
        }
    }

    public void setTotalCount(String count,float totailMoney){
        // The count is inserted as given, so "5" shows "共5件商品". The money goes through
        // TempUtils.setDiffDianPriceThrousSize, with the px26 dimension passed as a pixel size.
        tv_botton_sale_quality.setText("共"+count+"件商品");
        tv_pay_total_money.setText(TempUtils.setDiffDianPriceThrousSize(totailMoney,mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
    }

    public void setTotalMoney(float money){
        // Uses the same formatting as setTotalCount, for updating the amount alone.
        tv_pay_total_money.setText(TempUtils.setDiffDianPriceThrousSize(money,mContext.getResources().getDimensionPixelOffset(R.dimen.px26)));
    }

    // 初始化弹出窗口
    private void initPop()
    {
        this.setContentView(popView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Width fills the parent and height wraps the content, so the sheet grows with the method
        // list and totals.
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_anim_bottom_style);
        this.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss() {
                // Restores the full alpha that showAtLocation lowered to 0.5.
                backgroundAlpha(1.0f);
            }
        });
    }
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        // Reports the click to the GrowingIO agent first.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.imgv_pay_delete:
                dismiss();
                break;
            case R.id.line_pay_delete:
                dismiss();
                break;
            case R.id.tv_bro_submit:
                if(mListener != null){
                    // The listener runs before dismissal, while the popup is still showing;
                    // without a listener, the button only closes the popup.
                    mListener.onToPay();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        TempUtils.setBackgroundAlpha(mContext, 0.5f);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Passes straight through without dimming, though dismissing still resets the window alpha
        // to 1.0.
        super.showAsDropDown(anchor,xoff,yoff,gravity);

    }

    /**
     * onChoicePayType receives the codes 0 to 3 listed on mPayMode, and onToPay fires from the
     * submit button.
     */
    public interface OnChoicePayTypeListener{
        void onChoicePayType(int payMode);
        void onToPay();
    }
    /**
     * Set through setOnChoicePayTypeListener; every use is null-checked.
     */
    private OnChoicePayTypeListener mListener;

    public void setOnChoicePayTypeListener(OnChoicePayTypeListener listener){
        this.mListener = listener;
    }

}
