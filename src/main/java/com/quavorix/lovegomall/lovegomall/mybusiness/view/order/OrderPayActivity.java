/*
 * Drives the payment page for a submitted order: initData reads intent extras and shows one of
 * three layouts, either an immediate success view for the "bedRockSubmit" or "NormalSubmit" open
 * types, or the pay form with a countdown to the order's expiration time. The selected pay mode is
 * stored in shared preferences under "order_pay_mode" so the next visit preselects it, and the pay
 * button sends that mode to the presenter's WeChat, Alipay or UnionPay request or to the
 * friend-pay screen. Payment outcomes arrive through the IOrderPayView callbacks, through
 * onActivityResult from the UnionPay control, and through onRestart, which reads a status stored
 * under the order number. resPaySuccess switches the page to the success view, and the shared
 * flags paySuccess, order_is_overdue and comeFromOrder then decide how back navigation leaves the
 * page. When UnionPay returns no definite result, an HMCustomTimer repeatedly polls the order
 * status until success or destruction.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayOrderRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderPayPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.CountDownTimerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.HMCustomTimer;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.PayTypeListView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.unionpay.UPPayAssistEx;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单支付界面
 */

public class OrderPayActivity extends BaseActivity<OrderPayPresenter> implements View.OnClickListener, IOrderPayView {

