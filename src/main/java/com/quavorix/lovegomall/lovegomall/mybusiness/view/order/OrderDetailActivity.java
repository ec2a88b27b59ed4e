/*
 * Shows the detail screen for one order. It reads an order number from the launching Intent and
 * asks the presenter for that order. Each successful load rebuilds the page in updataUI: status
 * text, countdown, receiver or store block, goods list, amount rows and a bar of action buttons
 * picked by order status and type. Each button carries a numeric code, and the button click
 * listener maps that code to an action such as cancel, delete, pay, logistics, after-sale, confirm
 * receipt, buy again or refund. When those actions succeed, their callbacks reload the order, so
 * the page is redrawn from fresh data.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.growingio.android.sdk.collection.GrowingIO;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderDetailBottonBtnsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.OrderDetailGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderWareHouseDemo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCancleResonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderDetailBottnBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate.ReportEvaluateAvtivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.AfterSaleOrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ApplyAfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.LookLogisticsActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.V2_AfterSaleDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.UnitsUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.decoration.DividerNoBottonItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the view callbacks the presenter calls back into. Every request method here passes
 * straight to mPresenter, and each result arrives through the matching Success or Error method.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements IOrderDetailView {

    /**
     * Holds the last loaded order. It starts as an empty bean so initView can read its type and
     * cut state before any data arrives. getOrderDetailDataSuccess replaces it, possibly with
     * null, which is why several click branches check it for null.
     */
    private LGOrderDetailBean mOrderDetailBean = new LGOrderDetailBean();


    /**
     * Set in initData and reused for every reload, delete, cancel, confirm-receipt and refund
     * request.
     */
    private String mOrderNo="";
    /**
     * Buttons for the bottom bar, cleared and refilled by updataUI. The button adapter is built on
     * this same list in initView.
     */
    private List<OrderDetailBottnBean> mBottonList = new ArrayList<>();
    /**
     * list_reason and mOrderCancleResonBean are filled in the same order, so index i of the picker
     * text maps to the reason code at index i.
     */
    private List<OrderCancleResonBean> mOrderCancleResonBean = new ArrayList<>();
    private ArrayList<String> list_reason=new ArrayList<>();
    /**
     * Kept in step with mReasonAfterList the same way. The refund picker's selected index is
     * looked up here to get the reason code.
     */
    private ArrayList<LGAfterSaleReasonBean> mReasonAfterListBean=new ArrayList<>();
    private ArrayList<String> mReasonAfterList=new ArrayList<>();
    /**
     * Only one timer runs at a time: updataUI cancels the previous one before it may start a new
     * one, and onDestroy cancels it.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Server time minus device time from the last load, in ms. Adding it to the device clock
     * estimates server time; for example, server 1,000,500 and device 1,000,000 give 500.
     */
    private long mRealTimeDiff =0;
    /**
     * Time of the last accepted cancel tap, used to ignore further cancel taps within 2000 ms.
     */
    private long lastClickBackTime = 0;
    /**
     * Starts this screen for one order. The extra key must match the one read in initData.
     */
    public static void actionActivity(Context context,String orderId){
        Intent intent=new Intent(context,OrderDetailActivity.class);
        intent.putExtra("order_detail_order_no_key",orderId);
        context.startActivity(intent);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Sets up both lists before any data is loaded. The goods adapter gets an empty list plus the
     * empty bean's type and cut state; updataUI later passes the real values through setData. The
     * button list scrolls horizontally.
     */
    @Override
    protected void initView() {
        setTitle("订单详情");
        // Right title-bar icon; tapping it lands in onRightText, which opens the customer chat.
        setRight(R.mipmap.apply_aftersale_customer_img,"",R.color.color_ff_ff_ff);
        recyGoods.setHasFixedSize(true);
        recyGoods.setLayoutManager(new LinearLayoutManager(this));
        recyGoods.addItemDecoration(new DividerNoBottonItemDecoration(this,0,R.color.color_ef_ef_ef));
        mOrderDetailGoodsAdapter=new OrderDetailGoodsAdapter(this,new ArrayList<>(),1,mOrderDetailBean.getOrderType(),mOrderDetailBean.getCutState());
        recyGoods.setAdapter(mOrderDetailGoodsAdapter);
        recy_btn_detail_list.setHasFixedSize(true);
        recy_btn_detail_list.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mOrderDetailBottonBtnsAdapter =new OrderDetailBottonBtnsAdapter(this,mBottonList);
        recy_btn_detail_list.setAdapter(mOrderDetailBottonBtnsAdapter);
    }


    /**
     * Starts two independent requests: the order detail, and the after-sale reason list for
     * service type 0 that the refund picker (button code 8) shows. If the reason request has not
     * finished when the refund button is tapped, that picker opens with no items.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mOrderNo = getIntent().getStringExtra("order_detail_order_no_key");
        getOrderDetailData(mOrderNo);
        getAfterReasonData(0);
    }



    /**
     * Reloads whenever the screen returns after being stopped. This makes changes made on screens
     * opened from here, such as payment, after-sale or evaluation, show up on this page.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getOrderDetailData(mOrderNo);
    }

    /**
     * Records a custom_service event with both analytics trackers, then opens the online
     * customer-service chat. onViewClicked does the same for the contact views on the page.
     */
    @Override
    public void onRightText(View v) {
        //统计在线客服
        JSONObject storeIDJson = GIOAppDataUtil.getCustomServiceJson("", "", "", "4");
        GrowingIO.getInstance().track("custom_service", storeIDJson);
        StateDataHandel.getInstance().track("custom_service", storeIDJson);
        Ntalker.getInstance().startChat(this, "YOUR_NTALKER_SETTING_ID", "在线客服", "", "", null);
    }



    @Override
    protected void initLisenners() {
        // Pull-to-refresh reloads the order. Both getOrderDetailDataSuccess and
        // getOrderDetailDataError call finishRefresh, so the indicator stops either way.
        sr_order_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getOrderDetailData(mOrderNo);
            }
        });

        tv_order_no_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order number as shown on screen, which updataUI sets from the bean.
                // Before the first load, it copies whatever text the layout holds.
                ClipboardManager clipboard = (ClipboardManager) OrderDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", tvOrderNumber.getText().toString());
                clipboard.setPrimaryClip(clip);
                //复制后弹出Toast提示复制成功
                showNomalToastMessage("已复制订单号到剪贴板");
            }
        });

        // The position values tested here are the numbers passed as the second argument of each
        // OrderDetailBottnBean in updataUI: 1 cancel, 2 delete, 3 pay, 4 logistics, 5 after-sale,
        // 6 confirm receipt, 7 buy again, 8 refund, 9 after-sale in progress, 10 traveller, 11 and
        // 12 vouchers, 13 evaluate.
        mOrderDetailBottonBtnsAdapter.setOnItemClickListener(new OrderDetailBottonBtnsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position==1){//取消订单
                    if (mOrderDetailBean != null) {
                        // Accepts a cancel tap only if more than 2000 ms have passed since the
                        // last accepted one. For example, taps at t=10,000 and t=11,500 send one
                        // request; a third tap at t=12,100 is 2,100 ms after the accepted one and
                        // sends another.
                        if(TimeUtils.date2Millis(new Date()) - lastClickBackTime >2000){//防止重复点击
                            lastClickBackTime = TimeUtils.date2Millis(new Date());
                            // Fetches cancel reasons for this order type. The reply reaches
                            // getOrderCancleDataSuccess, which opens the reason picker.
                            getOrderCancleData("" + mOrderDetailBean.getOrderType());
                        }
                    }

                }else if(position==2){//删除订单
                    // Deletion asks for confirmation first. Only the right button sends the
                    // request, and success closes the screen.
                    showCommonContentDialog("","确定要删除当前订单吗？", "取消", "确定", new CommonDialogInterface() {
                        @Override
                        public void doRightOperation() {
                            getDelectOrderNo(mOrderNo);
                        }

                        @Override
                        public void doLeftOperation() {

                        }
                    });
                }else if(position==3){//立即支付
                    if (mOrderDetailBean == null) {
                        return;
                    }
                    // Compares estimated server time (device time plus mRealTimeDiff) with the
                    // expiry, so the device clock alone does not decide. For example, device
                    // 1,000,000, offset 500 and expiry 1,000,400 give 1,000,500 > 1,000,400, so it
                    // warns and reloads instead of paying.
                    if(new Date().getTime()+mRealTimeDiff >mOrderDetailBean.getOrderExpirationTime()){
                        showWarningToastMessage("该订单已过期，请重新下单！");
                        getOrderDetailData(mOrderNo);
                        return;
                    }

                    // An order flagged isSuit 1 is not paid from here; only a warning is shown.
                    if (mOrderDetailBean.getIsSuit() == 1) {
                        //套装商品
                        showWarningToastMessage("该商品为套装商品，需与套装内其它商品一起付款");

                    } else {

                        // Packs what the payment screen needs: the order numbers, expiry, real
                        // payable amount and type, plus the receiver, the product list and a
                        // display total.
                        OrderSubmitRes mOrderSubmitRes = new OrderSubmitRes();
                        mOrderSubmitRes.setOrderNO(mOrderDetailBean.getOrderNo());
                        mOrderSubmitRes.setOrderNos(mOrderDetailBean.getOrderNos());
                        mOrderSubmitRes.setOrderExpirationTime(mOrderDetailBean.getOrderExpirationTime());
                        mOrderSubmitRes.setOrderAmount(mOrderDetailBean.getRealpayAmount());
                        mOrderSubmitRes.setOrderType(mOrderDetailBean.getOrderType());

                        Intent intent = new Intent(OrderDetailActivity.this, OrderPayActivity.class);
                        intent.putExtra("ComeFromOrder", true);
                        intent.putExtra("OrderSubmitRes", mOrderSubmitRes);
                        ShopAddressBean mShopAddressBean = new ShopAddressBean();
                        mShopAddressBean.setUserName(mOrderDetailBean.getReceiverName());
                        mShopAddressBean.setUserPhone(mOrderDetailBean.getReceiverMobile());
                        mShopAddressBean.setFullAddress(mOrderDetailBean.getReceiveAddress());
                        intent.putExtra("ShopAddressBean", mShopAddressBean);
                        List<LGProductBean> mLGProductBeanList = mPresenter.getAllProductList(mOrderDetailBean);
                        // The total passed here is goods amount plus freight, separate from the
                        // real payable amount set on OrderSubmitRes; for example, 100.0 + 8.0
                        // gives 108.0.
                        float amount= mOrderDetailBean.getSkuAmount() + mOrderDetailBean.getFreightAmount();
                        intent.putExtra("LGProductBeanList", (Serializable) mLGProductBeanList);
                        intent.putExtra("OrderTotalAmount", amount);
                        intent.putExtra("VirtualProductCategory",""+mOrderDetailBean.getVirtualProductCategory());
                        // Passes the first SKU's main image as the product picture, and only when
                        // the warehouse holds at least one SKU.
                        if (mOrderDetailBean != null && mOrderDetailBean.getPageWarehouseDTO() != null &&
                                mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos() != null &&
                                mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos().size() > 0) {
                            ArrayList<LGOrderWareHouseDemo> mPageOrderSkuDtos = mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos();
                            if (mPageOrderSkuDtos!=null&&mPageOrderSkuDtos.size()>0){
                                intent.putExtra("ProSkuPic",mPageOrderSkuDtos.get(0).getMainImg());
                            }
                        }


                        startActivity(intent);
                    }
                }else if(position==4 && mOrderDetailBean != null){//查看物流
                    LookLogisticsActivity.actionActivity(OrderDetailActivity.this,mOrderDetailBean.getId(),"");
                }else if(position==5){//去售后
                    openActivityAfterSale();
                }else if(position==6){//确认收货
                    showCommonContentDialog("", "要确认收货吗？", "取消", "确定", new CommonDialogInterface() {
                        @Override
                        public void doRightOperation() {
                            getOrderReceiveOrderData(mOrderNo);
                        }

                        @Override
                        public void doLeftOperation() {

                        }
                    });
                }else if(position==7){//再次购买
                    if (mOrderDetailBean == null) {
                        return;
                    }

                    // The presenter turns this order's items into a new checkout request. A null
                    // result or an empty SKU list shows the expired toast instead of opening
                    // checkout.
                    OrderCheckResPara mOrderCheckResPara = mPresenter.calculateOrderProductsParas(mOrderDetailBean);
                    if (mOrderCheckResPara != null && mOrderCheckResPara.getSkuList() != null && mOrderCheckResPara.getSkuList().size()!=0) {
                        mOrderCheckResPara.setOrderType(mOrderDetailBean.getOrderType());
                        Intent intent = new Intent(OrderDetailActivity.this, OrderSubmitActivity.class);
                        intent.putExtra("OrderCheckResPara", mOrderCheckResPara);
                        startActivity(intent);
                    }else{
                        showNomalToastMessage("此订单商品已过期");
                    }

                }else if(position==8){//退款
                    // Opens the refund reason picker, whose items were filled by
                    // getAfterReasonDataSuccess.
                    showReasonAfterSelect();
                }else if(position==9){//售后中
                    showNomalToastMessage("售后中");
                } else if(position==10 && mOrderDetailBean != null){//出行人
                    // With no traveller recorded yet (flag 0), opens the add screen; otherwise
                    // opens the list screen. Both are keyed by order id.
                    if(mOrderDetailBean.getIsHasOrderUser()==0){
                        Intent intent = new Intent(OrderDetailActivity.this, AddTravPersonActivity.class);
                        intent.putExtra("OrderId", mOrderDetailBean.getId());
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(OrderDetailActivity.this, TravelPersonActivity.class);
                        intent.putExtra("OrderId", mOrderDetailBean.getId());
                        startActivity(intent);
                    }
                } else if(position==11 && mOrderDetailBean != null){ //兑换券
                    // Codes 11 and 12 open the same voucher screen. updataUI uses 11 for status 5
                    // and 12 for completed type 7 orders.
                    Intent intent = new Intent(OrderDetailActivity.this, MyVoucherActivity.class);
                    intent.putExtra("orderId", mOrderDetailBean.getId());
                    intent.putExtra("orderNo", mOrderDetailBean.getOrderNo());
                    startActivity(intent);
                } else if(position==12 && mOrderDetailBean != null){ //兑换券
                    Intent intent = new Intent(OrderDetailActivity.this, MyVoucherActivity.class);
                    intent.putExtra("orderId", mOrderDetailBean.getId());
                    intent.putExtra("orderNo", mOrderDetailBean.getOrderNo());
                    startActivity(intent);
                } else if(position==13 && mOrderDetailBean != null){ //去评论
                    Intent intent = new Intent(OrderDetailActivity.this, ReportEvaluateAvtivity.class);
                    intent.putExtra("orderId", mOrderDetailBean.getId());
                    startActivity(intent);
                }


            }
        });

        mOrderDetailGoodsAdapter.setOnItemClickListener(new OrderDetailGoodsAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClick(View view) {

            }

            @Override
            public void setOnItemSeviceClick(View view,String wareHouseId,String skuId) {
                // A per-item after-sale tap opens the after-sale detail for that warehouse and SKU
                // of this order.
                V2_AfterSaleDetailActivity.actionStartActivity(OrderDetailActivity.this,mOrderDetailBean.getId(),wareHouseId,skuId,mOrderNo,false);
            }

            @Override
            public void cardCouponAFS(String orderViewItemIds, String skuId, String orderItemId) {

            }
        });

    }

    /**
     * Both contact views share one action: track the custom_service event and open the customer
     * chat, the same as the title-bar icon.
     */
    @OnClick({R.id.imgv_contact_customer,R.id.tv_contact_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_customer:
            case R.id.imgv_contact_customer:
                    //统计在线客服
                    JSONObject storeIDJson = GIOAppDataUtil.getCustomServiceJson("", "", "", "4");
                    GrowingIO.getInstance().track("custom_service", storeIDJson);
                    StateDataHandel.getInstance().track("custom_service", storeIDJson);
                    Ntalker.getInstance().startChat(this, "YOUR_NTALKER_SETTING_ID", "在线客服", "", "", null);
                    break;
        }
    }

    /**
     * Rebuilds the whole page from one order. On the load path it receives the same object held in
     * mOrderDetailBean, so the mixed reads of bean and mOrderDetailBean below see the same values.
     * Steps run in this order: address or store block, reset of countdown and pay line, a status
     * switch that sets text and fills mBottonList, then the button bar, remark, goods, times and
     * amount rows, and finally a scroll to the top.
     */
    public  void updataUI(LGOrderDetailBean bean) {
        if (bean == null) {
            return;
        }
        //订单类型为7时隐藏收货地址和门店信息
        if(mOrderDetailBean.getOrderType()==7){
            findViewById(R.id.rl_shop_call).setVisibility(View.GONE);
            findViewById(R.id.rl_no_shop).setVisibility(View.GONE);
        }else {
            if(bean.getStoreDto() == null){
                findViewById(R.id.rl_shop_call).setVisibility(View.GONE);
                findViewById(R.id.rl_no_shop).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.tv_name)).setText(bean.getReceiverName());
                ((TextView)findViewById(R.id.tv_address)).setText(getResources().getString(R.string.order_detail_address)+bean.getReceiveAddress());
                // This placeholder is shown when the receiver mobile is empty. A non-empty number
                // is passed through TempUtils.getproguardString with the same pattern before
                // display.
                String phoneStr = "xxx****xxxx";
                if (!TextUtils.isEmpty(bean.getReceiverMobile())){
                    phoneStr = TempUtils.getproguardString(bean.getReceiverMobile(),"xxx****xxxx");
                }
                ((TextView)findViewById(R.id.tv_phone)).setText(phoneStr);
            }else{
                findViewById(R.id.rl_shop_call).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_no_shop).setVisibility(View.GONE);
                // Each store field is set only when non-empty, so an empty field keeps the text it
                // showed before.
                if(!TextUtils.isEmpty(bean.getStoreDto().getStoreName())) {
                    ((TextView)findViewById(R.id.tv_shop_name)).setText(bean.getStoreDto().getStoreName());
                }

                if(!TextUtils.isEmpty(bean.getStoreDto().getStorePhone())){
                    ((TextView)findViewById(R.id.tv_shop_phone)).setText(bean.getStoreDto().getStorePhone());
                }

                if(!TextUtils.isEmpty(bean.getStoreDto().getStoreAddress())){
                    ((TextView)findViewById(R.id.tv_shop_address)).setText(bean.getStoreDto().getStoreAddress());
                }
            }

        }





        // Clears the countdown text and hides the pay line before the switch, because only some
        // statuses set them again. Without this, a reload after payment could keep the old
        // countdown or pay amount on screen.
        tv_left_time.setText("");
        tv_need_pay.setText("");
        line_need_pay.setVisibility(View.GONE);

        // Cancels the timer from an earlier load so two timers never write to tv_left_time. A new
        // timer starts only for statuses 1 and 3 when time is left.
        if(myCountDownTimer!=null){
            myCountDownTimer.cancel();
        }
        Date mdate = new Date();
        mRealTimeDiff =bean.getCurrentTime()-mdate.getTime();

        // The list is rebuilt from empty on each load, in the order the buttons appear.
        mBottonList.clear();
        switch (bean.getOrderStatus()){
            // Awaiting payment: counts down to the payment expiry in minutes and seconds, shows
            // the amount to pay, and offers cancel (1) and pay (3).
            case 1://等待付款
                imgv_order_state.setVisibility(View.VISIBLE);
                imgv_order_state.setImageResource(R.mipmap.order_detail_time);
                tv_order_state.setText("等待付款");
                tv_order_detail_total_money.setText("待付金额:");
                tvPrice.setText("¥ "+TempUtils.setDiffDianPriceThrousSize(bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px28)));
                tv_left_time.setTextSize(UnitsUtil.px2dip(getResources().getDimensionPixelOffset(R.dimen.px30)));
                // Remaining time is measured between two server times from the same response, so
                // the device clock does not affect it. For example, expiry 1,800,000 and current 0
                // start a 30-minute countdown.
                long time = bean.getOrderExpirationTime()- bean.getCurrentTime();

                if(time>0){
                    myCountDownTimer=new MyCountDownTimer(time,1000,false);
                    myCountDownTimer.start();
                }else{
                    tv_left_time.setText("订单已过最后付款期限");
                }
                //底部显示部分
                line_need_pay.setVisibility(View.VISIBLE);
                tv_need_pay.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(
                            bean.getRealpayAmount(),
                            getResources().getDimensionPixelOffset(R.dimen.px28)));
                mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_cancle_order),1));
                mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_immed_pay),3));
                break;
            // Cancelled: offers delete (2) and buy again (7), except for type 7 orders, which get
            // no buttons.
            case 11://订单已取消
                imgv_order_state.setVisibility(View.GONE);
                tv_order_state.setText("订单已取消");
                tv_order_detail_total_money.setText("待付金额:");
                tvPrice.setText("¥ "+ TempUtils.getDifferentSizePriceThrousStrLabel(
                        bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));
                //订单类型为7时，不显示删除也不显示再次购买
                if(mOrderDetailBean.getOrderType()!=7){
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_delect_order),2));
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_buy_again),7));
                }
                break;
            // Awaiting shipment: the only possible button is refund (8). It is offered when no
            // after-sale is open (isAftersales 0) and the type is none of 3, 6, 7 or 8.
            case 2://等待发货
                imgv_order_state.setVisibility(View.GONE);
                tv_order_state.setText("等待发货");
                tv_order_detail_total_money.setText("实付金额:");
                tvPrice.setText("¥ "+ TempUtils.getDifferentSizePriceThrousStrLabel(
                        bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));
                tv_left_time.setTextSize(UnitsUtil.px2dip(getResources().getDimensionPixelOffset(R.dimen.px24)));
                //底部显示部分
                //售后期间不得申请退款
                if(bean.getOrderType()!=7){
                    if(bean.getIsAftersales()==0 &&
                            bean.getOrderType()!=6
                            && mOrderDetailBean.getOrderType()!=3
                            && bean.getOrderType()!=8){
                        mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_refund_money),8));
                    }
                }
                break;
            // Awaiting receipt: counts down to expected delivery in days, or in hours and minutes,
            // with isDay true. Type 7 orders get no buttons. Other types get logistics (4) and
            // confirm (6), preceded by after-sale (5) when the type is not 3, 6 or 8, a warehouse
            // is present and the presenter's isAfterSaleValid accepts the SKUs.
            case 3://等待收货
                imgv_order_state.setVisibility(View.VISIBLE);
                imgv_order_state.setImageResource(R.mipmap.order_detail_time);
                tv_order_state.setText("等待收货");
                tv_order_detail_total_money.setText("实付金额:");
                tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(
                        bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));
                tv_left_time.setTextSize(UnitsUtil.px2dip(getResources().getDimensionPixelOffset(R.dimen.px30)));

                long time2 = bean.getExpectedDeliveryTime()- bean.getCurrentTime();
                if(time2>0){
                    myCountDownTimer=new MyCountDownTimer(time2,1000,true);
                    myCountDownTimer.start();
                }else{
                    tv_left_time.setText("订单已经自动确认收货");
                }

                //底部显示部分
                if(bean.getOrderType()!=7) {
                    if(mOrderDetailBean.getPageWarehouseDTO() != null){
                        if(mOrderDetailBean.getOrderType()!=6
                                && mOrderDetailBean.getOrderType()!=3
                                && mOrderDetailBean.getOrderType()!=8){
                            if(mPresenter.isAfterSaleValid(mOrderDetailBean.getOrderStatus(),bean.getPageWarehouseDTO().getPageOrderSkuDtos())){
                                mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_apply_for), 5));
                            }
                        }
                    }
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_look_logistics),4));
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_confirm),6));
                }

                break;
            // Completed: shows the success icon and the deal-success string.
            case 4://订单完成
                imgv_order_state.setVisibility(View.VISIBLE);
                imgv_order_state.setImageResource(R.mipmap.order_detail_success);
                tv_order_state.setText(getResources().getString(R.string.order_deal_success));
                tv_order_detail_total_money.setText("实付金额:");
                tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));

                //确认收货7天后可删除订单
                if(bean.getConfirmTime()>0&& bean.getConfirmTime()+7*24*60*60*1000<bean.getCurrentTime()){
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_delect_order),2));
                }

                // Type 7 orders get after-sale via isAfterSaleValid3, the traveller button when
                // virtual product category is 2, and the voucher button with code 12. Other types
                // get after-sale via isAfterSaleValid2 (never for types 3, 6 or 8), then logistics
                // and buy again. Any type gets evaluate (13) while not yet evaluated.
                if(mOrderDetailBean.getOrderType()==7){
                    if(mOrderDetailBean.getPageWarehouseDTO() != null) {
                        if (mPresenter.isAfterSaleValid3(bean,bean.getPageWarehouseDTO().getPageOrderSkuDtos())){
                            mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_apply_for),5));
                        }
                    }
                    if (mOrderDetailBean.getVirtualProductCategory() == 2 ) {
                        mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_driver_person),10));
                    }
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_my_coupon),12));

                }else{
                    if(mOrderDetailBean.getPageWarehouseDTO() != null) {
                        if(mOrderDetailBean.getOrderType()!=6
                                && mOrderDetailBean.getOrderType()!=3
                                && bean.getOrderType()!=8){
                            if(mPresenter.isAfterSaleValid2(bean,bean.getPageWarehouseDTO().getPageOrderSkuDtos())) {
                                mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_apply_for), 5));
                            }
                        }
                    }
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_look_logistics),4));
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_buy_again),7));

                }
                if (mOrderDetailBean.getIsEvaluationed() == 0) {
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_to_eval), 13));
                }
                break;
            // To be used: after-sale only for type 7 orders accepted by isAfterSaleValid3, the
            // traveller button when category is 2, and always the voucher button with code 11.
            case 5://待使用
                imgv_order_state.setVisibility(View.GONE);
                tv_order_state.setText("待使用");
                tv_order_detail_total_money.setText("实付金额:");
                tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));

                if(mOrderDetailBean.getPageWarehouseDTO() != null) {
                    if(mOrderDetailBean.getOrderType()==7){
                        if (mPresenter.isAfterSaleValid3(bean,bean.getPageWarehouseDTO().getPageOrderSkuDtos())){
                            mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_apply_for),5));
                        }
                    }
                }
                if(mOrderDetailBean.getVirtualProductCategory() == 2 ){
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_driver_person),10));
                }
                mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_my_coupon),11));
                break;
            // Refund requested and after-sale in progress (22) set only the text and amount. With
            // no buttons added, the bar is hidden.
            case 21://申请退款中
                imgv_order_state.setVisibility(View.GONE);
                tv_order_state.setText("申请退款中");
                tv_order_detail_total_money.setText("实付金额:");
                tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getRealpayAmount(),
                            getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            case 22://售后进行中
                imgv_order_state.setVisibility(View.GONE);
                tv_order_state.setText("售后进行中");
                tv_order_detail_total_money.setText("实付金额:");
                tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
            // Closed: offers delete and buy again, except for type 7 orders.
            case 23://交易关闭
                imgv_order_state.setVisibility(View.GONE);
                tv_order_state.setText("交易关闭");
                tv_order_detail_total_money.setText("实付金额:");
                tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));
                if(mOrderDetailBean.getOrderType()!=7) {
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_delect_order),2));
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_buy_again),7));
                }
                break;
            // Transaction complete: same buttons as the closed status.
            case 24://交易完成
                imgv_order_state.setVisibility(View.GONE);
                tv_order_state.setText("交易完成");
                tv_order_detail_total_money.setText("实付金额:");
                tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));
                if(mOrderDetailBean.getOrderType()!=7) {
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_delect_order),2));
                    mBottonList.add(new OrderDetailBottnBean(getString(R.string.order_detail_buy_again),7));
                }
                break;
            // Unknown status: only the price is set; the state text and icon keep whatever they
            // showed before.
            default:
                tvPrice.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getRealpayAmount(),
                        getResources().getDimensionPixelOffset(R.dimen.px30)));
                break;
        }
        // An empty button list hides the whole bar without passing the empty list to the adapter.
        if(mBottonList!=null && mBottonList.size()>0){
            line_botton.setVisibility(View.VISIBLE);
            mOrderDetailBottonBtnsAdapter.setData(mBottonList);
        }else{
            line_botton.setVisibility(View.GONE);
        }



        if(!TextUtils.isEmpty(bean.getRemark())){
            tv_remark.setText(bean.getRemark());
            ll_remark.setVisibility(View.VISIBLE);
        }else{
            ll_remark.setVisibility(View.GONE);
        }

        // Without a warehouse, the supplier name and goods list keep their previous content.
        if(bean.getPageWarehouseDTO() != null) {
            tv_supplier_name.setText(bean.getPageWarehouseDTO().getWarehouseName());
            recyGoods.setHasFixedSize(true);
            mOrderDetailGoodsAdapter.setData(bean.getPageWarehouseDTO().getPageOrderSkuDtos(), bean.getOrderStatus(), bean.getOrderType(), bean.getCutState());
        }

        tvOrderNumber.setText(""+ bean.getOrderNo());
        tvTimeMakeOrder.setText(""+ TimeUtils.timeStampToyyMMDDHHmmss(bean.getOrderTime()));
        // The pay-time and confirm-time rows appear only when their timestamp is positive.
        if(bean.getPayTime()>0){
            tvTimePayMoney.setText(""+ TimeUtils.timeStampToyyMMDDHHmmss(bean.getPayTime()));
            line_TimePayMoney.setVisibility(View.VISIBLE);
        }else{
            line_TimePayMoney.setVisibility(View.GONE);
        }
        // The shipping-time row is hidden for every order.
        tvTimeSendGoods.setText("发货时间");
        line_TimeSendGoods.setVisibility(View.GONE);

        if(bean.getConfirmTime()>0){
            tvTimeCloseDeal.setText(""+ TimeUtils.timeStampToyyMMDDHHmmss(bean.getConfirmTime()));
            line_TimeCloseDeal.setVisibility(View.VISIBLE);
        }else{
            line_TimeCloseDeal.setVisibility(View.GONE);
        }

        //商品金额
        if(bean.getSkuAmount()>0){
            tv_total_amount.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getSkuAmount(),
                    getResources().getDimensionPixelOffset(R.dimen.px28)));
            line_total_amount.setVisibility(View.VISIBLE);
        }else{
            line_total_amount.setVisibility(View.GONE);
        }

        //优惠金额
        tv_discount_amount.setText("待定");
        line_discount_amount.setVisibility(View.GONE);

        //活动优惠金额
        if(bean.getActivityAmount()>0){
            tv_activity_amount.setText(TempUtils.getDifferentSizePriceThrousStrLabel(bean.getActivityAmount(),
                    getResources().getDimensionPixelOffset(R.dimen.px28)));
            line_activity_amount.setVisibility(View.VISIBLE);
        }else{
            line_activity_amount.setVisibility(View.GONE);
        }

        //佣金金额
        if(bean.getBrokerageAmount()>0){
            tv_commission_amount.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getBrokerageAmount(),
                    getResources().getDimensionPixelOffset(R.dimen.px28)));
            line_commission_amount.setVisibility(View.VISIBLE);
        }else{
            line_commission_amount.setVisibility(View.GONE);
        }


        //油卡金额
        if(bean.getOilAmount()>0){
            // The oil card amount arrives in hundredths and is divided by 100. It is then rounded
            // half-up to 2 decimals through the float's decimal string; for example, 1234 becomes
            // 12.34.
            float amount = bean.getOilAmount()/100F;
            float fflotAmount = new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tv_oil_amount.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(fflotAmount,
                    getResources().getDimensionPixelOffset(R.dimen.px28)));
            line_oil_amount.setVisibility(View.VISIBLE);
        }else{
            line_oil_amount.setVisibility(View.GONE);
        }


        //红包金额
        if(bean.getRedpacketAmount()>0){
            // The red packet amount uses the same hundredths conversion and two-decimal rounding
            // as the oil card amount.
            float amount = bean.getRedpacketAmount()/100F;
            float fflotAmount = new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tv_redpacket_amount.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(fflotAmount,
                    getResources().getDimensionPixelOffset(R.dimen.px28)));
            line_redpacket_amount.setVisibility(View.VISIBLE);
        }else{
            line_redpacket_amount.setVisibility(View.GONE);
        }


        //积分金额
         if(bean.getPointsAmount()>0){

             // The points amount is divided by 1, so it is taken as already in currency units;
             // only the two-decimal rounding applies. For example, 5 becomes 5.0.
             float amount = bean.getPointsAmount() / 1F;
             float fflotAmount = new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
             tv_points_amount.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(fflotAmount,
                     getResources().getDimensionPixelOffset(R.dimen.px28)));
             line_points_amount.setVisibility(View.VISIBLE);
         }else{
             line_points_amount.setVisibility(View.GONE);
         }


        //邮费
        if(bean.getFreightAmount()>0){
            tv_freight_amount.setText("¥ "+TempUtils.getDifferentSizePriceThrousStrLabel(bean.getFreightAmount(),
                    getResources().getDimensionPixelOffset(R.dimen.px28)));
            line_freight_amount.setVisibility(View.VISIBLE);
        }else{
            line_freight_amount.setVisibility(View.GONE);
        }

        //佣金税费
        if(bean.getBrokerageTax()>0){
            // The tax is shown as a deduction from the commission account, in parentheses with a
            // minus sign.
            tv_user_income_tax.setText("(佣金账户-¥ "+
                    TempUtils.getDifferentSizePriceThrousStrLabel(bean.getBrokerageTax(),
                    getResources().getDimensionPixelOffset(R.dimen.px28))+")");
            line_user_income_tax.setVisibility(View.VISIBLE);
        }else{
            line_user_income_tax.setVisibility(View.GONE);
        }



        // Returns the page to the top after every render, including pull-to-refresh and reloads
        // after an action.
        scrollView.scrollTo(0,0);
        scrollView.smoothScrollTo(0,0);

    }


    /**
     * Sends the detail request; the result arrives in getOrderDetailDataSuccess or
     * getOrderDetailDataError.
     */
    public void getOrderDetailData(String tcode) {
        mPresenter.getOrderDetailData(tcode);
    }

    /**
     * Ends the refresh animation at once, then stores the result even when it is null. A null
     * result skips rendering and leaves the old views in place, and the click branches that check
     * for null then do nothing.
     */
    @Override
    public void getOrderDetailDataSuccess(LGOrderDetailBean mOrderDetailBean) {
        sr_order_detail_refresh.finishRefresh(0);
        this.mOrderDetailBean=mOrderDetailBean;
        if (this.mOrderDetailBean == null) {
            return;
        }
        updataUI(this.mOrderDetailBean);
    }

    @Override
    public void getOrderDetailDataError(String error) {
        showNomalToastMessage(error);
        sr_order_detail_refresh.finishRefresh(0);
    }


    public void getOrderCancleData(String type) {
        mPresenter.getOrderCancleData(type);
    }


    @Override
    public void getOrderCancleDataSuccess(List<OrderCancleResonBean> orderCancleResonBean) {
        // Rebuilds both cancel-reason lists in the same order, then opens the picker only if at
        // least one reason came back.
        list_reason.clear();
        mOrderCancleResonBean.clear();
        mOrderCancleResonBean.addAll(orderCancleResonBean);
        for (int i = 0; mOrderCancleResonBean != null && i < mOrderCancleResonBean.size(); i++) {
            list_reason.add(mOrderCancleResonBean.get(i).getDesc());
        }
        if (list_reason != null && list_reason.size() > 0) {
            showReasonSelect();
        }
    }

    @Override
    public void getOrderCancleDataError(String error) {
        ToastUtil.showToastMessage(this, error);
    }



    /**
     * Sends a refund request with the chosen reason code; the two trailing arguments are empty
     * strings.
     */
    public void requestRefundMoney(String orderNo, String orderId, int serviceReason) {
       mPresenter.requestRefundMoney( orderNo,  orderId,  serviceReason, "", "");
    }

    @Override
    public void requestRefundMoneySuccess(String mAfterSaleApplyResBean) {
        // On success, opens the after-sale application detail with the returned string.
        ApplyAfterSaleDetailActivity.actionActivity(OrderDetailActivity.this,mAfterSaleApplyResBean);
    }

    @Override
    public void requestRefundMoneyError(String error) {
        // On failure, shows the error, starts the refresh indicator and reloads the order.
        showNomalToastMessage(error);
        sr_order_detail_refresh.autoRefresh();
        getOrderDetailData(mOrderNo);
    }


    private OptionsPickerView mOptionsPickerView;
    private void showReasonSelect() {
        // Cancel reason picker. The chosen index selects the code from mOrderCancleResonBean,
        // which lines up with list_reason.
        mOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                getCancleOrder(mOrderNo,mOrderCancleResonBean.get(options1).getCode());

            }
        }).setSubmitColor(getResources().getColor(R.color.color_F2_64_64))//确定按钮文字颜色
        .setCancelColor(getResources().getColor(R.color.color_F2_64_64))//取消按钮文字颜色
        .isCenterLabel(false) //是否只显示中间的label文字，设置为false，label文字将在三个wheelView上分别显示
        .setLabels("","","").build();
        mOptionsPickerView.setPicker(list_reason);//一级选择器
        mOptionsPickerView.show();
    }

    private void showReasonAfterSelect() {
            // Refund reason picker built from mReasonAfterList. A new picker is made on each call,
            // and the last one is kept so onDestroy can dismiss it.
            mReasonAfterPickerView = new OptionsPickerView.Builder(this,
                    new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Only an index that exists in mReasonAfterListBean is used to read a reason
                    // code.
                    if(options1<mReasonAfterListBean.size()) {
                        requestRefundMoneyDialog(mReasonAfterListBean.get(options1).getCode());
                    }
                }
            }).setSubmitColor(getResources().getColor(R.color.color_F2_64_64))//确定按钮文字颜色
            .setCancelColor(getResources().getColor(R.color.color_F2_64_64))//取消按钮文字颜色
            .isCenterLabel(false) //是否只显示中间的label文字，设置为false，label文字将在三个wheelView上分别显示
            .setLabels("","","").build();
            mReasonAfterPickerView.setPicker(mReasonAfterList);//一级选择器
            mReasonAfterPickerView.show();
    }

    /**
     *
     * @param serviceCode 使用售后原因
     */
    public void requestRefundMoneyDialog(int serviceCode) {
        // Asks for confirmation first. The right button sends the refund with this order's number,
        // its id and the chosen reason code.
        showCommonContentDialog("温馨提示", getResources().getString(R.string.order_detail_refund_dialog_content_msg), "取消", "申请退款", new CommonDialogInterface() {

            @Override
            public void doRightOperation() {
                Log.e("OrderDetail", "---orderNo----" + mOrderNo);
                Log.e("OrderDetail", "---orderId----" + mOrderDetailBean.getId());
                Log.e("OrderDetail", "---serviceReason----" + serviceCode);
                requestRefundMoney(mOrderNo, mOrderDetailBean.getId(),serviceCode);

            }

            @Override
            public void doLeftOperation() {

            }
        });
    }

    public void getOrderReceiveOrderData(String orderId) {
        mPresenter.getOrderReceiveOrderData(orderId);
    }

    @Override
    public void getOrderReceiveOrderDataSuccess(String result) {
         // After receipt is confirmed, starts the refresh indicator and reloads, which moves the
         // page to the new status.
         sr_order_detail_refresh.autoRefresh();
         getOrderDetailData(mOrderNo);
    }

    @Override
    public void getOrderReceiveOrderDataError(String error) {
        showNomalToastMessage(error);
    }



    /**
     * 删除订单
     * @param orderId
     */
    public void getDelectOrderNo(String orderId) {
        // Deletes by the value passed in, which the delete dialog sets to mOrderNo. Success closes
        // this screen.
        mPresenter.getDelectOrderNo(orderId);
    }

    @Override
    public void getDelectOrderNoSuccess(String result) {
        // The order is gone, so the screen closes instead of reloading.
        finish();
    }

    @Override
    public void getDelectOrderNoError(String error) {
        showNomalToastMessage(error);
    }


    /**
     * 取消订单
     * @param orderNo 订单号
     * @param cancelReason 取消原因
     */
    public void getCancleOrder(String orderNo, int cancelReason) {
        // Cancels with the reason code chosen in the cancel picker.
        mPresenter.getCancleOrder( orderNo,  cancelReason);
    }

    @Override
    public void getCancleOrderSuccess(String result) {
        // Shows the server's message, then reloads so the page reflects the cancelled state.
        ToastUtil.showToastMessage(this,""+result);
        sr_order_detail_refresh.autoRefresh();
        getOrderDetailData(mOrderNo);
    }

    @Override
    public void getCancleOrderError(String error) {
       showNomalToastMessage(error);
    }


    public void getAfterReasonData(int serviceType) {
        // Loads after-sale reasons for one service type; initData asks for type 0.
        mPresenter.getAfterReasonData(serviceType);
    }


    @Override
    public void getAfterReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> reasonBean) {
        // Replaces the bean list and rebuilds the text list in the same order, keeping index i of
        // both lists on the same reason.
        mReasonAfterListBean=reasonBean;
        mReasonAfterList.clear();
        if(mReasonAfterListBean!=null) {
            for (LGAfterSaleReasonBean bean : mReasonAfterListBean) {
                mReasonAfterList.add(bean.getDesc());
            }
        }
    }

    @Override
    public void getAfterReasonDataError(String error) {
        showNomalToastMessage(error);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its onTick and onFinish, which write to views and start a
        // reload, stop after the screen is gone. Also dismisses any picker still showing.
        super.onDestroy();
        if(myCountDownTimer!=null){
            myCountDownTimer.cancel();
        }
        if(mReasonAfterPickerView!=null){
            mReasonAfterPickerView.dismiss();
        }
        if(mOptionsPickerView!=null){
            mOptionsPickerView.dismiss();
        }
    }

    /**
     * 申请售后，订单含活动商品时先弹出提示
     */
    public void openActivityAfterSale() {
        // Scans the SKUs in order and stops at the first with activity type 1 or 2 (warning about
        // losing activity eligibility) or 3 or 4 (warning about the gift-threshold condition). If
        // none match, it goes straight to after-sale.
        String tipMsg = "";
        if (mOrderDetailBean != null && mOrderDetailBean.getPageWarehouseDTO() != null &&
                mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos() != null &&
                mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos().size() > 0) {
            for (int i = 0; i < mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos().size(); i++) {
                LGOrderWareHouseDemo demo = mOrderDetailBean.getPageWarehouseDTO().getPageOrderSkuDtos().get(i);
                if (demo != null && demo.getProductActBean() != null) {
                    if (demo.getProductActBean().getActivityType() == 1
                            || demo.getProductActBean().getActivityType() == 2) {
                        tipMsg = "该笔订单存在活动商品，申请售后可能会让您失去活动资格，平台会酌情进行扣减，给您带来不便请谅解，确定申请售后吗？";
                        break;
                    }
                    if (demo.getProductActBean().getActivityType() == 3
                            || demo.getProductActBean().getActivityType() == 4) {
                        tipMsg = "由于您的订单参与了满赠活动，当前您的商品导致您的订单不符合满赠条件，需要您寄回商品，请您谅解！";
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(tipMsg)) {
            // In this dialog the left button "我要售后" proceeds to after-sale and the right button
            // only closes it, the reverse of the other dialogs on this screen.
            showCommonContentDialog("", tipMsg, "我要售后", "算了", new CommonDialogInterface() {
                @Override
                public void doLeftOperation() {
                    AfterSaleOrderDetailActivity.actionActivity(OrderDetailActivity.this, mOrderDetailBean);
                }

                @Override
                public void doRightOperation() {

                }
            });
        } else {
            AfterSaleOrderDetailActivity.actionActivity(this, mOrderDetailBean);
        }
    }

    /**
     * 倒计时
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * True formats time left until automatic receipt confirmation; false formats time left to
         * pay.
         */
        private boolean misDay=false;
        public MyCountDownTimer(long millisInFuture, long countDownInterval,boolean isDay) {
            super(millisInFuture, countDownInterval);
            this.misDay=isDay;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down.
            long iSecond=millisUntilFinished/1000;
            if(misDay){
                // Above 60 seconds, shows whole days if there are any, otherwise hours and
                // minutes. For example, 93,784 s shows 1 day and 7,384 s shows 2 hours 3 minutes.
                // At 60 seconds or less it always shows 0 hours 1 minute.
                if(iSecond>60){
                    long day=iSecond/(24*60*60);
                    long sencond=iSecond%(24*60*60);

                    if(day>0){
                        tv_left_time.setText("剩余: "+ day+"天自动确认收货");
                    }else {
                        long hour2=(sencond)/(60*60);
                        long minute2=(sencond%(60*60))/60;
                        tv_left_time.setText("剩余: "+ hour2+"小时"+minute2+"分钟自动确认收货");
                    }
                }else{
                    tv_left_time.setText("剩余: 0小时1分钟自动确认收货");
                }

            }else {
                // The payment countdown uses only minutes and seconds, with no hour part. For
                // example, 1,805 s shows 30 minutes 5 seconds, and 7,200 s shows 120 minutes 0
                // seconds.
                long day=iSecond/(60);
                long sencond=iSecond%(60);
                tv_left_time.setText("剩余: "+ day+"分钟"+sencond+"秒");
            }
        }

        @Override
        public void onFinish() {
            // Sets the final text, then reloads the order so the page moves to the server's new
            // status.
            if(misDay){
                tv_left_time.setText("订单已经自动确认收货");
            }else{
                tv_left_time.setText("订单已过最后付款期限");
            }
            getOrderDetailData(mOrderNo);
        }
    }


    /**
     * ButterKnife fills each bound field from the view with the same id in activity_order_detail.
     * An id absent from that layout makes binding fail.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.sr_order_detail_refresh)
    SmartRefreshLayout sr_order_detail_refresh;
    @BindView(R.id.imgv_order_state)
    ImageView imgv_order_state;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_order_state_msg)
    TextView tv_order_state_msg;
    @BindView(R.id.rl_other_state)
    RelativeLayout rl_other_state;
    @BindView(R.id.tv_left_time)
    TextView tv_left_time;
    @BindView(R.id.tv_need_pay)
    TextView tv_need_pay;



    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvShopPhone)
    TextView tvShopPhone;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;

    @BindView(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @BindView(R.id.recyGoods)
    RecyclerView recyGoods;
    @BindView(R.id.tv_order_no_copy)
    TextView tv_order_no_copy;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvTimeMakeOrder)
    TextView tvTimeMakeOrder;
    @BindView(R.id.tvTimePayMoney)
    TextView tvTimePayMoney;
    @BindView(R.id.tvTimeSendGoods)
    TextView tvTimeSendGoods;
    @BindView(R.id.tvTimeCloseDeal)
    TextView tvTimeCloseDeal;


    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_discount_amount)
    TextView tv_discount_amount;
    @BindView(R.id.tv_activity_amount)
    TextView tv_activity_amount;
    @BindView(R.id.tv_freight_amount)
    TextView tv_freight_amount;
    @BindView(R.id.tv_commission_amount)
    TextView tv_commission_amount;
    @BindView(R.id.tv_oil_amount)
    TextView tv_oil_amount;
    @BindView(R.id.tv_redpacket_amount)
    TextView tv_redpacket_amount;
    @BindView(R.id.tv_points_amount)
    TextView tv_points_amount;
    /**
     * Holds the horizontal action buttons. line_botton wraps it and is hidden when updataUI adds
     * no buttons.
     */
    @BindView(R.id.recy_btn_detail_list)
    RecyclerView recy_btn_detail_list;
    @BindView(R.id.line_botton)
    LinearLayout line_botton;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tv_order_detail_total_money)
    TextView tv_order_detail_total_money;



    /**
     * Made visible only for orders awaiting payment; updataUI hides it on every other load.
     */
    @BindView(R.id.line_need_pay)
    LinearLayout line_need_pay;
    @BindView(R.id.line_TimePayMoney)
    LinearLayout line_TimePayMoney;
    @BindView(R.id.line_TimeSendGoods)
    LinearLayout line_TimeSendGoods;
    @BindView(R.id.line_TimeCloseDeal)
    LinearLayout line_TimeCloseDeal;


    @BindView(R.id.line_total_amount)
    LinearLayout line_total_amount;
    @BindView(R.id.line_oil_amount)
    LinearLayout line_oil_amount;
    @BindView(R.id.line_commission_amount)
    LinearLayout line_commission_amount;
    @BindView(R.id.line_points_amount)
    LinearLayout line_points_amount;
    @BindView(R.id.line_freight_amount)
    LinearLayout line_freight_amount;
    @BindView(R.id.line_redpacket_amount)
    LinearLayout line_redpacket_amount;
    @BindView(R.id.line_discount_amount)
    LinearLayout line_discount_amount;
    @BindView(R.id.line_activity_amount)
    LinearLayout line_activity_amount;
    @BindView(R.id.line_user_income_tax)
    LinearLayout line_user_income_tax;

    @BindView(R.id.line_order_detail_main)
    LinearLayout line_order_detail_main;
    @BindView(R.id.tv_user_income_tax)
    TextView tv_user_income_tax;

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.rl_shop_call)
    RelativeLayout rl_shop_call;
    @BindView(R.id.rl_no_shop)
    RelativeLayout rl_no_shop;



    /**
     * initLisenners sets click listeners on both adapters, so it relies on initView having created
     * them first.
     */
    private OrderDetailGoodsAdapter mOrderDetailGoodsAdapter;
    private OrderDetailBottonBtnsAdapter mOrderDetailBottonBtnsAdapter;


    /**
     * The last refund picker shown, kept so onDestroy can dismiss it.
     */
    private OptionsPickerView mReasonAfterPickerView;
}
