/*
 * Shows a friend-pay screen for a submitted order and sends its pay link over WeChat. initData
 * reads the order, the product image URL and the origin flag from the launching Intent, fills in
 * the amount and order number, and asks the presenter for a banner. Tapping send needs order data
 * and an installed WeChat, then starts a chain of presenter calls: a limit check, then on success
 * an upload of the pay request for the order number, then on success a WeChat URL share. Each
 * step's result comes back through the view callbacks below, and a failed step only shows its
 * message as a toast.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderOtherPayPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.quavorix.lovegomall.thirdpartylib.weixin.WeiXinManager;

import java.util.List;

/**
 * 好友代付:展示订单金额和商品图,检查代付次数限制后登记代付请求,再把支付链接发给微信好友
 * (由订单提交、虚拟商品提交和订单支付页选择"好友代付"时打开,带 OrderSubmitRes、ProSkuPic、ComeFromOrder)
 */
public class OrderOtherPayActivity extends BaseActivity<OrderOtherPayPresenter> implements IOrderOtherPayView {

    private ImageView imgv_other_pay_banner;
    private ImageView imgv_other_pay_pic;
    private TextView tv_other_pay_amount;
    private TextView tv_other_pay_order_no;
    private TextView tv_other_pay_state;
    private TextView tv_other_pay_send;

    /**
     * Stays null when the Intent has no "OrderSubmitRes" extra; the send click refuses to start
     * the chain while it is null, and the chain's success callbacks then use it without checking.
     */
    private OrderSubmitRes orderSubmitRes;
    private String proSkuPic;
    private boolean comeFromOrder = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_other_pay;
    }

    @Override
    protected OrderOtherPayPresenter createPresenter() {
        return new OrderOtherPayPresenter();
    }

    @Override
    protected void initView() {
        setTitle("好友代付");
        imgv_other_pay_banner = (ImageView) findViewById(R.id.imgv_other_pay_banner);
        imgv_other_pay_pic = (ImageView) findViewById(R.id.imgv_other_pay_pic);
        tv_other_pay_amount = (TextView) findViewById(R.id.tv_other_pay_amount);
        tv_other_pay_order_no = (TextView) findViewById(R.id.tv_other_pay_order_no);
        tv_other_pay_state = (TextView) findViewById(R.id.tv_other_pay_state);
        tv_other_pay_send = (TextView) findViewById(R.id.tv_other_pay_send);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent.hasExtra("OrderSubmitRes")) {
            orderSubmitRes = (OrderSubmitRes) intent.getSerializableExtra("OrderSubmitRes");
        }
        proSkuPic = intent.getStringExtra("ProSkuPic");
        comeFromOrder = intent.getBooleanExtra("ComeFromOrder", false);

        if (orderSubmitRes != null) {
            // Two decimals are always shown, e.g. an amount of 12.5 is displayed as ¥12.50.
            tv_other_pay_amount.setText("¥" + String.format("%.2f", orderSubmitRes.getOrderAmount()));
            tv_other_pay_order_no.setText("订单编号：" + orderSubmitRes.getOrderListBySplit());
        }
        if (!TextUtils.isEmpty(proSkuPic)) {
            ImageManager.loadImg(proSkuPic, imgv_other_pay_pic);
        }
        // Requested on every initData; the result arrives in getOtherPayBannerSuccess or
        // getOtherPayBannerError.
        mPresenter.getOtherPayBanner();
    }

    @Override
    protected void initLisenners() {
        tv_other_pay_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderSubmitRes == null) {
                    showNomalToastMessage("订单信息不存在");
                    return;
                }
                // Checked before any request, so no pay request is registered when the later
                // WeChat share could not happen.
                if (!CommonUtils.isWeixinAvilible(OrderOtherPayActivity.this)) {
                    ToastUtil.showMessage(getApplicationContext(), getResources().getString(R.string.order_install_app));
                    return;
                }
                // First step of the chain; otherPayCheckLimitSuccess continues it.
                mPresenter.otherPayCheckLimit();
            }
        });
    }

    @Override
    public void getOtherPayBannerSuccess(List<AdvertiseBean> list) {
        // Only the first ad is used, and only when the list is non-empty, its first entry is
        // non-null and has a picture URL; every other case hides the banner.
        if (list != null && list.size() > 0 && list.get(0) != null && !TextUtils.isEmpty(list.get(0).getAdPic())) {
            imgv_other_pay_banner.setVisibility(View.VISIBLE);
            ImageManager.loadImg(list.get(0).getAdPic(), imgv_other_pay_banner);
        } else {
            imgv_other_pay_banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOtherPayBannerError(String errorMsg) {
        imgv_other_pay_banner.setVisibility(View.GONE);
    }

    @Override
    public void otherPayCheckLimitSuccess() {
        // Second step: the limit check passed, so the pay request is registered for this order
        // number.
        mPresenter.uploadOtherPayRequest(orderSubmitRes.getOrderNO());
    }

    @Override
    public void otherPayCheckLimitError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }

    @Override
    public void uploadOtherPayRequestSuccess() {
        // Final step: the status text is updated first, then the order's WeChat pay URL is shared
        // with a fixed title and the formatted amount as description.
        tv_other_pay_state.setText("代付请求已发出，等待好友付款");
        String desc = "订单金额 ¥" + String.format("%.2f", orderSubmitRes.getOrderAmount());
        WeiXinManager.getInstance(getApplicationContext()).shareUrl("帮我付一下这笔订单吧", desc,
                orderSubmitRes.getPayWeiXinUrl(), null, 1);
    }

    @Override
    public void uploadOtherPayRequestError(String errorMsg) {
        showNomalToastMessage(errorMsg);
    }
}