    @BindView(R.id.tv_pay_success_check)
    TextView tv_pay_success_check;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_order_pay)
    TextView tv_order_pay;
    @BindView(R.id.lv_order_pay_content)
    LinearLayout lv_order_pay_content;
    @BindView(R.id.rv_orderpay_failed)
    RelativeLayout rv_orderpay_failed;
    @BindView(R.id.rv_orderpay_success)
    LinearLayout rv_orderpay_success;
    @BindView(R.id.tv_pay_success_user)
    TextView tv_pay_success_user;
    @BindView(R.id.tv_pay_success_address)
    TextView tv_pay_success_address;
    @BindView(R.id.tv_pay_success_msg)
    TextView tv_pay_success_msg;
    @BindView(R.id.tv_pay_success_desc)
    TextView tv_pay_success_desc;
    @BindView(R.id.line_user_msg)
    LinearLayout line_user_msg;
    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    @BindView(R.id.count_order_pay_counter)
    CountDownTimerView countOrderPayCounter;

    @BindView(R.id.rv_orderpay_time_counter)
    RelativeLayout rv_orderpay_time_counter;

    @BindView(R.id.myorder_pay_type_view)
    PayTypeListView myorder_pay_type_view;

    @BindView(R.id.imgv_pay_success_ok)
    ImageView imgv_pay_success_ok;

    @BindView(R.id.tv_add_travle_person)
    TextView tv_add_travle_person;

    /**
     * Order data from the intent, read for the order number, amount, expiration time and order
     * type; the pay request methods skip their call when it is null.
     */
    private OrderSubmitRes orderSubmitRes;

    private ShopAddressBean shopAddressBean;

    /**
     * Set when the expiration time has already passed at load or when the countdown fires;
     * gotoOrderPay then refuses to pay and AskForResponse leaves without the confirm dialog.
     */
    private boolean order_is_overdue = false;

    /**
     * Chooses the branch in gotoOrderPay, and only mode 2 lets getOrderPayStatusData poll;
     * initData falls back to 1 when no valid stored mode exists.
     */
    private int payMode = 0;//0：微信 1：支付宝 2：银联 3：好友代付

    /**
     * Once true, AskForResponse closes the page directly instead of asking whether to abandon
     * payment.
     */
    private boolean paySuccess = false;

    /**
     * Created lazily in onActivityResult or onRestart only when still null, so at most one polling
     * timer exists per page.
     */
    private HMCustomTimer customTimer;//计时器
    private List<LGProductBean> productBeanList;
    /**
     * Used only as an argument to the GrowingIO order tracking in resPaySuccess.
     */
    private float orderTotalAmount;
    /**
     * When false, leaving an unpaid or expired order also opens the order list.
     */
    private boolean comeFromOrder = false;//判断从那个页面过来的标记
    /**
     * Read from the intent, but gotoOrderPay replaces it with the first product's picture when one
     * exists before handing it to the friend-pay page.
     */
    private String proSkuPic;//具体的某个产品的url


    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }


    @Override
    protected void initView() {
        setTitle("等待买家支付");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        if (getIntent().hasExtra("ProSkuPic")) {
            proSkuPic = getIntent().getStringExtra("ProSkuPic");
        }

        // Success-only layout: no pay form is shown and paySuccess is set, so back simply closes
        // the page.
        if (getIntent().hasExtra("openType")
                && TextUtils.equals(getIntent().getStringExtra("openType"), "bedRockSubmit")) {

            orderSubmitRes = (OrderSubmitRes) getIntent().getSerializableExtra("OrderSubmitRes");

            tv_pay_price.setText(
                    TempUtils.getDifferentSizePriceStrLabel(orderSubmitRes.getOrderAmount(), getResources().getDimensionPixelOffset(R.dimen.px30)));
            // The balance data's total replaces the order amount only when positive; a total of 0
            // keeps the label from getOrderAmount.
            if(getIntent().hasExtra("LGBRSubmBalanceData")){
                LGBRSubmBalanceData mLGBRSubmBalanceData = (LGBRSubmBalanceData) getIntent().getSerializableExtra("LGBRSubmBalanceData");
                if(mLGBRSubmBalanceData != null && mLGBRSubmBalanceData.getTotalAmount() > 0){
                    tv_pay_price.setText(TempUtils.getDifferentSizePriceStrLabel(
                            mLGBRSubmBalanceData.getTotalAmount(), getResources().getDimensionPixelOffset(R.dimen.px30)));
                }
            }

            setTitle("支付成功");
            paySuccess = true;
            imgv_pay_success_ok.setImageResource(R.mipmap.pay_success_img);
            tv_pay_success_msg.setText("支付成功！");
            tv_pay_success_msg.setTextColor(getResources().getColor(R.color.color_f2_64_64));
            tv_pay_success_desc.setText("您的消费券已到账，请到订单详情页查看");
            rv_orderpay_failed.setVisibility(View.GONE);
            rv_orderpay_success.setVisibility(View.VISIBLE);
            lv_order_pay_content.setVisibility(View.GONE);
            line_user_msg.setVisibility(View.GONE);
            tv_order_pay.setVisibility(View.GONE);
        }else if(getIntent().hasExtra("openType")
                && TextUtils.equals(getIntent().getStringExtra("openType"), "NormalSubmit")){
            // Also treated as already paid, but unlike the branch above it keeps the user and
            // address block visible.
            orderSubmitRes = (OrderSubmitRes) getIntent().getSerializableExtra("OrderSubmitRes");
            paySuccess = true;
            tv_pay_price.setText(
                    TempUtils.getDifferentSizePriceStrLabel(orderSubmitRes.getOrderAmount(), getResources().getDimensionPixelOffset(R.dimen.px30)));
            setTitle("支付成功");
            tv_order_pay.setVisibility(View.GONE);
            rv_orderpay_success.setVisibility(View.VISIBLE);
            rv_orderpay_failed.setVisibility(View.GONE);
            lv_order_pay_content.setVisibility(View.GONE);
            line_user_msg.setVisibility(View.VISIBLE);
            tv_order_pay.setVisibility(View.GONE);
            if (getIntent().hasExtra("ShopAddressBean")) {
                shopAddressBean = (ShopAddressBean) getIntent().getSerializableExtra("ShopAddressBean");
            }
            // Fills the user row and rewrites the price label, but only when a ShopAddressBean
            // extra was supplied.
            initUserAddress();

            // 结束定时器
            if (countOrderPayCounter != null) {
                countOrderPayCounter.stopCounter();
            }
            if (customTimer != null && customTimer.isTimerRunning()) {
                customTimer.stopTimerTask();
            }
        } else {

            // Unpaid case: show the pay form and pay button, hide both result panels.
            rv_orderpay_failed.setVisibility(View.GONE);
            rv_orderpay_success.setVisibility(View.GONE);
            lv_order_pay_content.setVisibility(View.VISIBLE);
            line_user_msg.setVisibility(View.VISIBLE);
            tv_order_pay.setVisibility(View.VISIBLE);

            if (getIntent().hasExtra("ShopAddressBean")) {
                shopAddressBean = (ShopAddressBean) getIntent().getSerializableExtra("ShopAddressBean");
            }
            if (getIntent().hasExtra("OrderTotalAmount")) {
                orderTotalAmount = getIntent().getFloatExtra("OrderTotalAmount", 0.0f);
            }
            if (getIntent().hasExtra("LGProductBeanList")) {
                productBeanList = (List<LGProductBean>) getIntent().getSerializableExtra("LGProductBeanList");
            }

            // Without an OrderSubmitRes the pay form cannot work, so the page warns and closes.
            // The rest of this method is then skipped.
            if (getIntent().hasExtra("OrderSubmitRes")) {
                orderSubmitRes = (OrderSubmitRes) getIntent().getSerializableExtra("OrderSubmitRes");
                // Remaining time is the expiration minus Date.getTime(), so both are in epoch
                // milliseconds; an expiration 600000 past now starts a 600000 countdown.
                long cur_time = new Date().getTime();
                long counter_time = orderSubmitRes.getOrderExpirationTime() - cur_time;
                tv_product_price.setText("¥" + ConvertUtils.parsePointNumberByThousands(orderSubmitRes.getOrderAmount()));
                // Starts with the WeChat label; the pay-type listener rewrites it with the
                // matching label when the user clicks a pay type.
                tv_order_pay.setText("微信支付 ¥ " + ConvertUtils.getPriceFloatFormat(orderSubmitRes.getOrderAmount()));

                // A zero or negative remainder means the order has already expired, so the page
                // shows the timeout state that the countdown listener would otherwise set.
                if (counter_time > 0) {
                    countOrderPayCounter.start(counter_time);
                } else {
                    ((TextView) findViewById(R.id.tv_order_pay_timetip_top)).setText("您的订单支付已经超时\n系统自动取消该订单");
                    ((LinearLayout) findViewById(R.id.lv_count_timer_tip)).setVisibility(View.GONE);
                    tv_order_pay.setBackgroundResource(R.drawable.shape_goods_detail_solid_white_stroke_gray_corner);
                    order_is_overdue = true;
                }
            } else {
                showWarningToastMessage("获取订单支付信息失败");
                finishSelfAct();
                return;
            }

            if (getIntent().hasExtra("ComeFromOrder")) {
                comeFromOrder = getIntent().getBooleanExtra("ComeFromOrder", false);
            }

            // Runs after orderSubmitRes is assigned, which initUserAddress needs for its price
            // label.
            initUserAddress();
        }

        // Category "2" reveals the add-traveller button; this check runs for all three layouts,
        // except when the pay form branch returned early.
        if (getIntent().hasExtra("VirtualProductCategory")
                && TextUtils.equals(getIntent().getStringExtra("VirtualProductCategory"), "2")) {
            tv_add_travle_person.setVisibility(View.VISIBLE);
        }

        // Restores the last chosen mode; stored "2" checks UnionPay, while an empty or unknown
        // value such as "7" falls back to Alipay (1).
        String orderPayMode = SharedPreferenceHandler.getInstance().getString("order_pay_mode", "");
        if (!TextUtils.isEmpty(orderPayMode)) {
            switch (orderPayMode) {
                case "0":// 微信
                    payMode = 0;
                    myorder_pay_type_view.setCheckPayType(0);
                    break;
                case "1":// 支付宝
                    payMode = 1;
                    myorder_pay_type_view.setCheckPayType(1);
                    break;
                case "2":// 银联支付
                    payMode = 2;
                    myorder_pay_type_view.setCheckPayType(2);
                    break;
                case "3":// 朋友代付
                    payMode = 3;
                    myorder_pay_type_view.setCheckPayType(3);
                    break;
                default:
                    payMode = 1;
                    myorder_pay_type_view.setCheckPayType(1);
                    break;
            }
        } else {
            payMode = 1;
            myorder_pay_type_view.setCheckPayType(1);
        }
    }

    /**
     * Builds the success panel's user line; the phone is masked through the "xxx****xxxx"
     * template, and the template itself is shown when no phone exists.
     */
    private void initUserAddress() {
        if (shopAddressBean != null) {
            String phoneSecre = "";
            if (!TextUtils.isEmpty(shopAddressBean.getUserPhone())) {
                phoneSecre = TempUtils.getproguardString(shopAddressBean.getUserPhone(), "xxx****xxxx");
            } else {
                phoneSecre = "xxx****xxxx";
            }
            tv_pay_success_user.setText(shopAddressBean.getUserName() + "  " + phoneSecre);
            tv_pay_success_address.setText(shopAddressBean.getFullAddress());

            // Overwrites the price label with the order amount whenever an address is present,
            // including after the balance-amount label set in initData.
            tv_pay_price.setText(
                    TempUtils.getDifferentSizePriceStrLabel(orderSubmitRes.getOrderAmount(), getResources().getDimensionPixelOffset(R.dimen.px30)));
        }

    }

    /**
     * Each pay-type click stores the mode string read back by initData and relabels the pay button
     * with the formatted order amount.
     */
    @Override
    protected void initLisenners() {
        tv_order_pay.setOnClickListener(this);
        tv_pay_success_check.setOnClickListener(this);
        tv_add_travle_person.setOnClickListener(this);

        myorder_pay_type_view.setOnPayTypeListViewListener(new PayTypeListView.OnPayTypeListViewListener() {
            @Override
            public void onWeixinClick(View v) {
                SharedPreferenceHandler.getInstance().setString("order_pay_mode", "0");
                payMode = 0;
                tv_order_pay.setText("微信支付 ¥ " + ConvertUtils.getPriceFloatFormat(orderSubmitRes.getOrderAmount()));
            }

            @Override
            public void onZhifubaoClick(View v) {
                payMode = 1;
                SharedPreferenceHandler.getInstance().setString("order_pay_mode", "1");
                tv_order_pay.setText("支付宝支付 ¥ " + ConvertUtils.getPriceFloatFormat(orderSubmitRes.getOrderAmount()));
            }

            @Override
            public void onUnionClick(View v) {
                payMode = 2;
                SharedPreferenceHandler.getInstance().setString("order_pay_mode", "2");
                tv_order_pay.setText("银联支付 ¥ " + ConvertUtils.getPriceFloatFormat(orderSubmitRes.getOrderAmount()));
            }

            @Override
            public void onWeixinHelpClick(View v) {
                payMode = 3;
                SharedPreferenceHandler.getInstance().setString("order_pay_mode", "3");
                tv_order_pay.setText("好友代付 ¥ " + ConvertUtils.getPriceFloatFormat(orderSubmitRes.getOrderAmount()));
            }
        });
        // Countdown expiry applies the same timeout text, hidden tip, gray button and overdue flag
        // that initData uses for an order already expired at load.
        countOrderPayCounter.setOnCountTimerListener(new CountDownTimerView.OnCountTimerListener() {
            @Override
            public void onPayTimerout() {
                ((TextView) findViewById(R.id.tv_order_pay_timetip_top)).setText("您的订单支付已经超时\n系统自动取消该订单");
                ((LinearLayout) findViewById(R.id.lv_count_timer_tip)).setVisibility(View.GONE);
                tv_order_pay.setBackgroundResource(R.drawable.shape_goods_detail_solid_white_stroke_gray_corner);
                order_is_overdue = true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back press (repeat count 0) is consumed and routed to AskForResponse;
        // auto-repeats of a held key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            AskForResponse();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftArrow(View v) {
        super.onLeftArrow(v);
        // Runs after the base handler, so the unpaid or expired checks still apply when leaving
        // through the title arrow.
        AskForResponse();
    }

    @OnClick
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:

                // For a NormalSubmit open with OrderType 5 the page finishes immediately; every
                // other case goes through AskForResponse.
                if (getIntent().hasExtra("openType")
                        && TextUtils.equals(getIntent().getStringExtra("openType"), "NormalSubmit")) {
                    if (getIntent().hasExtra("OrderType") && getIntent().getIntExtra("OrderType", 0) == 5) {
                        finish();
                    } else {
                        AskForResponse();
                    }
                } else {
                    AskForResponse();
                }

                break;

        }
    }

    /**
     * Exit decision: paid closes at once; expired opens the order list with 0 unless the user came
     * from it, then closes; otherwise a dialog asks before leaving.
     */
    private void AskForResponse() {
        if (!paySuccess) {
            if (order_is_overdue) {

                if (!comeFromOrder) {//不是从订单列表过来的，就进入订单列表
                    OrderListActivity.actionActivity(this, 0);
                }
                finishSelfAct();
            } else {
                showCommonContentDialog("", "订单未支付，确定退出吗？", "确定离开", "继续支付", new CommonDialogInterface() {
                    @Override
                    public void doLeftOperation() {

                        if (!comeFromOrder) {//不是从订单列表过来的，就进入订单列表
                            OrderListActivity.actionActivity(OrderPayActivity.this, 1);
                        }

                        finishSelfAct();

                    }

                    @Override
                    public void doRightOperation() {
                        // do nothing
                    }
                });
            }
        } else {
            finishSelfAct();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.tv_add_travle_person: {
                //是否添加出行人
                Intent intent = new Intent(this, AddTravPersonActivity.class);
                // The traveller page receives the order ids so the travellers are attached to this
                // order.
                intent.putExtra("OrderId", orderSubmitRes.getOrderIds());
                startActivity(intent);
            }
            break;

            case R.id.tv_order_pay: {
                gotoOrderPay();
            }
            break;
            case R.id.tv_pay_success_check: {// 查看订单
                // bedRockSubmit opens and order type 7 both open the order list with 3, other
                // orders with 2, and the page always closes afterwards.
                if (getIntent().hasExtra("openType")
                        && TextUtils.equals(getIntent().getStringExtra("openType"), "bedRockSubmit")) {
                    OrderListActivity.actionActivity(this, 3);
                } else {
                    if(orderSubmitRes.getOrderType() == 7){
                        OrderListActivity.actionActivity(this, 3);
                    }else{
                        OrderListActivity.actionActivity(this, 2);
                    }

                }
                finishSelfAct();
            }
            break;
        }
    }

    /**
     * 去支付操作
     */
    private void gotoOrderPay() {

        // Checked first so no pay method starts after the countdown has expired.
        if (order_is_overdue) {
            showWarningToastMessage("支付超时，订单已取消");
            return;
        }

        switch (payMode) {

            case 0:
                // WeChat pay is requested only when the WeChat app is detected; otherwise the
                // install prompt string is shown.
                if (CommonUtils.isWeixinAvilible(this)) {
                    requestWeiXinPay();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getResources().getString(R.string.order_install_app));
                }

                break;

            case 1://支付宝支付
                requestAliPay();
                break;
            case 2:
                //银联支付
                requestUnionPay();

                break;

            case 3:
                // 好友代付
                if (orderSubmitRes != null) {

                    // Friend pay hands the order to OrderOtherPayActivity and closes this page, so
                    // no result callbacks come back here for it.
                    Intent intent = new Intent(this, OrderOtherPayActivity.class);
                    intent.putExtra("OrderSubmitRes", orderSubmitRes);
                    // Prefers the first product's picture; e.g. with an empty product list the
                    // intent's ProSkuPic is kept, and no picture extra is sent if both are empty.
                    if (productBeanList != null && productBeanList.size() > 0 && productBeanList.get(0) != null && !TextUtils.isEmpty(productBeanList.get(0).getProPicUrl())) {
                        proSkuPic = productBeanList.get(0).getProPicUrl();
                    }
                    if (!TextUtils.isEmpty(proSkuPic)) {
                        intent.putExtra("ProSkuPic", proSkuPic);
                    }
                    intent.putExtra("ComeFromOrder", comeFromOrder);
                    startActivity(intent);
                    finishSelfAct();
                }
                break;
        }
    }

    /**
     * 调用微信支付
     */
    public void requestWeiXinPay() {

        if (orderSubmitRes != null) {
            // Sends the stored login token with the order number, the getOrderNos value and the
            // amount to the presenter, which answers through the view callbacks.
            String token = SharedPreferenceHandler.getInstance().getString("token");
            mPresenter.requestWeiXinPay(token, orderSubmitRes.getOrderNO(), orderSubmitRes.getOrderNos(), orderSubmitRes.getOrderAmount());
        }

    }

    @Override
    public void requestWeiXinPayParasError(String message) {
        showWarningToastMessage(message);
    }

    /**
     * 调用支付宝支付
     */
    public void requestAliPay() {

        if (orderSubmitRes != null) {
            String token = SharedPreferenceHandler.getInstance().getString("token");
            // Same as the WeChat request but passes getOrderNoList instead of getOrderNos.
            mPresenter.requestAliPay(token, orderSubmitRes.getOrderNO(), orderSubmitRes.getOrderNoList(), orderSubmitRes.getOrderAmount());
        }
    }

    @Override
    public void requestAliPayParasError(String message) {
        showWarningToastMessage(message);
    }

    /**
     * 调用银联支付
     */
    public void requestUnionPay() {

        if (orderSubmitRes != null) {
            // Unlike the other two requests, no token is sent; the presenter replies with a
            // transaction number in requestUnionPayParasSuccess.
            mPresenter.requestUnionPay(orderSubmitRes.getOrderNO(), orderSubmitRes.getOrderNoList(), orderSubmitRes.getOrderAmount());
        }
    }

    @Override
    public void requestUnionPayParasSuccess(String tn) {
        if (!TextUtils.isEmpty(tn)) {
            // Starts the UnionPay control with the returned transaction number; its outcome comes
            // back through onActivityResult as the pay_result extra.
            UPPayAssistEx.startPay(this, null, null, tn, "00");
        } else {
            showWarningToastMessage("获取银联支付信息失败");
        }
    }

    @Override
    public void requestUnionPayParasError(String message) {
        showWarningToastMessage(message);
    }

    @Override
    public void resPaySuccess() {
        // Can be reached from pay callbacks, onActivityResult, polling and onRestart; setting the
        // flag first makes later back presses close the page directly.
        paySuccess = true;

        setTitle("支付已完成");

        tv_order_pay.setVisibility(View.GONE);
        rv_orderpay_success.setVisibility(View.VISIBLE);
        initUserAddress();
        rv_orderpay_failed.setVisibility(View.GONE);
        lv_order_pay_content.setVisibility(View.GONE);

        // 结束定时器
        if (countOrderPayCounter != null) {
            countOrderPayCounter.stopCounter();
        }
        // Stopping the polling timer here ends UnionPay status polling after the first confirmed
        // success.
        if (customTimer != null && customTimer.isTimerRunning()) {
            customTimer.stopTimerTask();
        }

        // Order type 7 swaps in the voucher success image and texts and hides the user row,
        // matching the bedRockSubmit layout in initData.
        if(orderSubmitRes.getOrderType() == 7){
            setTitle("支付成功");
            imgv_pay_success_ok.setImageResource(R.mipmap.pay_success_img);
            tv_pay_success_msg.setText("支付成功！");
            tv_pay_success_msg.setTextColor(getResources().getColor(R.color.color_f2_64_64));
            tv_pay_success_desc.setText("您的消费券已到账，请到订单详情页查看");
            rv_orderpay_failed.setVisibility(View.GONE);
            rv_orderpay_success.setVisibility(View.VISIBLE);
            lv_order_pay_content.setVisibility(View.GONE);
            line_user_msg.setVisibility(View.GONE);
            tv_order_pay.setVisibility(View.GONE);
        }

        // Tracking happens only when the product list came in through the intent, so success views
        // opened without it send no order_service event.
        if (productBeanList != null && productBeanList.size() > 0 && orderSubmitRes != null) {
            //Json对象的封装
            JSONObject mJsonObject = GIOAppDataUtil.getOrderServiceJson(orderSubmitRes.getOrderNO(),
                    orderSubmitRes.getOrderAmount(), orderTotalAmount, 1, productBeanList);
            //设置埋点
            GrowingIO.getInstance().track("order_service", mJsonObject);
        }
    }

    @Override
    public void resPayError(String info) {

        // Shows the failure panel but keeps the pay button visible so the user can retry; the
        // countdown row is hidden.
        paySuccess = false;
        tv_order_pay.setVisibility(View.VISIBLE);
        rv_orderpay_success.setVisibility(View.GONE);
        rv_orderpay_failed.setVisibility(View.VISIBLE);
        rv_orderpay_time_counter.setVisibility(View.GONE);
    }

    @Override
    public void resPayCancle() {
        showWarningToastMessage("支付取消");
    }

    /**
     * 获取银联支付各种状态
     */
    public void getOrderPayStatusData() {

        // Polling only matters for UnionPay; in any other mode a timer tick sends no request.
        if (orderSubmitRes != null && payMode == 2) {//只有银联支付的才会有用
            mPresenter.getOrderPayStatusData(orderSubmitRes.getOrderNO(), orderSubmitRes.getOrderNos(), 3);
        }

    }

    @Override
    public void getOrderPayStatusDataSuccess(UnionPayOrderRes unionPayOrderRes) {
        // Only pay status 1 ends polling through resPaySuccess; any other status leaves the timer
        // running so the next tick asks again.
        if (unionPayOrderRes != null) {
            // 1 表示支付完成
            if (unionPayOrderRes.getPayStatus() == 1) {
                resPaySuccess();
            }
        }
    }

    @Override
    public void getOrderPayStatusDataError(String info) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data none of the three outcomes can be read, so nothing changes and no
        // polling starts.
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回 pay_result：cancel 为支付取消，success 为支付成功，其余情况轮询支付状态
         */

        if (data.getExtras() != null && (data.getExtras().getString("pay_result") != null && "cancel".equals(data.getExtras().getString("pay_result")))) {// 支付取消
            resPayCancle();
        } else if (data.getExtras() != null && (data.getExtras().getString("pay_result") != null && "success".equals(data.getExtras().getString("pay_result")))) {//支付成功
            resPaySuccess();
        } else {
            // An unclear result starts polling once; the null check stops repeated results from
            // stacking timers.
            if (customTimer == null) {
                customTimer = new HMCustomTimer();
                customTimer.startTimerTask(1000, 4000);
                customTimer.regisDelegate(new HMCustomTimer.HMCustomTimerDelegate() {

                    @Override
                    public void tickCounting() {
                        getOrderPayStatusData();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and detaches its listener so the timeout callback cannot touch views
        // of a destroyed page.
        if (countOrderPayCounter != null) {
            countOrderPayCounter.stopCounter();
            countOrderPayCounter.setOnCountTimerListener(null);
            countOrderPayCounter = null;
        }
        // Removes the per-order status entry read by onRestart so a stale result is not replayed
        // for this order number.
        if (orderSubmitRes != null && !TextUtils.isEmpty(orderSubmitRes.getOrderNO())
                && SharedPreferenceHandler.getInstance().isContainKey(orderSubmitRes.getOrderNO())) {
            SharedPreferenceHandler.getInstance().clearItem(orderSubmitRes.getOrderNO());
        }

        // Unregisters the delegate before stopping, so no further tick calls
        // getOrderPayStatusData.
        if (customTimer != null) {
            customTimer.unRegisDelegate();
            customTimer.stopTimerTask();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // A status stored under the order number is applied on return: "1" leads to resPaySuccess,
        // "2" to resPayError, and any other value is ignored.
        if (orderSubmitRes != null && !TextUtils.isEmpty(orderSubmitRes.getOrderNO())
                && SharedPreferenceHandler.getInstance().isContainKey(orderSubmitRes.getOrderNO())) {
            String status = SharedPreferenceHandler.getInstance().getString(orderSubmitRes.getOrderNO());
            if (!TextUtils.isEmpty(status)) {
                if (status.equals("1")) {
                    resPaySuccess();
                } else if (status.equals("2")) {
                    resPayError("支付失败");
                }
            }
        }

        // Returning to the page with UnionPay selected also starts polling, unless a timer already
        // exists from onActivityResult.
        if (payMode == 2 && customTimer == null) {
            customTimer = new HMCustomTimer();
            customTimer.startTimerTask(1000, 4000);
            customTimer.regisDelegate(new HMCustomTimer.HMCustomTimerDelegate() {

                @Override
                public void tickCounting() {
                    getOrderPayStatusData();
                }
            });
        }
    }
}
