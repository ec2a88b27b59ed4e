/*
 * Runs the order confirmation screen. It reads the check parameters from the intent, settles a
 * delivery address, then asks the presenter for pre-submit pricing to fill the warehouse list,
 * invalid items, totals and deduction rows. Each deduction toggle calls cutDownDiscount; the
 * answer in cutDownDiscountSuccess sets the toggle flags and is later sent by orderSubmit. A
 * successful submit stores the order in mCommitOrder and starts payment for mPayMode. Payment
 * outcomes return through onActivityResult or the resPay callbacks and close the screen, while
 * mIsChangeOrderId decides whether the next submit creates a new order or pays the stored one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderInvalidProListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderStorageListAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.InviteAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderPreSubmitBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderProWareHourse;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderSubmitPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.CollageDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.AddAddressActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.ManageAddressActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.BRSubmitPayTypePopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.SubmitGoodsPopupWindow;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.DialogUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 提交订单
 */
public class OrderSubmitActivity extends BaseActivity<OrderSubmitPresenter> implements View.OnClickListener, IOrderSubmitView {
    /**
     * Anchor view for every bottom popup on this screen: the pay type chooser and the
     * per-warehouse product list.
     */
    @BindView(R.id.layout_main)
    RelativeLayout layout_main;
    /**
     * Shows the item count line, built as "共" + skuQuantity + "件商品" in orderPreSubmitCheckSuccess.
     */
    @BindView(R.id.tv_shopcart_bottom_allsel)
    TextView tv_shopcart_bottom_allsel;
    @BindView(R.id.rv_order_add_address)
    RelativeLayout rv_order_add_address;
    /**
     * Notice row shown only when the pre-submit result has more than one warehouse; tapping
     * imgv_order_submit_storage_tip hides it again.
     */
    @BindView(R.id.rv_order_submit_storage)
    RelativeLayout rv_order_submit_storage;
    /**
     * Row for the oil gift switch; initView hides it, and order types 3, 6 and 8 hide it again
     * after each pre-submit check.
     */
    @BindView(R.id.rv_order_get_oil)
    RelativeLayout rv_order_get_oil;
    @BindView(R.id.imgv_order_switch_oil)
    ImageView imgv_order_switch_oil;
    @BindView(R.id.nscrollview_order_submit)
    NestedScrollView nscrollview_order_submit;

    /**
     * Shown instead of rv_order_add_address once an address with a non-empty id is known; the two
     * rows are always toggled as a pair.
     */
    @BindView(R.id.rv_order_show_address)
    RelativeLayout rv_order_show_address;
    @BindView(R.id.tv_order_submit_username)
    TextView tv_order_submit_username;
    @BindView(R.id.tv_order_submit_phone)
    TextView tv_order_submit_phone;
    @BindView(R.id.tv_order_address_default)
    TextView tv_order_address_default;
    @BindView(R.id.tv_order_submit_address)
    TextView tv_order_submit_address;
    /**
     * Tapping it opens address management when an address is shown, or the add-address screen when
     * none is.
     */
    @BindView(R.id.rv_order_address_goto)
    RelativeLayout rv_order_address_goto;
    //收货地址 end

    //优惠减免 start
    @BindView(R.id.rv_order_submit_redpackage)
    RelativeLayout rv_order_submit_redpackage;
    @BindView(R.id.tv_order_user_redpackage)
    TextView tv_order_user_redpackage;
    @BindView(R.id.imgv_switch_redpackage)
    ImageView imgv_switch_redpackage;

    @BindView(R.id.rv_order_submit_point)
    RelativeLayout rv_order_submit_point;
    @BindView(R.id.tv_order_user_jifen)
    TextView tv_order_user_jifen;
    @BindView(R.id.imgv_switch_jifen)
    ImageView imgv_switch_jifen;

    @BindView(R.id.rv_order_submit_loveoil)
    RelativeLayout rv_order_submit_loveoil;
    @BindView(R.id.tv_order_user_loveoil)
    TextView tv_order_user_loveoil;
    @BindView(R.id.imgv_switch_loveoil)
    ImageView imgv_switch_loveoil;

    /**
     * The commission block is made visible on every pre-submit and balance result; its sub-rows
     * depend on role and on the balance data.
     */
    @BindView(R.id.rv_order_submit_commission)
    RelativeLayout rv_order_submit_commission;
    @BindView(R.id.imgv_switch_commission)
    ImageView imgv_switch_commission;
    @BindView(R.id.tv_order_user_commission)
    TextView tv_order_user_commission;
    @BindView(R.id.tv_order_user_commission_ishavatax)
    TextView tv_order_user_commission_ishavatax;
    @BindView(R.id.tv_order_user_income_tax)
    TextView tv_order_user_income_tax;
    @BindView(R.id.tv_order_user_commission_tips)
    TextView tv_order_user_commission_tips;

    @BindView(R.id.rv_order_submit_person_account)
    RelativeLayout rv_order_submit_person_account;
    @BindView(R.id.tv_order_user_person_account)
    TextView tv_order_user_person_account;
    @BindView(R.id.imgv_switch_person_account)
    ImageView imgv_switch_person_account;

    @BindView(R.id.rv_order_submit_company_account)
    RelativeLayout rv_order_submit_company_account;
    @BindView(R.id.tv_order_user_company_account)
    TextView tv_order_user_company_account;
    @BindView(R.id.imgv_switch_company_account)
    ImageView imgv_switch_company_account;
    @BindView(R.id.tv_order_user_company_account_tips)
    TextView tv_order_user_company_account_tips;

    //优惠减免 end
    @BindView(R.id.lv_order_storage_invalid)
    LinearLayout lv_order_storage_invalid;
    @BindView(R.id.rcy_order_product_invalid_list)
    RecyclerView rcy_order_product_invalid_list;
    @BindView(R.id.rcy_order_product_list)
    RecyclerView rcy_order_product_list;

    @BindView(R.id.rel_pay_type)
    RelativeLayout rel_pay_type;
    @BindView(R.id.tv_pay_type_msg)
    TextView tv_pay_type_msg;
    /**
     * Close button of the multi-warehouse notice; it only hides rv_order_submit_storage and
     * changes no order state.
     */
    @BindView(R.id.imgv_order_submit_storage_tip)
    ImageView imgv_order_submit_storage_tip;

    //商品总金额
    @BindView(R.id.tv_order_total_price)
    TextView tv_order_total_price;
    @BindView(R.id.tv_order_total_price_all)
    TextView tv_order_total_price_all;
    //配送费用
    @BindView(R.id.tv_order_delivery_price_all)
    TextView tv_order_delivery_price_all;
    @BindView(R.id.tv_discount_minus)
    TextView tv_discount_minus;
    //活动优惠
    @BindView(R.id.tv_order_activity_title)
    TextView tv_order_activity_title;
    @BindView(R.id.tv_order_activity_price_all)
    TextView tv_order_activity_price_all;
    /**
     * Divider that belongs to the oil gift row and is hidden together with it in initView.
     */
    @BindView(R.id.rv_order_get_oil_xian)
    View rv_order_get_oil_xian;
    //支付方式
    private BRSubmitPayTypePopupWindow mPayTypePopupWindow;
    /**
     * Restored from the "order_pay_mode" preference in initView and set to 1 when that value is
     * empty or unrecognised; this class only reads the preference and never writes it.
     */
    private int mPayMode = 0;//支付方式  0-微信支付 1-支付宝支付 2-银联支付 3-好友代付

    //提交订单
    @BindView(R.id.tv_order_submit)
    TextView tv_order_submit;
    /**
     * Empty instance unless the intent carries one; later receives the consign address id, store
     * data and order type, and is sent with both the pre-submit check and the final submit.
     */
    private OrderCheckResPara checkResParas = new OrderCheckResPara();//数据准备
    /**
     * Replaced by the server result on each successful pre-submit check, with the previously held
     * address copied onto the new instance so a local address choice survives.
     */
    private OrderPreSubmitBean orderPreSubmitBean = new OrderPreSubmitBean();//预订单
    /**
     * Set only by orderSubmitSuccess; while it is non-null with a positive amount and
     * mIsChangeOrderId is false, a submit tap pays this order instead of creating another.
     */
    private OrderSubmitRes mCommitOrder;//提交订单
    private OrderInvalidProListAdapater invalidProListAdapater;
    private OrderStorageListAdapater orderStorageListAdapater;
    private int maxDisRedPackage = 0;//可抵扣红包
    /**
     * Time of the last accepted submit tap, shared by the button and the popup's pay action, so
     * both obey one 2000 ms window.
     */
    private long lastClickBackTime = 0;

