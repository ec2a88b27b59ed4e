/*
 * Drives the order checkout screen: it runs the pre-submit check, recalculates discounts, builds
 * and submits the final order request, loads the default shipping address, and starts WeChat,
 * Alipay or UnionPay payment. Each request method shows the view's loading indicator and delegates
 * to an OrderSubmitModel built with this presenter, and the paired Success and Error methods hide
 * the indicator and pass the outcome to IOrderSubmitView. orderSubmit flattens the warehouses of
 * an OrderPreSubmitBean into one SKU list and copies amounts and user choices into a fresh
 * OrderCheckResPara. Alipay runs on a worker thread and reports back through mHandler, which maps
 * the SDK status onto the same resPaySuccess, resPayError and resPayCancle path the WeChat
 * listener uses.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderPreSubmitBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderProWareHourse;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.bedrock.order.CutDownDisBeam;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IOrderSubmitView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;
import com.quavorix.lovegomall.thirdpartylib.alipay.PayResult;
import com.quavorix.lovegomall.thirdpartylib.weixin.WeiXinManager;
import com.quavorix.lovegomall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderSubmitPresenter extends BasePresenter<IOrderSubmitView> {

    /**
     * Created once in the constructor and given this presenter; all network and local-database
     * work in this class goes through it.
     */
    private OrderSubmitModel orderSubmitModel;

    public OrderSubmitPresenter() {
        this.orderSubmitModel = new OrderSubmitModel(this);
    }

    /**
     *
     * 功能描述：订单结算初始化
     */
    public void orderPreSubmitCheck(OrderCheckResPara orderCheckResPara) {
        // A null parameter is ignored silently: no loading indicator is shown and no request is
        // made.
        if (orderCheckResPara != null) {
            getView().showDataLoadingProcess("订单结算中...");
            orderSubmitModel.orderPreSubmitCheck(orderCheckResPara);
        }
    }

    /**
     *
     * 功能描述：订单结算初始成功返回
     */
    public void orderPreSubmitCheckSuccess(OrderPreSubmitBean orderPreSubmitBean) {
        // The indicator is hidden before forwarding, so the view leaves the loading state
        // whichever branch it handles next.
        getView().hideDataLoadingProcess();
        getView().orderPreSubmitCheckSuccess(orderPreSubmitBean);
    }

    /**
     *
     * 功能描述：订单结算初始失败返回
     */
    public void orderPreSubmitCheckError(String errorCode, String message) {
        getView().hideDataLoadingProcess();
        getView().orderPreSubmitCheckError(errorCode, message);
    }

    /**
     *
     * 功能描述：计算满减价格
     */
    public void cutDownDiscount(float productAmount, float accountAmount, float activityAmount, float freightAmount, int orderType, float disAmount, int activityId) {
        // Shows the indicator with an empty message; the seven arguments are packed into a
        // CutDownDisBeam and sent to the model as one Gson JSON string rather than as separate
        // fields.
        getView().showDataLoadingProcess("");
        CutDownDisBeam cutDownDisBeam = new CutDownDisBeam(productAmount, accountAmount, activityAmount, freightAmount, orderType, disAmount, activityId);
        Gson gson = new Gson();
        String para = gson.toJson(cutDownDisBeam);
        orderSubmitModel.cutDownDiscount(para);
    }

    /**
     *
     * 功能描述：计算满减价格成功
     */
    public void cutDownDiscountSuccess(LGBRSubmBalanceData lgbrSubmBalanceData) {
        getView().hideDataLoadingProcess();
        getView().cutDownDiscountSuccess(lgbrSubmBalanceData);
    }

    /**
     *
     * 功能描述：计算满减价格失败
     */
    public void cutDownDiscountError(String message) {
        getView().hideDataLoadingProcess();
        getView().cutDownDiscountError(message);
    }

    /**
     * 提交订单
     * @param result
     * @param data
     * @param isPromise     承诺不退货
     * @param isUseOil      使用邮油
     * @param isUseRedPacket    使用红包
     * @param isUsePoint     使用休闲券
     */
    public void orderSubmit(OrderPreSubmitBean result, OrderCheckResPara orderCheckResPara, LGBRSubmBalanceData data, boolean isPromise, boolean isUseOil, boolean isUseRedPacket, boolean isUsePoint, float brokerageAmount, float brokerageTax, int brokerageType, int isUserBrokerage, float brokerage, int ruleType) {
        // Everything from here to the model call runs inside one try block: any exception while
        // assembling the request hides the indicator and reports a generic submit error with an
        // empty code instead of propagating.
        getView().showDataLoadingProcess("订单提交中...");
        try {
            // A new request object is built instead of reusing orderCheckResPara; only store,
            // order type and the shopping-cart flag are copied from it, and the order source is
            // fixed at 2.
            OrderCheckResPara orderCheckPara = new OrderCheckResPara();
            orderCheckPara.setOrderSource(2);
            if(orderCheckResPara != null) {
                orderCheckPara.setStoreDto(orderCheckResPara.getStoreDto());
                orderCheckPara.setOrderType(orderCheckResPara.getOrderType());
            }

            List<OrderCheckSkuPara> orderCheckSkuParerList = new ArrayList<>();
            // With no warehouses the SKU list stays empty and the order is still submitted with
            // the amounts set below.
            if (result != null && result.getWarehouseList() != null && result.getWarehouseList().size() > 0) {
                List<OrderProWareHourse> skuWareHourseList = result.getWarehouseList();
                for (OrderProWareHourse orderProWareHourse : skuWareHourseList) {
                    if (orderProWareHourse == null) {
                        continue;
                    }
                    List<LGShopCartProBean> preSubmitProList = orderProWareHourse.getValidProductList();
                    for (LGShopCartProBean lgShopCartProBean : preSubmitProList) {
                        if (lgShopCartProBean == null) {
                            continue;
                        }
                        OrderCheckSkuPara orderCheckSkuPara = new OrderCheckSkuPara();
                        orderCheckSkuPara.setSkuId(lgShopCartProBean.getSkuId());
                        // Each SKU row carries its warehouse's wrId as the inventory id and the
                        // warehouse remark as the buy message, so all SKUs from one warehouse
                        // share the same note.
                        orderCheckSkuPara.setInventoryId(String.valueOf(orderProWareHourse.getWrId()));
                        orderCheckSkuPara.setSkuNum(lgShopCartProBean.getCount());
                        orderCheckSkuPara.setPostalActivityBean(lgShopCartProBean.getPostalActivityBean());
                        // For order types 4 and 5 the cut id and activity come from the matching
                        // SKU in the caller's orderCheckResPara; if several entries share the SKU
                        // id the last one wins, and with no match both stay unset. Other types
                        // take the activity from the cart product itself.
                        if (orderCheckPara.getOrderType() == 4 || orderCheckPara.getOrderType() == 5) {
                            for(OrderCheckSkuPara orderCheckSkuPara1 : orderCheckResPara.getSkuList()) {
                                if(lgShopCartProBean.getSkuId().equals(orderCheckSkuPara1.getSkuId())) {
                                    orderCheckSkuPara.setUserCutId(orderCheckSkuPara1.getUserCutId());
                                    orderCheckSkuPara.setSkuActivityBean(orderCheckSkuPara1.getSkuActivityBean());
                                }
                            }
                        } else {
                            orderCheckSkuPara.setSkuActivityBean(lgShopCartProBean.getSkuActivityBean());
                        }

                        orderCheckSkuPara.setGiftSkuList(lgShopCartProBean.getGiftProList());
                        orderCheckSkuPara.setBuyMessage(orderProWareHourse.getRemark());
                        orderCheckSkuPara.setExchangeAmount(lgShopCartProBean.getExchangeAmount());
                        orderCheckSkuParerList.add(orderCheckSkuPara);
                    }
                }
            }

            orderCheckPara.setSkuList(orderCheckSkuParerList);

            //收货地址
            if (result.getShopAddressBean() != null) {
                orderCheckPara.setConsignAddressId(result.getShopAddressBean().getId());
            }
            orderCheckPara.setAllAmount(result.getAllProductAmount());
            orderCheckPara.setActivityAmount(result.getActivityAmount());
            // The recalculated total from the discount step takes precedence only when it is
            // positive: a total of 88.5 is sent as disAmount, while null data or a total of 0
            // falls back to the result's sku amount.
            if (data != null && data.getTotalAmount() > 0) {
                orderCheckPara.setDisAmount(data.getTotalAmount());
            } else {
                orderCheckPara.setDisAmount(result.getSkuAmount());
            }


            // The four booleans are sent as integer flags, 1 for true and 0 for false.
            orderCheckPara.setPromiseNoBack(isPromise == false ? 0 : 1);

            orderCheckPara.setUserOil(isUseOil == false ? 0 : 1);
            orderCheckPara.setUserPoint(isUsePoint == false ? 0 : 1);
            orderCheckPara.setUserRedPacket(isUseRedPacket == false ? 0 : 1);

            // Oil, red-packet and point balances are copied from the pre-submit result, while the
            // brokerage values below come straight from the caller unchanged.
            orderCheckPara.setOilDeductionAmountList(result.getOilDeductionAmountList());
            orderCheckPara.setAccountOil(result.getSkuOilSum());
            orderCheckPara.setAccountRedpackage(result.getUserredpacketAmount());
            orderCheckPara.setAccountPoint(result.getUserpointsAmount());

            orderCheckPara.setBrokerageAmount(brokerageAmount);
            orderCheckPara.setBrokerageTax(brokerageTax);
            orderCheckPara.setBrokerageType(brokerageType);
            orderCheckPara.setUserBrokerage(isUserBrokerage);
            orderCheckPara.setBrokerage(brokerage);
            orderCheckPara.setRuleType(ruleType);

            if(orderCheckResPara != null) {
                orderCheckPara.setIsShoppingCar(orderCheckResPara.getIsShoppingCar());
            }
            // Reached only when assembly finished without an exception; the indicator shown above
            // stays up until orderSubmitSuccess or orderSubmitError hides it.
            orderSubmitModel.orderSubmit(orderCheckPara);
        }  catch (Exception e) {
            e.printStackTrace();
            getView().hideDataLoadingProcess();
            getView().orderSubmitError("", "支付信息异常");
        }
    }

    /**
     * 功能描述：提交订单成功
     */
    public void orderSubmitSuccess(OrderSubmitRes orderSubmitRes) {
        getView().hideDataLoadingProcess();
        getView().orderSubmitSuccess(orderSubmitRes);
    }

    /**
     * 功能描述：提交订单失败
     */
    public void orderSubmitError(String errorCode, String message) {
        getView().hideDataLoadingProcess();
        getView().orderSubmitError(errorCode, message);
    }

    /**
     * 从本地数据库获取默认收货地址
     */
    public void getLocalDefalutAddress() {
        // Unlike the network requests, this local lookup shows no loading indicator.
        orderSubmitModel.getLocalUserDefalutAddress();
    }
    /**
     * 从本地数据库获取默认收货地址 成功
     * @param entity
     */
    public void getLocalDefalutAddressSuccess(ShopAddressBean entity){
        // A null entity is treated as no default address and routed to the same view callback as a
        // failed lookup.
        if (entity != null) {
            getView().getLocalDefalutAddressSuccess(entity);
        } else {
            getView().getLocalDefalutAddressError();
        }
    }

    /**
     * 从本地数据库获取默认收货地址 失败
     */
    public void getLocalDefalutAddressError(){
        getView().getLocalDefalutAddressError();
    }

    /**
     * 获取本地数据库中默认收货地址
     * @return
     */
    public ShopAddressBean getLocalUserDefalutAddressEntity(){
        // Synchronous variant: returns the model's address directly instead of going through the
        // view callbacks.
        return orderSubmitModel.getLocalUserDefalutAddressEntity();
    }

    /**
     *
     * 功能描述：获取所有商品可获得红包数量
     *
     * @param preSubmitBean
     */
    public int getAllSkuRedPackage(OrderPreSubmitBean preSubmitBean) {
        // Sums exchangeAmount times count over every valid product as a float, then truncates to
        // int: 2.5 x 3 + 1.2 x 1 = 8.7 returns 8. Null or empty input and warehouses with no valid
        // products add nothing, so such input returns 0.
        float allRedPacketCount = 0;
        if (preSubmitBean != null && preSubmitBean.getWarehouseList() != null && preSubmitBean.getWarehouseList().size() > 0) {
            List<OrderProWareHourse> wareHourseList = preSubmitBean.getWarehouseList();
            for (OrderProWareHourse orderProWareHourse : wareHourseList) {
                if (orderProWareHourse == null || orderProWareHourse.getValidProductList() == null || orderProWareHourse.getValidProductList().size() == 0) {
                    continue;
                }
                List<LGShopCartProBean> productList = orderProWareHourse.getValidProductList();
                for (LGShopCartProBean lgShopCartProBean : productList) {
                    allRedPacketCount += lgShopCartProBean.getExchangeAmount() * lgShopCartProBean.getCount();
                }
            }
            return (int) allRedPacketCount;
        } else {
            return (int) allRedPacketCount;
        }
    }

    /**
     * 获取所有商品列表
     * @param orderPreSubmitBean
     * @return
     */
    public List<LGProductBean> getAllProductList(OrderPreSubmitBean orderPreSubmitBean) {
        // Builds product beans holding only name, sku id, spu id and selected count, in warehouse
        // order; null or empty input yields an empty list rather than null.
        List<LGProductBean> lgProductBeanList = new ArrayList<>();
        if (orderPreSubmitBean != null && orderPreSubmitBean.getWarehouseList() != null && orderPreSubmitBean.getWarehouseList().size() > 0) {
            List<OrderProWareHourse> wareHourseList = orderPreSubmitBean.getWarehouseList();
            for (OrderProWareHourse orderProWareHourse : wareHourseList) {
                if (orderProWareHourse == null || orderProWareHourse.getValidProductList() == null || orderProWareHourse.getValidProductList().size() == 0) {
                    continue;
                }
                List<LGShopCartProBean> productList = orderProWareHourse.getValidProductList();
                for (LGShopCartProBean ltShopCartProBean : productList) {
                    LGProductBean lgProductBean = new LGProductBean();
                    lgProductBean.setProCName(ltShopCartProBean.getSkuName());
                    lgProductBean.setMainSkuId(ltShopCartProBean.getSkuId());
                    lgProductBean.setProSpuCode(ltShopCartProBean.getSpuId());
                    lgProductBean.setSelectNum(ltShopCartProBean.getCount());
                    lgProductBeanList.add(lgProductBean);
                }
            }
        }

        return lgProductBeanList;
    }

    public void requestWeiXinPay(String wxOrNo, String notifyUrl, String orderInfo, float boiPoint) {
        // Shows an indicator that requestWeiXinPaySuccess or requestWeiXinPayError hides.
        getView().showDataLoadingProcess("");
        orderSubmitModel.resWeiXinPay(wxOrNo, notifyUrl, orderInfo, boiPoint);
    }

    public void requestWeiXinPaySuccess(PayWeiXinParas payWeiXinParas, String notifyUrl) {
        getView().hideDataLoadingProcess();
        // The listener maps the three WeChat outcomes onto resPaySuccess, resPayError with a fixed
        // message, and resPayCancle, so WeChat and Alipay end in the same view callbacks.
        WeiXinManager weiXinManager = WeiXinManager.getInstance(getContext());
        weiXinManager.pay(payWeiXinParas, new WXPayEntryActivity.OnPayRespListen() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                resPaySuccess();
            }

            @Override
            public void onError(BaseResp baseResp) {
                resPayError("支付失败");
            }

            @Override
            public void onCancel(BaseResp baseResp) {
                resPayCancle();
            }
        }, notifyUrl);
    }

    public void requestWeiXinPayError(String error){
        getView().hideDataLoadingProcess();
        getView().requestWeiXinPayParasError(error);
    }

    /************************************************支付宝支付--start**************************************************/

    /**
     * 请求支付宝支付
     * @param aliOrNo       交易号
     * @param notifyURL     回调地址
     * @param orderInfo     订单商品信息集合
     * @param boiPoint      支付金额
     */
    public void requestAliPay(String aliOrNo, String notifyURL, List<String> orderInfo, float boiPoint) {
        getView().showDataLoadingProcess("");
        orderSubmitModel.resAliPay(aliOrNo, notifyURL, orderInfo, boiPoint);
    }

    public void requestAliPaySuccess(AlipayParas alipayParas) {
        getView().hideDataLoadingProcess();
        // Launching needs a non-empty body and a context; the context is cast to Activity, so the
        // presenter must be attached to an Activity here. Otherwise the view gets a parameters
        // error instead.
        if (alipayParas != null && !TextUtils.isEmpty(alipayParas.getBody()) && getContext() != null) {
            aliPaly(alipayParas.getBody(), (Activity) getContext());
        } else {
            getView().requestAliPayParasError("获取支付宝支付信息失败");
        }
    }

    public void requestAliPayError(String error) {
        getView().hideDataLoadingProcess();
        getView().requestAliPayParasError(error);
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map
     * is posted to mHandler with what = 101 instead of touching the view from the worker thread.
     */
    public void aliPaly(final String orderInfo, final Activity mActivity) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(mActivity);
                Map<String,String> result = alipay.payV2(orderInfo,true);
                // Logs the full result map under the tag msp.
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 101;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void resPaySuccess() {
        getView().hideDataLoadingProcess();
        getView().resPaySuccess();
    }

    public void resPayError(String error) {
        getView().hideDataLoadingProcess();
        getView().resPayError(error);
    }

    public void resPayCancle() {
        getView().hideDataLoadingProcess();
        getView().resPayCancle();
    }

    /************************************************支付宝支付--end**************************************************/

    /************************************************银联支付--start**************************************************/

    public void requestUnionPay(String orderOnNo, List<String> isUrl, float boiPoint) {
        getView().showDataLoadingProcess("获取银联支付信息...");
        orderSubmitModel.requestUnionPay(orderOnNo, isUrl, boiPoint);
    }

    public void requestUnionPaySuccess(String unionTn) {
        getView().hideDataLoadingProcess();
        getView().requestUnionPayParasSuccess(unionTn);
    }

    /**
     * Reports the failure twice: as a UnionPay parameters error and, through resPayError, as a
     * payment error, so the view receives both callbacks and hideDataLoadingProcess runs twice.
     */
    public void requestUnionPayError(String error){
        getView().hideDataLoadingProcess();
        getView().requestUnionPayParasError(error);
        resPayError(error);
    }

    /************************************************银联支付--end**************************************************/

    /**
     * 支付宝支付回调线程
     */
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The no-argument Handler binds to the Looper of the thread that constructs this
            // presenter, so this switch runs there; only what = 101, posted by aliPaly, is handled
            // and other codes are ignored.
            switch (msg.what) {
                case 101:
                    // msg.obj is the result map from payV2; PayResult extracts the status and
                    // result text from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "6001")) {
                        resPayCancle();
                    } else if(TextUtils.equals(resultStatus, "9000")){
                        resPaySuccess();
                    }else if (TextUtils.equals(resultStatus, "8000")){
                        resPayError("支付失败");
                    } else{
                        resPayError("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
