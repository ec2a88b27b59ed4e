/*
 * A compound view that inflates a payment-method layout with four checkboxes and makes them act
 * like a radio group. Checking any box, whether the user does it or setCheckPayType does, runs
 * onCheckedChanged. That method unchecks the other three boxes and then tells the registered
 * listener which method was chosen. setUnionPayGone, setViewXianVisible and setTitleAndColor only
 * adjust the look of the view and do not touch the selection.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class PayTypeListView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private TextView tv_pay_title_text;
    private Context mContext;
    private CheckBox cb_pay_weixin;
    private CheckBox cb_pay_zhifubao;
    private CheckBox cb_pay_union;
    private CheckBox cb_pay_weixin_help;
    private OnPayTypeListViewListener mListener;
    private RelativeLayout rv_order_pay_union;
    private View view_xian;

    public PayTypeListView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PayTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public PayTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public void setUnionPayGone(){
        // The null check means a layout without this row is simply left alone.
        if (rv_order_pay_union !=null){
            rv_order_pay_union.setVisibility(GONE);
        }
    }

    public void setViewXianVisible(){
        if (view_xian !=null){
            view_xian.setVisibility(VISIBLE);
        }
    }

    private void initView(){
        // The children attach straight to this view. The checkbox listeners are registered here,
        // in every constructor, so selection syncing works as soon as the view exists.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pay_type_list, this);
        tv_pay_title_text = (TextView) view.findViewById(R.id.tv_pay_title_text);
        cb_pay_weixin = (CheckBox) view.findViewById(R.id.cb_pay_weixin);
        cb_pay_zhifubao = (CheckBox) view.findViewById(R.id.cb_pay_zhifubao);
        cb_pay_union = (CheckBox) view.findViewById(R.id.cb_pay_union);
        cb_pay_weixin_help = (CheckBox) view.findViewById(R.id.cb_pay_weixin_help);
        rv_order_pay_union = (RelativeLayout) view.findViewById(R.id.rv_order_pay_union);
        view_xian = view.findViewById(R.id.view_xian);

        cb_pay_weixin.setOnCheckedChangeListener(this);
        cb_pay_zhifubao.setOnCheckedChangeListener(this);
        cb_pay_union.setOnCheckedChangeListener(this);
        cb_pay_weixin_help.setOnCheckedChangeListener(this);
    }

    /**
     * 0，微信支付
     * 1.支付宝支付
     * 2.银联支付
     * 3.weixin help 支付
     * 其他值 默认支付宝支付
     */
    public void setCheckPayType(int payType){
        // setChecked(true) runs onCheckedChanged only when the box's state actually changes. For
        // example, setCheckPayType(2) on an unchecked union box checks it, unchecks the other
        // three and calls onUnionClick if a listener is set. Calling it again while that box is
        // already checked does nothing and sends no callback.
        switch (payType){
            case 0:
                cb_pay_weixin.setChecked(true);
                break;
            case 1:
                cb_pay_zhifubao.setChecked(true);
                break;
            case 2:
                cb_pay_union.setChecked(true);
                break;
            case 3:
                cb_pay_weixin_help.setChecked(true);
                break;
            default:
                cb_pay_zhifubao.setChecked(true);
                break;
        }
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // Each setChecked(false) below runs this method again with isChecked false. Every case
        // ignores that, so unchecking the others never causes a loop or extra listener calls.
        switch (buttonView.getId()){
            case R.id.cb_pay_weixin:
                // Checking a box unchecks the others even when no listener is set. The listener
                // is only called once it has been registered.
                if (isChecked){
                    cb_pay_zhifubao.setChecked(false);
                    cb_pay_union.setChecked(false);
                    cb_pay_weixin_help.setChecked(false);
                    // The listener is called after the other boxes are cleared, so by then only
                    // this box is checked.
                    if (mListener !=null) mListener.onWeixinClick(buttonView);
                }
                break;
            case R.id.cb_pay_zhifubao:
                if (isChecked){
                    cb_pay_weixin.setChecked(false);
                    cb_pay_union.setChecked(false);
                    cb_pay_weixin_help.setChecked(false);
                    if (mListener !=null) mListener.onZhifubaoClick(buttonView);
                }
                break;
            case R.id.cb_pay_union:
                if (isChecked){
                    cb_pay_weixin.setChecked(false);
                    cb_pay_zhifubao.setChecked(false);
                    cb_pay_weixin_help.setChecked(false);
                    if (mListener !=null) mListener.onUnionClick(buttonView);
                }
                break;
            case R.id.cb_pay_weixin_help:
                if (isChecked){
                    cb_pay_weixin.setChecked(false);
                    cb_pay_zhifubao.setChecked(false);
                    cb_pay_union.setChecked(false);
                    if (mListener !=null) mListener.onWeixinHelpClick(buttonView);
                }
                break;
        }
    }

    /**
     * setTextColor expects a resolved ARGB color value, not a color resource id.
     */
    public void setTitleAndColor(String title, int color){
        tv_pay_title_text.setText(title);
        tv_pay_title_text.setTextColor(color);
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setOnPayTypeListViewListener(OnPayTypeListViewListener listener){
        this.mListener = listener;
    }

    /**
     * Each method receives the checkbox that became checked. None is called when a box is
     * unchecked.
     */
    public interface OnPayTypeListViewListener{
        void onWeixinClick(View view);
        void onZhifubaoClick(View view);
        void onUnionClick(View view);
        void onWeixinHelpClick(View view);
    }
}