    @Override
    protected OrderSubmitPresenter createPresenter() {
        return new OrderSubmitPresenter();
    }

    @Override
    protected void initView() {
        // Hides the oil gift row here; later pre-submit results may hide it again but no shown
        // path makes it visible.
        setTitle("提交订单");
        rv_order_get_oil.setVisibility(View.GONE);
        rv_order_get_oil_xian.setVisibility(View.GONE);
        // Both lists are vertical; the valid-product list gets its adapter once the first
        // pre-submit result arrives.
        rcy_order_product_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcy_order_product_invalid_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The popup must exist before the saved pay mode is applied below, because setPayMode is
        // called on it.
        mPayTypePopupWindow = new BRSubmitPayTypePopupWindow(this);
        mPayTypePopupWindow.setOnChoicePayTypeListener(new BRSubmitPayTypePopupWindow.OnChoicePayTypeListener() {
            @Override
            public void onChoicePayType(int payType) {
                // Only the stored mode and the label change here; a payType other than 0 to 3
                // keeps the previous label text.
                mPayMode = payType;
                switch (mPayMode) {
                    case 0:
                        tv_pay_type_msg.setText("微信支付");
                        break;
                    case 1:
                        tv_pay_type_msg.setText("支付宝支付");
                        break;
                    case 2:
                        tv_pay_type_msg.setText("银联支付");
                        break;
                    case 3:
                        tv_pay_type_msg.setText("好友代付");
                        break;
                }
            }

            @Override
            public void onToPay() {
                // Debounce: taps closer than 2000 ms to the last accepted tap are dropped.
                // Example: an accepted tap at 10000 ms and another at 11500 ms gives 1500, which
                // is not over 2000, so the second is ignored. The first tap always passes because
                // the field starts at 0.
                if ((TimeUtils.date2Millis(new Date()) - lastClickBackTime) > 2000) {
                    lastClickBackTime = TimeUtils.date2Millis(new Date());
                    //第二次提交订单
                    if (mCommitOrder != null && mCommitOrder.getOrderAmount() > 0 && mIsChangeOrderId == false) {
                        orderSubmitTwo(mCommitOrder);
                    } else {
                        orderSubmit();
                    }
                }
            }
        });
        //取出上次支付方式
        String orderPayMode = SharedPreferenceHandler.getInstance().getString("order_pay_mode", "");
        // The saved value is compared as a string; each of "0" to "3" is parsed back to the same
        // int, and any other text falls to the default.
        if (!TextUtils.isEmpty(orderPayMode)) {
            switch (orderPayMode) {
                //微信支付
                case "0":
                    mPayMode = Integer.parseInt(orderPayMode);
                    mPayTypePopupWindow.setPayMode(Integer.parseInt(orderPayMode));
                    break;
                //支付宝
                case "1":
                    mPayMode = Integer.parseInt(orderPayMode);
                    mPayTypePopupWindow.setPayMode(Integer.parseInt(orderPayMode));
                    break;
                //银联
                case "2":
                    mPayMode = Integer.parseInt(orderPayMode);
                    mPayTypePopupWindow.setPayMode(Integer.parseInt(orderPayMode));
                    break;
                //好友代付
                case "3":
                    mPayMode = Integer.parseInt(orderPayMode);
                    mPayTypePopupWindow.setPayMode(Integer.parseInt(orderPayMode));
                    break;
                // A stored value outside "0" to "3" is treated like an empty one and selects mode
                // 1.
                default:
                    //默认支付宝
                    mPayMode = 1;
                    mPayTypePopupWindow.setPayMode(1);
                    break;
            }
        } else {
            //默认支付宝
            mPayMode = 1;
            mPayTypePopupWindow.setPayMode(1);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without this extra the default empty OrderCheckResPara stays in place and is still sent
        // to the presenter.
        if (getIntent().hasExtra("OrderCheckResPara")) {
            checkResParas = (OrderCheckResPara) getIntent().getSerializableExtra("OrderCheckResPara");
        }
        if (getIntent().hasExtra("ShopAddressBean")) {
            ShopAddressBean shopAddressBean = (ShopAddressBean) getIntent().getSerializableExtra("ShopAddressBean");
            // An address with a usable id goes straight to the success handler, which starts the
            // pre-submit check when it differs from the held address; anything else asks the
            // presenter for the local default.
            if (shopAddressBean != null && !TextUtils.isEmpty(shopAddressBean.getId())) {
                getLocalDefalutAddressSuccess(shopAddressBean);
            } else {
                // The presenter answers through getLocalDefalutAddressSuccess or
                // getLocalDefalutAddressError; only the error path and the success path with a
                // usable id go on to run orderPreSubmitCheck.
                getLocalDefalutAddress();
            }
        } else {
            getLocalDefalutAddress();
        }
    }

    @Override
    protected void initLisenners() {
        // Every tappable control routes to this activity's onClick, which dispatches on the view
        // id.
        imgv_order_submit_storage_tip.setOnClickListener(this);
        rv_order_address_goto.setOnClickListener(this);
        imgv_order_switch_oil.setOnClickListener(this);
        imgv_switch_commission.setOnClickListener(this);
        imgv_switch_person_account.setOnClickListener(this);
        imgv_switch_company_account.setOnClickListener(this);

        imgv_switch_redpackage.setOnClickListener(this);
        imgv_switch_jifen.setOnClickListener(this);
        // This switch also gets the listener again after a pre-submit result with a positive oil
        // amount; setting the same listener twice has no further effect.
        imgv_switch_loveoil.setOnClickListener(this);
        //提交
        tv_order_submit.setOnClickListener(this);
        //新增地址
        rv_order_add_address.setOnClickListener(this);
        rv_order_show_address.setOnClickListener(this);
        //支付方式
        rel_pay_type.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to the GrowingIO VdsAgent hook before any handling.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_order_submit://提交订单
                // Same 2000 ms debounce and same pay-or-create decision as the popup's onToPay.
                if ((TimeUtils.date2Millis(new Date()) - lastClickBackTime) > 2000) {
                    lastClickBackTime = TimeUtils.date2Millis(new Date());
                    //第二次提交订单
                    if (mCommitOrder != null && mCommitOrder.getOrderAmount() > 0 && mIsChangeOrderId == false) {
                        orderSubmitTwo(mCommitOrder);
                    } else {
                        orderSubmit();
                    }
                }
                break;
            case R.id.rel_pay_type://支付方式
                //展示支付方式PopupWindow
                if (mPayTypePopupWindow != null) {
                    // A popup that is a PopupWindow is shown through the VdsAgent wrapper; any
                    // other type is shown directly. Both anchor to layout_main at the bottom.
                    if (!(mPayTypePopupWindow instanceof PopupWindow)) {
                        mPayTypePopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
                    } else {
                        VdsAgent.showAtLocation((PopupWindow) mPayTypePopupWindow, layout_main, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.rv_order_add_address://新增收货地址
                // Login gate; when it passes, request code 1001 is used, and onActivityResult
                // reads the address only if the result code is 2001.
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 90016)) {
                    startActivityForResult(new Intent(OrderSubmitActivity.this, AddAddressActivity.class).putExtra("needFeedBack", true), 1001);
                }
                break;
            case R.id.rv_order_address_goto://管理收货地址
                // The shown address row decides the target: management screen with request 1002
                // when an address is visible, otherwise the add screen with 1001.
                if (rv_order_show_address.getVisibility() == View.VISIBLE) {
                    if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 9007)) {
                        Intent intent = new Intent(this, ManageAddressActivity.class);
                        intent.putExtra("needFeedBack", true);
                        if (orderPreSubmitBean.getShopAddressBean() != null && !TextUtils.isEmpty(orderPreSubmitBean.getShopAddressBean().getId())) {
                            intent.putExtra("ShopAddressBean", orderPreSubmitBean.getShopAddressBean().getId());
                        }
                        startActivityForResult(new Intent(this, ManageAddressActivity.class)
                                .putExtra("needFeedBack", true), 1002);
                    }
                } else {
                    if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 90016)) {
                        startActivityForResult(new Intent(OrderSubmitActivity.this, AddAddressActivity.class).putExtra("needFeedBack", true), 1001);
                    }
                }
                break;
            case R.id.rv_order_show_address://从收货地址管理进来
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(this, 9007)) {
                    startActivityForResult(new Intent(this, ManageAddressActivity.class)
                            .putExtra("needFeedBack", true), 1002);
                }
                break;
            case R.id.imgv_switch_redpackage://乐富红包
                // Each deduction switch passes its own flag inverted and the others unchanged; the
                // flags themselves are set only in cutDownDiscountSuccess, so a switch turned on
                // with a zero allowed amount comes back off.
                cutDownDiscount(!mRedPacageFlag, mPointFlag, mOilFlag, mBrokerageDeductType);
                break;
            case R.id.imgv_switch_jifen://乐富积分
                cutDownDiscount(mRedPacageFlag, !mPointFlag, mOilFlag, mBrokerageDeductType);
                break;
            case R.id.imgv_switch_loveoil:
                cutDownDiscount(mRedPacageFlag, mPointFlag, !mOilFlag, mBrokerageDeductType);
                break;
            case R.id.imgv_order_submit_storage_tip:
                // Hiding the notice is purely visual; the warehouse split is unchanged.
                rv_order_submit_storage.setVisibility(View.GONE);
                break;
            case R.id.imgv_order_switch_oil://赠送好友乐富油开关
                // The oil gift switch changes no price, so no recalculation runs, but the stored
                // order is marked stale so the next submit creates a new order carrying
                // mGetOilFlag.
                mIsChangeOrderId = true;
                mGetOilFlag = !mGetOilFlag;
                if (mGetOilFlag) {
                    imgv_order_switch_oil.setImageResource(R.mipmap.order_switch_on);
                } else {
                    imgv_order_switch_oil.setImageResource(R.mipmap.order_switch_off);
                }
                break;
            case R.id.imgv_switch_commission://佣金开关
                // Type 3 is the closed state. Tapping while closed moves to 0, which
                // cutDownDiscountSuccess turns into 1 or 2 when an allowed amount is positive.
                // Tapping while open at 0, 1 or 2 returns to 3.
                if (mBrokerageDeductType == 3) {
                    mBrokerageDeductType = 0;
                    cutDownDiscount(mRedPacageFlag, mPointFlag, mOilFlag, mBrokerageDeductType);
                } else {
                    mBrokerageDeductType = 3;
                    cutDownDiscount(mRedPacageFlag, mPointFlag, mOilFlag, mBrokerageDeductType);
                }
                break;
            case R.id.imgv_switch_person_account:
                // Picking the person account forces type 1; the balance result may still reset it
                // to 0 when its allowed private amount is not positive.
                mBrokerageDeductType = 1;
                cutDownDiscount(mRedPacageFlag, mPointFlag, mOilFlag, mBrokerageDeductType);
                break;
            case R.id.imgv_switch_company_account:
                // Picking the company account forces type 2, subject to the same reset to 0 when
                // the allowed public amount is not positive.
                mBrokerageDeductType = 2;
                cutDownDiscount(mRedPacageFlag, mPointFlag, mOilFlag, mBrokerageDeductType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens that return without an intent leave all state as it is.
        if (data == null) {
            return;
        }
        if (data.hasExtra("ShopAddressBean")) {
            // Any returned address marks the stored order stale, even when the request and result
            // codes match none of the three pairs below.
            mIsChangeOrderId = true;
            ShopAddressBean shopAddressBean = null;
            // Each launch code pairs with one result code: 1001 with 2001 for a new address, 1002
            // with 2002 for a picked one, and 1003 with 2003 for a completed one.
            if (1001 == requestCode && 2001 == resultCode) {
                //新增地址返回
                shopAddressBean = (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
            } else if (1002 == requestCode && 2002 == resultCode) {
                //从收货地址管理选中过来
                shopAddressBean = (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
            } else if (1003 == requestCode && 2003 == resultCode) {
                //补全地址返回
                shopAddressBean = (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
                // Only the completion path closes the incomplete-address dialog, since that dialog
                // is what launched request 1003.
                dismissGlobalDialog();
            }
            if (shopAddressBean != null) {
                // The success handler reruns pricing only when this address id differs from the
                // held one.
                getLocalDefalutAddressSuccess(shopAddressBean);
            }
        } else if (data.hasExtra("InviteAddressBean") && data.hasExtra("StorageIndex")) {
            InviteAddressBean inviteAddressBean = (InviteAddressBean) data.getSerializableExtra("InviteAddressBean");
            // StorageIndex defaults to -1 when the extra is missing its value.
            int store_index = data.getIntExtra("StorageIndex", -1);
            if (inviteAddressBean == null) {
                checkResParas.setStoreDto(inviteAddressBean);
                checkResParas.setOrderType(1);
            } else {
                //setStoreDto
                checkResParas.setStoreDto(inviteAddressBean);
                // A chosen store switches the check parameters to order type 2 and updates only
                // the warehouse row at store_index; no new pre-submit check runs here.
                checkResParas.setOrderType(2);
                if (orderStorageListAdapater != null) {
                    orderStorageListAdapater.setSingleItemDelivery(inviteAddressBean, store_index);
                }
            }
        } else if (data.getExtras() != null && data.getExtras().getString("pay_result") != null && "cancel".equals(data.getExtras().getString("pay_result"))) {
            resPayCancle();
        } else if (data.getExtras() != null && data.getExtras().getString("pay_result") != null && "success".equals(data.getExtras().getString("pay_result"))) {
            resPaySuccess();
        } else {
            // Any other returned intent, including one without extras, is handled as a failed
            // payment and leaves the screen.
            resPayError("");
        }
    }

    /**
     * 计算订单商品落地价
     */
    public void orderPreSubmitCheck() {
        // A null parameter object skips the request entirely, so nothing is priced and no callback
        // runs.
        if (checkResParas != null) {
            //订单预提交参数
            if (orderPreSubmitBean != null && orderPreSubmitBean.getShopAddressBean() != null) {
                //本地存储地址
                if (!TextUtils.isEmpty(orderPreSubmitBean.getShopAddressBean().getId())) {
                    //选中的地址
                    checkResParas.setConsignAddressId(orderPreSubmitBean.getShopAddressBean().getId());
                } else {
                    ShopAddressBean localAddress = mPresenter.getLocalUserDefalutAddressEntity();
                    if (localAddress != null && !TextUtils.isEmpty(localAddress.getId())) {
                        orderPreSubmitBean.setShopAddressBean(localAddress);
                        checkResParas.setConsignAddressId(localAddress.getId());
                    }
                }
            }
            // The outcome arrives in orderPreSubmitCheckSuccess or orderPreSubmitCheckError.
            mPresenter.orderPreSubmitCheck(checkResParas);
        }
    }

    @Override
    public void orderPreSubmitCheckSuccess(OrderPreSubmitBean mOrderPreSubmitBean2) {
        if (mOrderPreSubmitBean2 != null) {
            // Server notes about invalid gifts and activity prices are shown before the screen is
            // rebuilt.
            if (!TextUtils.isEmpty(mOrderPreSubmitBean2.getInvaildGift())) {
                ToastUtil.showMessage(OrderSubmitActivity.this, mOrderPreSubmitBean2.getInvaildGift());
            }
            if (!TextUtils.isEmpty(mOrderPreSubmitBean2.getIsActivityPrice())) {
                showNomalToastMessage(mOrderPreSubmitBean2.getIsActivityPrice());
            }
            //订单提交地址
            ShopAddressBean localAddress = orderPreSubmitBean.getShopAddressBean();
            orderPreSubmitBean = mOrderPreSubmitBean2;
            if (localAddress != null) {
                orderPreSubmitBean.setShopAddressBean(localAddress);
            }
            //按仓库
            if (orderPreSubmitBean.getWarehouseList() == null) {
                orderPreSubmitBean.setWarehouseList(new ArrayList<OrderProWareHourse>());
            }
            if (orderPreSubmitBean.getInvalidShoppingCarList() == null) {
                orderPreSubmitBean.setInvalidShoppingCarList(new ArrayList<LGShopCartProBean>());
            }
            //大于两个仓库
            if (orderPreSubmitBean != null && orderPreSubmitBean.getWarehouseList() != null && orderPreSubmitBean.getWarehouseList().size() > 1) {
                rv_order_submit_storage.setVisibility(View.VISIBLE);
            } else {
                rv_order_submit_storage.setVisibility(View.GONE);
            }
            // The adapter is built once and later receives new lists, so its click listener is
            // registered only once.
            if (orderStorageListAdapater == null) {
                orderStorageListAdapater = new OrderStorageListAdapater(this, orderPreSubmitBean.getWarehouseList(), orderPreSubmitBean.getOrderType(), orderPreSubmitBean.getStoreDto());
                //查看更多商品
                orderStorageListAdapater.setOnItemClickListener(new OrderStorageListAdapater.OnItemClickListener() {
                    @Override
                    public void onShowMore(List<LGShopCartProBean> proWareHourses, int type) {
                        // A new product popup is built for each tap, listing the products and type
                        // passed by the adapter row.
                        SubmitGoodsPopupWindow mPayTypePopupWindow = new SubmitGoodsPopupWindow(OrderSubmitActivity.this, proWareHourses, type);
                        if (!(mPayTypePopupWindow instanceof PopupWindow)) {
                            mPayTypePopupWindow.showAtLocation(layout_main, Gravity.BOTTOM, 0, 0);
                        } else {
                            VdsAgent.showAtLocation((PopupWindow) mPayTypePopupWindow, layout_main, Gravity.BOTTOM, 0, 0);
                        }
                    }

                });
                rcy_order_product_list.setAdapter(orderStorageListAdapater);
            } else {
                orderStorageListAdapater.setProWareHourseList(orderPreSubmitBean.getWarehouseList(), orderPreSubmitBean.getOrderType(), orderPreSubmitBean.getStoreDto());
            }
            //是否有失效商品需要处理
            if (orderPreSubmitBean != null && orderPreSubmitBean.getInvalidShoppingCarList() != null && orderPreSubmitBean.getInvalidShoppingCarList().size() > 0) {
                rcy_order_product_invalid_list.setVisibility(View.VISIBLE);
                lv_order_storage_invalid.setVisibility(View.VISIBLE);
                if (invalidProListAdapater == null) {
                    invalidProListAdapater = new OrderInvalidProListAdapater(this, orderPreSubmitBean.getInvalidShoppingCarList());
                    rcy_order_product_invalid_list.setAdapter(invalidProListAdapater);
                } else {
                    invalidProListAdapater.setProductSingleEntities(orderPreSubmitBean.getInvalidShoppingCarList());
                }
            } else {
                rcy_order_product_invalid_list.setVisibility(View.GONE);
                lv_order_storage_invalid.setVisibility(View.GONE);
            }
            if (mPayTypePopupWindow != null) {
                // The popup gets the item count as text and the goods amount before any deduction
                // is known.
                mPayTypePopupWindow.setTotalCount(orderPreSubmitBean.getSkuQuantity() + "", orderPreSubmitBean.getSkuAmount());
            }
            //商品总金额
            tv_order_total_price.setText(TempUtils.getDifferentSizePriceStrLabel(orderPreSubmitBean.getSkuAmount(), getResources().getDimensionPixelOffset(R.dimen.px28)));
            tv_order_total_price_all.setText(TempUtils.getDifferentSizePriceStrLabel(orderPreSubmitBean.getAllProductAmount(), getResources().getDimensionPixelOffset(R.dimen.px28)));
            //共*件商品
            tv_shopcart_bottom_allsel.setText("共" + String.valueOf(orderPreSubmitBean.getSkuQuantity()) + "件商品");
            //配送费用
            tv_order_delivery_price_all.setText(TempUtils.getDifferentSizePriceStrLabel(orderPreSubmitBean.getFreightAmount(), getResources().getDimensionPixelOffset(R.dimen.px28)));
            //活动优惠
            if (orderPreSubmitBean.getActivityAmount() > 0) {
                tv_discount_minus.setVisibility(View.VISIBLE);
            } else {
                tv_discount_minus.setVisibility(View.GONE);
            }
            tv_order_activity_price_all.setText(TempUtils.getDifferentSizePriceStrLabel(orderPreSubmitBean.getActivityAmount(), getResources().getDimensionPixelOffset(R.dimen.px28)));
            //判断订单是否失效
            if (isOrderProductsOutOfDate()) {
                tv_order_submit.setBackgroundColor(getResources().getColor(R.color.color_B8_B8_B8));
            } else {
                tv_order_submit.setBackgroundColor(getResources().getColor(R.color.color_f2_30_30));
            }
            //乐酷提交订单
            if (orderPreSubmitBean.getOrderType() == 3) {
                rv_order_submit_redpackage.setVisibility(View.GONE);//服务商隐藏优惠红包
                rv_order_get_oil.setVisibility(View.GONE);//服务商隐藏抵押乐富油
                tv_order_activity_title.setText("乐富红包");
                tv_discount_minus.setVisibility(View.GONE);
                int allSkuRedPackage = mPresenter.getAllSkuRedPackage(orderPreSubmitBean);
                //是否满足条件
                if (orderPreSubmitBean.getUserredpacketAmount() >= allSkuRedPackage) {
                    tv_order_activity_price_all.setText("抵扣" + String.valueOf(allSkuRedPackage) + "大洋");
                    tv_order_submit.setEnabled(true);
                    tv_order_submit.setBackgroundColor(getResources().getColor(R.color.color_f2_30_30));
                } else {
                    tv_order_submit.setEnabled(false);
                    tv_order_submit.setBackgroundColor(getResources().getColor(R.color.color_B8_B8_B8));
                    tv_order_activity_price_all.setText("账户红包余额不足" + String.valueOf(allSkuRedPackage) + "大洋");
                }
            }
            //支持的红包抵现金额
            if (orderPreSubmitBean.getUserredpacketAmount() > 0) {
                rv_order_submit_redpackage.setVisibility(View.VISIBLE);
                tv_order_user_redpackage.setText("可用" + ConvertUtils.parseFloatRemoveEndZero(orderPreSubmitBean.getUserredpacketAmount()) + "大洋");
            } else {
                rv_order_submit_redpackage.setVisibility(View.GONE);
            }
            //乐宝积分
            if (orderPreSubmitBean.getUserpointsAmount() > 0) {
                rv_order_submit_point.setVisibility(View.VISIBLE);
                tv_order_user_jifen.setText("可用" + ConvertUtils.parseNumberFloatByThousands(orderPreSubmitBean.getUserpointsAmount()) + "积分");
            } else {
                rv_order_submit_point.setVisibility(View.GONE);
            }
            //乐富油
            if (orderPreSubmitBean.getUserOilAmount() > 0) {
                imgv_switch_loveoil.setOnClickListener(this);
            }
            tv_order_user_loveoil.setText("可用" + ConvertUtils.parseFloatRemoveEndZero(orderPreSubmitBean.getUserOilAmount()) + "乐富油");
            //佣金
            rv_order_submit_commission.setVisibility(View.VISIBLE);
            //是否展示代扣个税
            tv_order_user_commission_ishavatax.setVisibility(View.GONE);
            tv_order_user_income_tax.setVisibility(View.GONE);
            tv_order_user_commission_tips.setVisibility(View.GONE);
            rv_order_submit_person_account.setVisibility(View.GONE);
            rv_order_submit_company_account.setVisibility(View.GONE);
            tv_order_user_commission.setText("可用：¥" + ConvertUtils.parseNumberFloatByThousands(orderPreSubmitBean.getBrokerage()));
            //订单类型6、8隐藏乐富油和积分
            if (orderPreSubmitBean.getOrderType() == 6 ||
                    orderPreSubmitBean.getOrderType() == 8) {
                rv_order_get_oil.setVisibility(View.GONE);
                rv_order_submit_point.setVisibility(View.GONE);
                rv_order_submit_loveoil.setVisibility(View.GONE);
            }
            // An address flagged with isFull 0 opens the completion dialog, limited to once per
            // resume by isPopGlobal.
            if (orderPreSubmitBean.getShopAddressBean() != null && orderPreSubmitBean.getShopAddressBean().getIsFull() == 0) {
                showGlobalDialog();
            }
            nscrollview_order_submit.smoothScrollBy(0, 0);
        } else {
            // A null result goes through the error path with empty code and message, which shows
            // the generic retry toast.
            orderPreSubmitCheckError("", "");
        }
    }

    /**
     * Keeps the incomplete-address dialog from opening twice; onResume clears it, so the dialog
     * can appear again after returning to the screen.
     */
    private boolean isPopGlobal = false;

    /**
     * 地址不完整时提示编辑或补全
     */
    private void showGlobalDialog() {
        if (!isPopGlobal) {
            isPopGlobal = true;
            // Left button sends the user to address management with request 1002; right button
            // opens the add screen with the current address and request 1003, whose 2003 result
            // closes this dialog.
            DialogUtil.showGlobalCommonDialog(getResources().getString(R.string.address_not_full_title), getResources().getString(R.string.address_not_full_content), getResources().getString(R.string.address_left_bt), getResources().getString(R.string.address_right_bt), new CommonDialogInterface() {
                @Override
                public void doLeftOperation() {
                    //编辑地址
                    if (BaseApplication.getInstance().isUserLoginAndGotoLogin(OrderSubmitActivity.this, 9007)) {
                        //选择地址
                        Intent intent = new Intent(OrderSubmitActivity.this, ManageAddressActivity.class);
                        intent.putExtra("needFeedBack", true);
                        if (orderPreSubmitBean.getShopAddressBean() != null && !TextUtils.isEmpty(orderPreSubmitBean.getShopAddressBean().getId())) {
                            intent.putExtra("ShopAddressBean", orderPreSubmitBean.getShopAddressBean().getId());
                        }
                        startActivityForResult(new Intent(OrderSubmitActivity.this, ManageAddressActivity.class).putExtra("needFeedBack", true), 1002);
                    }
                }

                @Override
                public void doRightOperation() {
                    if (BaseApplication.getInstance().isUserLoginAndGotoLogin(OrderSubmitActivity.this, 9007)) {
                        Intent intent = new Intent(OrderSubmitActivity.this, AddAddressActivity.class);
                        intent.putExtra("needFeedBack", true);
                        // The whole current address object is passed so the add screen can
                        // complete it rather than start empty.
                        intent.putExtra("ShopAddressBean", orderPreSubmitBean.getShopAddressBean());
                        startActivityForResult(intent, 1003);
                    }
                }
            });
        }
    }

    private void dismissGlobalDialog() {
        // Also called from onPause, so the dialog never outlives the visible screen.
        DialogUtil.hideGlobalCommonSingleBtDialog();
    }

    @Override
    public void orderPreSubmitCheckError(String code, String message) {
        // Code "20010" shows a single-button dialog whose button closes this screen; every other
        // code shows a toast with the message or a generic retry text when it is empty.
        if (!TextUtils.isEmpty(code) && code.equals("20010")) {
            showCommonSingleBtDialog("温馨提示", "您购买的商品已库存不足，系统已自动更新，请重新提交！", getResources().getString(R.string.product_know), new CommonDialogInterface() {
                @Override
                public void doLeftOperation() {

                }

                @Override
                public void doRightOperation() {
                    finishSelfAct();
                }
            });
        } else {
            showNomalToastMessage(TextUtils.isEmpty(message) ? "商品结算失败，请重试" : message);
        }
    }

    /**
     * Type 0 means commission is open with no account yet; cutDownDiscountSuccess turns it into 1
     * or 2 when an allowed amount is positive, and orderSubmit still flags commission use for 0.
     */
    private int mBrokerageDeductType = 3;//  佣金抵扣方式  0-不抵扣 1-个人 2-公司 3-关闭
    /**
     * Changed only by the gift switch tap and sent as is with the final submit.
     */
    private boolean mGetOilFlag = false;//是否送好友乐富油
    /**
     * This and the next two flags mirror the last balance result: each is true exactly when the
     * server allowed a positive deduction of that kind.
     */
    private boolean mOilFlag = false;//是否使用乐富油
    private boolean mRedPacageFlag = false;//是否开启红包抵扣
    private boolean mPointFlag = false;//是否开启乐宝积分抵扣   默认不开启
    /**
     * Every discount toggle, oil gift toggle or address change sets this flag. While it is set, a
     * submit creates a new order instead of paying the stored one. A successful order submit
     * resets it to false.
     */
    private boolean mIsChangeOrderId = false;//订单ID，是否改变

    /**
     * 计算可抵扣金额
     */
    public void cutDownDiscount(boolean redPacageFlag, boolean pointFlag, boolean isOil, int commissionType) {
        // Any deduction change makes the stored order stale before the new amounts are even known.
        mIsChangeOrderId = true;
        // Each requested amount is zero when its switch is off, otherwise the full balance.
        // Example: red package on with 30, points off, oil on with skuOilSum 12, commission type 3
        // gives 30, 0, 12 and 0 for brokerage.
        float mTotalRedPacketDeductAmount = 0;
        if (redPacageFlag) {
            mTotalRedPacketDeductAmount = orderPreSubmitBean.getUserredpacketAmount();
        }
        float mTotalPointDeductAmount = 0;
        if (pointFlag) {
            mTotalPointDeductAmount = orderPreSubmitBean.getUserpointsAmount();
        }
        float mTotalOilDeductAmount = 0;
        if (isOil) {
            // Oil uses the order's oil sum, not the user's oil balance shown in the row text.
            mTotalOilDeductAmount = orderPreSubmitBean.getSkuOilSum();
        }
        float mTotalBrokerageDeductAmount = 0;
        // Any type other than 3 requests the full brokerage, including type 0 with no account
        // chosen yet.
        if (commissionType != 3) {
            mTotalBrokerageDeductAmount = orderPreSubmitBean.getBrokerage();
        }
        // Without a warehouse list no request is sent and the switches keep their previous state;
        // after a successful pre-submit check the list is never null.
        if (orderPreSubmitBean != null && orderPreSubmitBean.getWarehouseList() != null) {
            mPresenter.cutDownDiscount(mTotalRedPacketDeductAmount, mTotalPointDeductAmount, mTotalOilDeductAmount, orderPreSubmitBean.getSkuAmount(), orderPreSubmitBean.getWarehouseList().size(), mTotalBrokerageDeductAmount, commissionType);
        }

    }

    @Override
    public void cutDownDiscountSuccess(LGBRSubmBalanceData mSubBalanceData1) {
        // Stored before the null check, so a null result also clears the data that orderSubmit
        // later sends.
        mSubmBalanceData = mSubBalanceData1;
        if (mSubmBalanceData != null) {
            //红包
            if (mSubmBalanceData.getAllowDeductRedPackage() > 0) {
                // The flag follows the server, not the tap: a requested deduction that comes back
                // as 0 switches the row off and shows the available amount again.
                mRedPacageFlag = true;
                tv_order_user_redpackage.setText("抵扣¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getAllowDeductRedPackage()));
                imgv_switch_redpackage.setImageResource(R.mipmap.order_switch_on);
            } else {
                mRedPacageFlag = false;
                tv_order_user_redpackage.setText("可用" + ConvertUtils.parseFloatRemoveEndZero(orderPreSubmitBean.getUserredpacketAmount()) + "大洋");
                imgv_switch_redpackage.setImageResource(R.mipmap.order_switch_off);
            }
            //乐富油
            if (mSubmBalanceData.getAllowDeductOil() > 0) {
                mOilFlag = true;
                // The oil count is shown as the allowed amount times 100. Example: an allowed 3.5
                // shows 350 oil and a deduction of ¥3.5.
                tv_order_user_loveoil.setText("本次可用乐富油" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getAllowDeductOil() * 100) + ",抵扣¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getAllowDeductOil()));
                imgv_switch_loveoil.setImageResource(R.mipmap.order_switch_on);
            } else {
                mOilFlag = false;
                tv_order_user_loveoil.setText("可用" + ConvertUtils.parseFloatRemoveEndZero(orderPreSubmitBean.getUserOilAmount()) + "乐富油");
                imgv_switch_loveoil.setImageResource(R.mipmap.order_switch_off);
            }
            //乐宝积分
            if (mSubmBalanceData.getAllowDeductPoint() > 0) {
                mPointFlag = true;
                tv_order_user_jifen.setText("抵扣¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getAllowDeductPoint()));
                imgv_switch_jifen.setImageResource(R.mipmap.order_switch_on);
            } else {
                mPointFlag = false;
                tv_order_user_jifen.setText("可用" + ConvertUtils.parseNumberFloatByThousands(orderPreSubmitBean.getUserpointsAmount()) + "积分");
                imgv_switch_jifen.setImageResource(R.mipmap.order_switch_off);
            }
            // Commission sub-rows and colours are reset first so only the branch below decides
            // what is visible.
            rv_order_submit_commission.setVisibility(View.VISIBLE);
            tv_order_user_commission_ishavatax.setVisibility(View.GONE);
            tv_order_user_income_tax.setVisibility(View.GONE);
            tv_order_user_commission_tips.setVisibility(View.GONE);
            tv_order_user_commission.setTextColor(getResources().getColor(R.color.color_85_85_85));
            tv_order_user_company_account_tips.setVisibility(View.GONE);
            // Both an open flag and deduction details are needed to show commission as on;
            // otherwise the else branch forces type 3 and the closed look.
            if (mSubmBalanceData.isIsopen() && mSubmBalanceData.getBrokerageDeductBO() != null) {
                imgv_switch_commission.setImageResource(R.mipmap.order_switch_on);
                SharedPreferenceHandler.getInstance().getString("authstate");
                // Three blocking states are tested in order: audit status, the monthly limit and a
                // pending settlement. Each hides the account rows without changing
                // mBrokerageDeductType; orderSubmit repeats the same three tests before sending
                // any commission amount.
                if (!mSubmBalanceData.getBrokerageDeductBO().isAuditStatus()) {
                    //实名认证中，认证失败
                    tv_order_user_commission.setText("佣金支付需完成实名认证");
                    tv_order_user_commission.setTextColor(getResources().getColor(R.color.color_f2_30_30));
                    rv_order_submit_person_account.setVisibility(View.GONE);
                    rv_order_submit_company_account.setVisibility(View.GONE);
                } else {
                    if (mSubmBalanceData.getBrokerageDeductBO().isGt2W()) {
                        //是否超过佣金限额
                        tv_order_user_commission.setText("本月可用佣金已达2万上限,无法抵扣");
                        tv_order_user_commission.setTextColor(getResources().getColor(R.color.color_f2_30_30));
                        rv_order_submit_person_account.setVisibility(View.GONE);
                        rv_order_submit_company_account.setVisibility(View.GONE);
                    } else {
                        if (mSubmBalanceData.getBrokerageDeductBO().isWithdraw()) {
                            //是否有正在审核的结算佣金申请
                            tv_order_user_commission.setText("当前账户有审核中的结算佣金,无法抵扣");
                            tv_order_user_commission.setTextColor(getResources().getColor(R.color.color_f2_30_30));
                            rv_order_submit_person_account.setVisibility(View.GONE);
                            rv_order_submit_company_account.setVisibility(View.GONE);
                        } else {
                            tv_order_user_commission_tips.setVisibility(View.GONE);
                            //按角色展示个人/企业佣金账户
                            String role = SharedPreferenceHandler.getInstance().getString("role");
                            // Role 4 sees both accounts. Type 0 prefers a positive private
                            // allowance, then a positive public one, else stays 0; type 1 keeps
                            // private or drops to 0; any other type tries public or drops to 0.
                            if (!TextUtils.isEmpty(role) && Integer.parseInt(role) == 4) {
                                rv_order_submit_person_account.setVisibility(View.VISIBLE);
                                rv_order_submit_company_account.setVisibility(View.VISIBLE);

                                //可用
                                tv_order_user_person_account.setText("可用佣金¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getPrivateBrokerage()));
                                tv_order_user_company_account.setText("可用佣金¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getPublicBrokerage()));

                                if (mBrokerageDeductType == 0) {
                                    if (mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage() > 0) {
                                        mBrokerageDeductType = 1;
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_confirm);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage()));
                                        tv_order_user_commission_ishavatax.setVisibility(View.VISIBLE);
                                        tv_order_user_income_tax.setVisibility(View.VISIBLE);
                                        tv_order_user_commission_tips.setVisibility(View.VISIBLE);
                                        // The tax line and the limit tip appear only when the
                                        // person account is used.
                                        tv_order_user_income_tax.setText("个人所得税：¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getTaxCost()));
                                        tv_order_user_commission_tips.setText("抵扣佣金为本月2万限额内可使用金额");
                                    } else if (mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage() > 0) {
                                        mBrokerageDeductType = 2;
                                        tv_order_user_company_account_tips.setVisibility(View.VISIBLE);
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_none);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_confirm);
                                        tv_order_user_commission.setText("抵扣：¥ " + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage()));
                                    } else {
                                        mBrokerageDeductType = 0;
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_none);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + 0);
                                    }
                                } else if (mBrokerageDeductType == 1) {
                                    if (mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage() > 0) {
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_confirm);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage()));
                                        tv_order_user_commission_ishavatax.setVisibility(View.VISIBLE);
                                        tv_order_user_income_tax.setVisibility(View.VISIBLE);
                                        tv_order_user_commission_tips.setVisibility(View.VISIBLE);
                                        tv_order_user_income_tax.setText("个人所得税：¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getTaxCost()));
                                        tv_order_user_commission_tips.setText("抵扣佣金为本月2万限额内可使用金额");
                                    } else {
                                        mBrokerageDeductType = 0;
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_none);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + 0);
                                    }
                                } else {
                                    if (mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage() > 0) {
                                        mBrokerageDeductType = 2;
                                        tv_order_user_company_account_tips.setVisibility(View.VISIBLE);
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_none);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_confirm);
                                        tv_order_user_commission.setText("抵扣：¥ " + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage()));
                                    } else {
                                        mBrokerageDeductType = 0;
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_none);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + 0);
                                    }
                                }
                            } else if (!TextUtils.isEmpty(role) && (Integer.parseInt(role) == 5 || Integer.parseInt(role) == 6)) {
                                rv_order_submit_person_account.setVisibility(View.GONE);
                                rv_order_submit_company_account.setVisibility(View.VISIBLE);

                                //可用
                                tv_order_user_company_account.setText("可用佣金¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getPublicBrokerage()));
                                if (mBrokerageDeductType == 0) {
                                    if (mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage() > 0) {
                                        mBrokerageDeductType = 2;
                                        tv_order_user_company_account_tips.setVisibility(View.VISIBLE);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_confirm);
                                        tv_order_user_commission.setText("抵扣：¥ " + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage()));
                                    } else {
                                        mBrokerageDeductType = 0;
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + 0);
                                    }
                                } else {
                                    if (mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage() > 0) {
                                        mBrokerageDeductType = 2;
                                        tv_order_user_company_account_tips.setVisibility(View.VISIBLE);
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_confirm);
                                        tv_order_user_commission.setText("抵扣：¥ " + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage()));
                                    } else {
                                        mBrokerageDeductType = 0;
                                        imgv_switch_company_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + 0);
                                    }
                                }


                            } else {
                                //可用
                                rv_order_submit_person_account.setVisibility(View.VISIBLE);
                                rv_order_submit_company_account.setVisibility(View.GONE);
                                tv_order_user_person_account.setText("可用佣金：¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getPrivateBrokerage()));
                                if (mBrokerageDeductType == 0) {
                                    if (mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage() > 0) {
                                        mBrokerageDeductType = 1;
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_confirm);
                                        tv_order_user_commission.setText("抵扣：¥ " + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage()));
                                        tv_order_user_commission_ishavatax.setVisibility(View.VISIBLE);
                                        tv_order_user_income_tax.setVisibility(View.VISIBLE);
                                        tv_order_user_commission_tips.setVisibility(View.VISIBLE);
                                        tv_order_user_income_tax.setText("个人所得税：¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getTaxCost()));
                                        tv_order_user_commission_tips.setText("抵扣佣金为本月2万限额内可使用金额");
                                    } else {
                                        mBrokerageDeductType = 0;
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + 0);
                                    }
                                } else if (mBrokerageDeductType == 1) {
                                    if (mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage() > 0) {
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_confirm);
                                        tv_order_user_commission.setText("抵扣：¥ " + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage()));
                                        tv_order_user_commission_ishavatax.setVisibility(View.VISIBLE);
                                        tv_order_user_income_tax.setVisibility(View.VISIBLE);
                                        tv_order_user_commission_tips.setVisibility(View.VISIBLE);
                                        tv_order_user_income_tax.setText("个人所得税：¥" + ConvertUtils.parseNumberFloatByThousands(mSubmBalanceData.getBrokerageDeductBO().getTaxCost()));
                                        tv_order_user_commission_tips.setText("抵扣佣金为本月2万限额内可使用金额");
                                    } else {
                                        mBrokerageDeductType = 0;
                                        imgv_switch_person_account.setImageResource(R.mipmap.shopcart_select_none);
                                        tv_order_user_commission.setText("抵扣：¥ " + 0);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A closed or detail-less result forces type 3, so orderSubmit sends no commission
                // fields.
                mBrokerageDeductType = 3;
                tv_order_user_commission_ishavatax.setVisibility(View.GONE);
                tv_order_user_income_tax.setVisibility(View.GONE);
                tv_order_user_commission_tips.setVisibility(View.GONE);
                rv_order_submit_person_account.setVisibility(View.GONE);
                rv_order_submit_company_account.setVisibility(View.GONE);
                tv_order_user_commission.setText("可用：¥" + ConvertUtils.parseNumberFloatByThousands(orderPreSubmitBean.getBrokerage()));
                imgv_switch_commission.setImageResource(R.mipmap.order_switch_off);
            }
            // The total after deductions replaces the goods amount, and the popup shows the same
            // figure as the amount to pay.
            tv_order_total_price.setText(TempUtils.getDifferentSizePriceStrLabel(mSubmBalanceData.getTotalAmount(), getResources().getDimensionPixelOffset(R.dimen.px26)));
            if (mPayTypePopupWindow != null) {
                mPayTypePopupWindow.setTotalMoney(mSubmBalanceData.getTotalAmount());
            }
        }
    }

    @Override
    public void cutDownDiscountError(String message) {
        // The message is shown even when null, as the concatenation turns it into text.
        ToastUtil.showToastMessage(this, "" + message);
    }

    //抵扣计算结果
    private LGBRSubmBalanceData mSubmBalanceData;

    /**
     * 提交订单1
     */
    public void orderSubmit() {
        // Without any address object the submit stops here with a toast and no request.
        if (orderPreSubmitBean.getShopAddressBean() == null) {
            showNomalToastMessage("请完善您的收货地址");
            return;
        }
        //判断订单商品是否失效
        if (isOrderProductsOutOfDate()) {
            showNomalToastMessage("您的订单商品已失效");
            return;
        }
        //提交订单校验佣金
        float mBrokerageSingledReducedAmount = 0;//可用佣金
        float mBrokerageDeductAmount = 0;//抵扣佣金
        int mBrokerageDeductId = 0;//是否使用佣金
        float mTotalBrokerageDeductAmount = 0;//个人所得税
        int ruleId = 0;
        int mIsCompanyAccount = 0;
        if (mSubmBalanceData != null && mSubmBalanceData.getBrokerageDeductBO() != null && mSubmBalanceData.getBrokerageDeductBO().isAuditStatus() && mSubmBalanceData.getBrokerageDeductBO().isGt2W() == false && mSubmBalanceData.getBrokerageDeductBO().isWithdraw() == false) {
            // Type 0 flags commission use with zero amounts; types 1 and 2 send the allowed
            // amount, the full balance and the rule type of their account, and only type 1 sends
            // the tax cost. Type 3 sends nothing.
            if (mBrokerageDeductType == 0 && mSubmBalanceData != null && mSubmBalanceData.getBrokerageDeductBO() != null) {
                mBrokerageDeductId = 1;
            } else if (mBrokerageDeductType == 1 && mSubmBalanceData != null && mSubmBalanceData.getBrokerageDeductBO() != null) {
                mIsCompanyAccount = 1;
                mBrokerageDeductId = 1;
                mBrokerageDeductAmount = mSubmBalanceData.getBrokerageDeductBO().getAllowPrivateBrokerage();
                mTotalBrokerageDeductAmount = mSubmBalanceData.getBrokerageDeductBO().getTaxCost();
                mBrokerageSingledReducedAmount = mSubmBalanceData.getBrokerageDeductBO().getPrivateBrokerage();
                ruleId = mSubmBalanceData.getBrokerageDeductBO().getRuleType();
            } else {
                if (mBrokerageDeductType == 2 && mSubmBalanceData != null && mSubmBalanceData.getBrokerageDeductBO() != null) {
                    mIsCompanyAccount = 2;
                    mBrokerageDeductId = 1;
                    mBrokerageDeductAmount = mSubmBalanceData.getBrokerageDeductBO().getAllowPublicBrokerage();
                    mBrokerageSingledReducedAmount = mSubmBalanceData.getBrokerageDeductBO().getPublicBrokerage();
                    ruleId = mSubmBalanceData.getBrokerageDeductBO().getRuleType();
                }
            }
        }
        //提交至服务器
        mPresenter.orderSubmit(orderPreSubmitBean, checkResParas, mSubmBalanceData, mGetOilFlag, mOilFlag, mRedPacageFlag, mPointFlag, mBrokerageDeductAmount, mTotalBrokerageDeductAmount,
                mIsCompanyAccount, mBrokerageDeductId, mBrokerageSingledReducedAmount, ruleId);
    }

    private boolean isOrderProductsOutOfDate() {
        // True when no warehouse exists or the first warehouse has no valid products; later
        // warehouses are not examined. Example: a first warehouse with an empty valid list counts
        // as out of date whatever the others hold.
        return orderPreSubmitBean.getWarehouseList() == null || orderPreSubmitBean.getWarehouseList().size() == 0 || orderPreSubmitBean.getWarehouseList().get(0).getValidProductList() == null || orderPreSubmitBean.getWarehouseList().get(0).getValidProductList().size() == 0;
    }

    /**
     * 提交订单(第二次提交订单)
     */
    public void orderSubmitTwo(OrderSubmitRes mOrderSubmitRes) {
        // Pays the order in mCommitOrder with the current pay mode; the same dispatch follows a
        // fresh submit in orderSubmitSuccess.
        switch (mPayMode) {
            case 0:
                //微信支付
                if (CommonUtils.isWeixinAvilible(this)) {
                    requestWeiXinPay();
                } else {
                    ToastUtil.showMessage(getApplicationContext(), getResources().getString(R.string.order_install_app));
                }
                break;
            case 1:
                //支付宝支付
                requestAliPay();
                break;
            case 2:
                //银联支付
                requestUnionPay();
                break;
            case 3:
                //好友代付
                if (mCommitOrder != null) {
                    // Paying by a friend opens another screen with the order and, when present,
                    // the main image of the first valid product of the first warehouse.
                    Intent intentPayfriend = new Intent(this, OrderOtherPayActivity.class);
                    intentPayfriend.putExtra("OrderSubmitRes", mCommitOrder);
                    intentPayfriend.putExtra("ComeFromOrder", false);
                    if (orderPreSubmitBean != null && orderPreSubmitBean.getWarehouseList() != null && orderPreSubmitBean.getWarehouseList().size() > 0) {
                        List<LGShopCartProBean> validProductList = orderPreSubmitBean.getWarehouseList().get(0).getValidProductList();
                        if (validProductList != null && validProductList.size() > 0) {
                            LGShopCartProBean mOrderDetailProductSingleEntity = validProductList.get(0);
                            intentPayfriend.putExtra("ProSkuPic", mOrderDetailProductSingleEntity.getMainImg());
                        }
                    }
                    startActivity(intentPayfriend);
                }
                break;
        }
    }

    @Override
    public void orderSubmitSuccess(OrderSubmitRes mOrderSubmitRes) {
        if (mOrderSubmitRes != null && orderPreSubmitBean != null) {

            // A user cut id from the result is handed to CollageDetailActivity through its static
            // field.
            if (!TextUtils.isEmpty(mOrderSubmitRes.getUserCutId())) {
                CollageDetailActivity.mUserCutId = mOrderSubmitRes.getUserCutId();
            }
            if (!TextUtils.isEmpty(mOrderSubmitRes.getIsActivityPrice())) {
                showNomalToastMessage(mOrderSubmitRes.getIsActivityPrice());
            }
            //GIO上传订单数据
            List<LGProductBean> proList = mPresenter.getAllProductList(orderPreSubmitBean);
            if (proList != null && proList.size() > 0) {
                if (orderPreSubmitBean != null) {
                    JSONObject orderServiceJson = GIOAppDataUtil.getOrderServiceJson(mOrderSubmitRes.getOrderNO(), mOrderSubmitRes.getOrderAmount(), orderPreSubmitBean.getSkuAmount(), 0, proList);
                    GrowingIO.getInstance().track("order_service", orderServiceJson);
                }
            }
            // The order must be stored before the pay dispatch below, because each pay request
            // reads mCommitOrder; clearing the flag lets later taps pay this order instead of
            // creating another.
            mCommitOrder = mOrderSubmitRes;
            mIsChangeOrderId = false;
            switch (mPayMode) {
                case 0:
                    //微信支付
                    if (CommonUtils.isWeixinAvilible(this)) {
                        requestWeiXinPay();
                    } else {
                        ToastUtil.showMessage(getApplicationContext(), getResources().getString(R.string.order_install_app));
                    }
                    break;
                case 1:
                    //支付宝支付
                    requestAliPay();
                    break;
                case 2:
                    //银联支付
                    requestUnionPay();
                    break;
                case 3:
                    //好友代付
                    if (mCommitOrder != null) {
                        Intent intentPayfriend = new Intent(this, OrderOtherPayActivity.class);
                        intentPayfriend.putExtra("OrderSubmitRes", mCommitOrder);
                        intentPayfriend.putExtra("ComeFromOrder", false);
                        if (orderPreSubmitBean != null && orderPreSubmitBean.getWarehouseList() != null && orderPreSubmitBean.getWarehouseList().size() > 0) {
                            List<LGShopCartProBean> validProductList = orderPreSubmitBean.getWarehouseList().get(0).getValidProductList();
                            if (validProductList != null && validProductList.size() > 0) {
                                LGShopCartProBean mOrderDetailProductSingleEntity = validProductList.get(0);
                                intentPayfriend.putExtra("ProSkuPic", mOrderDetailProductSingleEntity.getMainImg());
                            }
                        }
                        startActivity(intentPayfriend);
                    }
                    break;
            }
        }
    }

    @Override
    public void orderSubmitError(String code, String message) {
        // Code "20129" shows the server message in a dialog whose button closes the screen; other
        // codes only toast the message.
        if (!TextUtils.isEmpty(code) && code.equals("20129")) {
            showCommonSingleBtDialog("温馨提示", message, getResources().getString(R.string.product_know), new CommonDialogInterface() {
                @Override
                public void doLeftOperation() {

                }

                @Override
                public void doRightOperation() {
                    finishSelfAct();
                }
            });
        } else {
            showNomalToastMessage(message);
        }
    }

    public void getLocalDefalutAddress() {
        // Reply arrives in getLocalDefalutAddressSuccess or getLocalDefalutAddressError.
        mPresenter.getLocalDefalutAddress();
    }

    @Override
    public void getLocalDefalutAddressSuccess(ShopAddressBean localDefalutAddress) {
        // A missing address or id only swaps the rows; no pricing request starts on this path.
        if (localDefalutAddress == null || TextUtils.isEmpty(localDefalutAddress.getId())) {
            rv_order_show_address.setVisibility(View.GONE);
            rv_order_add_address.setVisibility(View.VISIBLE);
        } else {
            rv_order_show_address.setVisibility(View.VISIBLE);
            rv_order_add_address.setVisibility(View.GONE);
            // The same id only refreshes the held object; a different or first address also reruns
            // pricing so freight and deductions follow the new address.
            if (orderPreSubmitBean.getShopAddressBean() != null && orderPreSubmitBean.getShopAddressBean().getId().equals(localDefalutAddress.getId())) {
                orderPreSubmitBean.setShopAddressBean(localDefalutAddress);
            } else {
                orderPreSubmitBean.setShopAddressBean(localDefalutAddress);
                orderPreSubmitCheck();
            }
            tv_order_submit_username.setText("" + localDefalutAddress.getUserName());
            tv_order_submit_phone.setText(localDefalutAddress.getUserPhone());
            tv_order_submit_address.setText("" + localDefalutAddress.getFullAddress());
            // Only the value "2" shows the default tag.
            if (!TextUtils.isEmpty(localDefalutAddress.getUaIsDefault()) && localDefalutAddress.getUaIsDefault().equals("2")) {
                tv_order_address_default.setVisibility(View.VISIBLE);
            } else {
                tv_order_address_default.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getLocalDefalutAddressError() {
        // Pricing still runs without an address so the screen can show goods and totals.
        orderPreSubmitCheck();
        rv_order_show_address.setVisibility(View.GONE);
        rv_order_add_address.setVisibility(View.VISIBLE);
    }

    /**
     * 点击输入框外部时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, focus and touch position decide through CommonUtils whether the soft
        // keyboard is closed first.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window gets the event first; the activity's own dispatch runs only when the window
        // does not consume it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume so an incomplete address can prompt again after returning from
        // another screen.
        isPopGlobal = false;
        // The default address saved as JSON is parsed with Gson only to compare its id with the
        // held address.
        String mShopAddressJson = SharedPreferenceHandler.getInstance().getString("defaultAdd", "");
        if (!TextUtils.isEmpty(mShopAddressJson)) {
            ShopAddressBean mShopAddressBean = new Gson().fromJson(mShopAddressJson, new TypeToken<ShopAddressBean>() {
            }.getType());
            if (mShopAddressBean != null) {
                if (orderPreSubmitBean != null && orderPreSubmitBean.getShopAddressBean() != null) {
                    String defaultId = mShopAddressBean.getId();
                    String shopAddId = orderPreSubmitBean.getShopAddressBean().getId();
                    // The default tag follows whether the held address is the saved default.
                    if (defaultId.equals(shopAddId)) {
                        tv_order_address_default.setVisibility(View.VISIBLE);
                    } else {
                        tv_order_address_default.setVisibility(View.GONE);
                    }
                    //地址不完整时提示
                    if (orderPreSubmitBean.getShopAddressBean().getIsFull() == 0) {
                        showGlobalDialog();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the resume logic: the dialog closes on pause and may reopen on resume.
        dismissGlobalDialog();
    }

    //=============================支付处理=============================
    /**
     * 请求微信支付参数
     */
    public void requestWeiXinPay() {
        // Nothing happens without a stored order; the Weixin request passes getOrderNos, whereas
        // the Ali and UnionPay requests pass getOrderNoList.
        if (mCommitOrder != null) {
            String mUserToken = SharedPreferenceHandler.getInstance().getString("token");
            mPresenter.requestWeiXinPay(mUserToken, mCommitOrder.getOrderNO(), mCommitOrder.getOrderNos(), mCommitOrder.getOrderAmount());
        }
    }

    @Override
    public void requestWeiXinPayParasError(String message) {
        // Failures only warn; the order stays stored for another attempt.
        showWarningToastMessage(message);
    }

    /**
     * 请求支付宝支付参数
     */
    public void requestAliPay() {
        // Same guard as the Weixin path: no stored order, no request.
        if (mCommitOrder != null) {
            String mUserToken = SharedPreferenceHandler.getInstance().getString("token");
            mPresenter.requestAliPay(mUserToken, mCommitOrder.getOrderNO(), mCommitOrder.getOrderNoList(), mCommitOrder.getOrderAmount());
        }
    }

    @Override
    public void requestAliPayParasError(String message) {
        showWarningToastMessage(message);
    }


    @Override
    public void resPaySuccess() {
        // After a completed payment the paid order is reported to GrowingIO, the payment result
        // screen opens with order, type and address, and this screen closes.
        ToastUtil.showToastMessage(OrderSubmitActivity.this, "支付已完成");
        //GIO上传订单数据
        if (mCommitOrder != null) {
            JSONObject orderServiceJson = GIOAppDataUtil.getOrderServiceJson(mCommitOrder.getOrderNO(), mCommitOrder.getOrderAmount(), orderPreSubmitBean.getSkuQuantity(), 1, null);
            GrowingIO.getInstance().track("order_service", orderServiceJson);
        }
        Intent intent = new Intent(OrderSubmitActivity.this, OrderPayActivity.class);
        intent.putExtra("OrderSubmitRes", mCommitOrder);
        intent.putExtra("openType", "NormalSubmit");
        // The order type comes from the check parameters, which the store selection may have
        // changed to 2.
        intent.putExtra("OrderType", checkResParas.getOrderType());
        intent.putExtra("ShopAddressBean", orderPreSubmitBean.getShopAddressBean());
        startActivity(intent);
        finishSelfAct();
    }

    @Override
    public void resPayCancle() {
        // Cancellation opens the order list with argument 1 and closes this screen, so the unpaid
        // order is reached from that list.
        showWarningToastMessage("支付取消");
        //跳转到订单列表
        OrderListActivity.actionActivity(this, 1);
        finishSelfAct();
    }

    @Override
    public void resPayError(String resCode) {
        // The code is not used; every failure leads to the same order list screen as a
        // cancellation.
        ToastUtil.showToastMessage(OrderSubmitActivity.this, "支付失败");
        //跳转到订单列表
        OrderListActivity.actionActivity(this, 1);
        finishSelfAct();
    }

    //银联支付
    public void requestUnionPay() {
        // Unlike the other pay requests, no user token is passed here.
        if (mCommitOrder != null) {
            mPresenter.requestUnionPay(mCommitOrder.getOrderNO(), mCommitOrder.getOrderNoList(), mCommitOrder.getOrderAmount());
        }
    }

    @Override
    public void requestUnionPayParasSuccess(String tn) {
        // An empty tn value stops the flow with a warning; otherwise UPPayAssistEx starts payment,
        // and its outcome is read in onActivityResult from the pay_result extra.
        if (!TextUtils.isEmpty(tn)) {
            UPPayAssistEx.startPay(OrderSubmitActivity.this, null, null, tn, "00");
        } else {
            showWarningToastMessage("获取银联支付信息失败");
        }
    }

    @Override
    public void requestUnionPayParasError(String message) {
        // Errors only warn; the stored order and pay mode remain for a retry.
        showWarningToastMessage(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_submit;
    }
}
