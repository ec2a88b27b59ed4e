/*
 * Drives order submission and payment for the checkout view. cutDownDiscount and commitOrder build
 * request beans, serialize them with Gson and pass the JSON to BRSubmitModel, which answers
 * through the matching Success or Error method. After an order exists, payment parameters are
 * requested for WeChat, Alipay or UnionPay, and the chosen payment is launched. WeChat and Alipay
 * outcomes both end in resPaySuccess, resPayError or resPayCancle. Alipay runs on a worker thread
 * and comes back through mHandler. Every result path hides the loading indicator before it calls
 * the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.bedrock.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitWareHouseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGCommitCouponBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGCommitParamBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGCommitVoucherBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.order.IBRSubmitView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;
import com.quavorix.lovegomall.thirdpartylib.alipay.PayResult;
import com.quavorix.lovegomall.thirdpartylib.weixin.WeiXinManager;
import com.quavorix.lovegomall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BRSubmitPresenter extends BasePresenter<IBRSubmitView> {
    /**
     * A Handler made with the no-argument constructor binds to the Looper of the thread that
     * builds the presenter. The presenter must therefore be created on a thread with a Looper,
     * normally the main thread, so that Alipay results reach the view on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 101 is handled, the code posted by aliPaly; any other message is ignored.
            switch (msg.what) {
                case 101:
                    // msg.obj is the Map returned by PayTask.payV2 in aliPaly, so this unchecked
                    // cast matches what was posted.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "6001" goes to resPayCancle and "9000" goes to resPaySuccess. "8000" and
                    // every other status go to resPayError with the same message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "6001")) {
                        //用户取消
                        resPayCancle();
                    } else if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        // 支付成功
                        resPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中
                        resPayError("支付失败");
                    } else {
                        // 支付失败
                        resPayError("支付失败");
                    }
                    break;
            }
        }
    };
    private BRSubmitModel mModel;

    /**
     * The model gets this presenter so that its Success and Error callbacks land in the methods
     * below.
     */
    public BRSubmitPresenter() {
        mModel = new BRSubmitModel(this);
    }

    /**
     * 验证优惠提交的账单
     *
     * @param useRedpacketAmount        使用红包金额
     * @param usePointsAmount           使用积分金额
     * @param useOilAmount              使用汽油金额
     * @param skuTotalAmount            商品总金额
     * @param flag                      子单个数
     * @param totalBrokerageBalanceUsed 使用礼包金额
     * @param balanceType               使用礼包金额的类型
     */
    public void cutDownDiscount(float useRedpacketAmount, float usePointsAmount,
                                float useOilAmount, float skuTotalAmount, int flag,
                                float totalBrokerageBalanceUsed, int balanceType) {
        getView().showDataLoadingProcess("");
        // Arguments map onto bean fields: skuTotalAmount becomes totalAmount, flag becomes
        // warehouseCount, totalBrokerageBalanceUsed becomes needDeductBrokerage and balanceType
        // becomes brokerageDeductType. Gson names the JSON keys after those fields. For example,
        // (5, 0, 0, 100, 2, 0, 1) gives needDeductRedPackage 5.0, totalAmount 100.0,
        // warehouseCount 2 and brokerageDeductType 1.
        CutDownDisBeam beam = new CutDownDisBeam(useRedpacketAmount, usePointsAmount, useOilAmount,
                skuTotalAmount, flag, totalBrokerageBalanceUsed, balanceType);
        Gson gson = new Gson();
        String content = gson.toJson(beam);
        mModel.cutDownDiscount(content);

    }

    /**
     * 请求余额成功
     */
    public void cutDownDiscountSuccess(LGBRSubmBalanceData data) {
        getView().hideDataLoadingProcess();
        getView().cutDownDiscountSuccess(data);
    }


    /**
     * 请求余额失败
     */
    public void cutDownDiscountError(String message) {
        getView().hideDataLoadingProcess();
        getView().cutDownDiscountError(message);
    }


    /**
     * 及时购 提交订单
     *
     * @param data                  订单需要的数据
     * @param balanceData           钱数相关
     * @param usedCouponRadioButton 优惠
     * @param usedRedpacketEnable   红包
     * @param usePointsEnable       兑换 积分
     * @param useOilEnable          兑换 油卡
     * @param packageType           下单类型
     */
    public void commitOrder(LGBRSubmitData data, LGBRSubmBalanceData balanceData,
                            boolean usedCouponRadioButton,
                            boolean usedRedpacketEnable,
                            boolean usePointsEnable,
                            boolean useOilEnable, int packageType) {
        // Any exception while building the request is caught. The indicator is hidden and the view
        // gets commitOrderError with an empty code, so the request is never sent half built.
        try {
            getView().showDataLoadingProcess("");
            ArrayList<LGCommitVoucherBean> voucherBeen = new ArrayList<>();
            // This ends up holding the value from the last SKU visited across all warehouses, or
            // "" if there are no SKUs.
            String suitActivity = "";
            // The null checks sit in each loop condition, so null data or a null list yields zero
            // iterations instead of an exception. A null data still reaches data.getDiscountAmount
            // below, and the catch handles the exception thrown there.
            for (int warehouseCount = 0; data != null && data.getRockOrderSkuFont() != null && warehouseCount < data.getRockOrderSkuFont().size(); warehouseCount++) {
                // 为了得到 最后一层的数据 于是从最外层下载
                BRSubmitWareHouseBean wareHouseCount = data.getRockOrderSkuFont().get(warehouseCount);
                // A null warehouse entry fails the condition at once, so its SKUs are skipped.
                for (int skuCout = 0; wareHouseCount != null && wareHouseCount.getBaleanceSkuDetailDtos() != null && skuCout < wareHouseCount.getBaleanceSkuDetailDtos().size(); skuCout++) {
                    BRSubmitGoodsBean skuBean = wareHouseCount.getBaleanceSkuDetailDtos().get(skuCout);
                    suitActivity = skuBean.getSuitActivity();
                    // A fresh list per SKU keeps each SKU's child items grouped under that SKU
                    // only.
                    ArrayList<LGCommitCouponBean> couponBeen = new ArrayList<>();
                    for (int childSkuCount = 0; skuBean.getRockOrderSkuDetailDtos() != null && childSkuCount < skuBean.getRockOrderSkuDetailDtos().size(); childSkuCount++) {
                        // 子券数量
                        LGChildSkuDetailBean childSkuDetailBean = skuBean.getRockOrderSkuDetailDtos().get(childSkuCount);
                        couponBeen.add(new LGCommitCouponBean(childSkuDetailBean.getSkuId(), childSkuDetailBean.getSkuName(), childSkuDetailBean.getQuantity()));
                    }
                    // One voucher per SKU, carrying its warehouse's remark. For example, two
                    // warehouses with 3 and 1 SKUs give 4 vouchers.
                    voucherBeen.add(new LGCommitVoucherBean(skuBean.getSkuId(), skuBean.getSkuName(), couponBeen, wareHouseCount.getRemark()));
                }
            }


            LGCommitParamBean commitParamBean = null;

            // Only the first argument differs between the branches. It is data.getDiscountAmount()
            // when balanceData is missing or its total is at most 0, and
            // balanceData.getTotalAmount() otherwise. Flags are sent as "1" or "0", and amounts
            // become strings by concatenation, so a float 12.5 is sent as "12.5".
            if (balanceData == null || balanceData.getTotalAmount() <= 0) {
                // 如果为0 则代表 优惠之后等于0
                commitParamBean = new LGCommitParamBean(data.getDiscountAmount() + "",
                        usePointsEnable ? "1" : "0",
                        useOilEnable ? "1" : "0",
                        usedRedpacketEnable ? "1" : "0",
                        data.getUseRedpacketAmount() + "",
                        data.getUsePointsAmount() + "",
                        data.getUseOilAmount() + "",
                        2,
                        packageType,
                        "",
                        usedCouponRadioButton ? "1" : "0",
                        voucherBeen, suitActivity);

            } else {
                commitParamBean = new LGCommitParamBean(balanceData.getTotalAmount() + "",
                        usePointsEnable ? "1" : "0",
                        useOilEnable ? "1" : "0",
                        usedRedpacketEnable ? "1" : "0",
                        data.getUseRedpacketAmount() + "",
                        data.getUsePointsAmount() + "",
                        data.getUseOilAmount() + "",
                        2,
                        packageType,
                        "",
                        usedCouponRadioButton ? "1" : "0",
                        voucherBeen, suitActivity);
            }

            Gson gson = new Gson();
            String content = gson.toJson(commitParamBean);
            // The model answers through commitOrderSuccess or commitOrderError.
            mModel.commitOrder(content);
        } catch (Exception e) {
            e.printStackTrace();
            getView().hideDataLoadingProcess();
            getView().commitOrderError("", "支付信息异常");
        }

    }

    /**
     * 提交 订单 成功
     *
     * @param orderSubmitRes
     */
    public void commitOrderSuccess(OrderSubmitRes orderSubmitRes) {
        getView().hideDataLoadingProcess();
        getView().commitOrderSuccess(orderSubmitRes);
    }

    /**
     * 提交订单 失败
     *
     * @param errorCode
     * @param errorMessage
     */
    public void commitOrderError(String errorCode, String errorMessage) {

        getView().hideDataLoadingProcess();
        getView().commitOrderError(errorCode, errorMessage);
    }


    /**
     * 请求微信支付数据
     *
     * @param orderId
     */
    public void requestWeiXinPay(final String orderId, final String payChannel, final String orderType, float payMoney) {
        getView().showDataLoadingProcess("");
        // The model answers through requestWeiXinPaySuccess or requestWeiXinPayError; payMoney is
        // passed through as given.
        mModel.resWeiXinPay(orderId, payChannel, orderType, payMoney);

    }

    /**
     * 请求微信请求数据成功
     *
     * @param weiXinPayParas
     */
    public void requestWeiXinPaySuccess(PayWeiXinParas weiXinPayParas, String orderNo) {
        // The indicator is hidden before WeChat takes over. The listener maps the WeChat outcome
        // onto the same three result methods the Alipay handler uses, and orderNo is passed along
        // to the pay call.
        getView().hideDataLoadingProcess();

        WeiXinManager.getInstance(getContext()).pay(weiXinPayParas, new WXPayEntryActivity.OnPayRespListen() {
            @Override
            public void onSuccess(BaseResp resp) {
                resPaySuccess();
            }

            @Override
            public void onError(BaseResp resp) {
                resPayError("支付失败");
            }

            @Override
            public void onCancel(BaseResp resp) {
                resPayCancle();
            }
        }, orderNo);
    }

    /**
     * 请求微信数据失败
     *
     * @param errorMessage
     */
    public void requestWeiXinPayError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().requestWeiXinPayParasError(errorMessage);
    }


    /**
     * 请求阿里支付信息
     *
     * @param orderId
     * @param payChannel
     */
    public void requestAliPay(String orderId, String payChannel, List<String> paramsName, float payMoney) {
        getView().showDataLoadingProcess("");
        mModel.resAliPay(orderId, payChannel, paramsName, payMoney);
    }


    /**
     * 请求支付宝支付信息成功
     *
     * @param parasBean
     */
    public void requestAliPaySuccess(AlipayParas parasBean) {
        getView().hideDataLoadingProcess();
        // Launching Alipay needs non-empty order info and a context. The context is cast to
        // Activity, so the view's context must be an Activity.
        if (parasBean == null || TextUtils.isEmpty(parasBean.getBody()) || getContext() == null) {
            getView().requestAliPayParasError("获取支付宝支付信息失败");
        } else {
            aliPaly(parasBean.getBody(), (Activity) getContext());
        }
    }

    /**
     * 请求支付宝支付信息失败
     *
     * @param errorMessage
     */
    public void requestAliPayError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().requestAliPayParasError(errorMessage);
    }

    /**
     * 阿里支付
     *
     * @param orderInfo
     * @param mActivity
     */
    public void aliPaly(final String orderInfo, final Activity mActivity) {

        // payV2 blocks until the user finishes, so it runs on a new thread. The result map is then
        // posted to mHandler as message 101 rather than touching the view from this thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 101;
                msg.obj = result;
                // sendMessage hands the result to mHandler's Looper thread, where the switch above
                // turns the status into a view callback.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 支付成功
     */
    public void resPaySuccess() {
        // Shared endpoint for a successful payment on both the WeChat and Alipay paths.
        getView().hideDataLoadingProcess();
        getView().resPaySuccess();
    }

    /**
     * 支付异常
     *
     * @param message
     */
    public void resPayError(String message) {
        // Shared endpoint for failed payments on the WeChat and Alipay paths, and also reached
        // from requestUnionPayError.
        getView().hideDataLoadingProcess();
        getView().resPayError(message);
    }

    /**
     * 支付取消
     */
    public void resPayCancle() {
        // Shared endpoint for payments the user cancels on the WeChat and Alipay paths.
        getView().hideDataLoadingProcess();
        getView().resPayCancle();
    }


    /**
     * 请求银联信息
     *
     * @param orderId
     * @param paramsName
     * @param payMoney
     */
    public void requestUnionPay(String orderId, List<String> paramsName, float payMoney) {
        getView().showDataLoadingProcess("获取银联支付信息...");
        mModel.requestUnionPay(orderId, paramsName, payMoney);

    }

    /**
     * 请求银联信息成功
     *
     * @param body
     */
    public void requestUnionPaySuccess(String body) {
        getView().hideDataLoadingProcess();
        // The UnionPay order info goes to the view unchanged; this presenter does not launch the
        // UnionPay payment itself.
        getView().requestUnionPayParasSuccess(body);
    }

    /**
     * 请求银联失败
     *
     * @param body
     */
    public void requestUnionPayError(String body) {
        getView().hideDataLoadingProcess();
        getView().requestUnionPayParasError(body);
        // The view receives two callbacks on this path: the parameter error, then the general
        // payment error with the same text.
        resPayError(body);
    }
}
