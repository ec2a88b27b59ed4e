/*
 * Drives the three payment flows of an order screen: each request method shows a loading message
 * and asks OrderPayModel for that channel's pay parameters, and the model answers through the
 * matching Success or Error method. WeChat parameters go to WeiXinManager with a result listener.
 * Alipay order info is run through PayTask on a worker thread and routed back through mHandler.
 * UnionPay data is handed to the view to launch. Every payment outcome ends in resPaySuccess,
 * resPayError or resPayCancle, which each hide the loading message before telling the view; a
 * separate call later fetches the order's pay status.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.OrderPayModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayOrderRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IOrderPayView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;
import com.quavorix.lovegomall.thirdpartylib.alipay.PayResult;
import com.quavorix.lovegomall.thirdpartylib.weixin.WeiXinManager;
import com.quavorix.lovegomall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;
import java.util.Map;

/**
 * 订单支付presenter
 */
public class OrderPayPresenter extends BasePresenter<IOrderPayView>{

    /**
     * Built with this presenter so the model can call the Success and Error methods below when its
     * requests finish.
     */
    private OrderPayModel orderPayModel;

    public OrderPayPresenter(){
        orderPayModel = new OrderPayModel(this);
    }

    /**
     * 请求微信支付参数信息
     */
    public void requestWeiXinPay(String appId,String orderIds,String contentInfo,float payMoney){
        getView().showDataLoadingProcess("获取微信支付信息...");
        orderPayModel.resWeiXinPay(appId,orderIds,contentInfo,payMoney);
    }

    /**
     * Called by the model with the WeChat parameters. The amount passes through to WeiXinManager,
     * and the listener maps the WeChat response to the shared success, failure or cancel
     * callbacks.
     */
    public void requestWeiXinPaySuccess(PayWeiXinParas payResult,String amount){
        getView().hideDataLoadingProcess();
        WeiXinManager weiXinManager = WeiXinManager.getInstance(getContext());
        weiXinManager.pay(payResult, new WXPayEntryActivity.OnPayRespListen() {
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
        },amount);
    }

    public void requestWeiXinPayError(String errorDesc){
        getView().hideDataLoadingProcess();
        getView().requestWeiXinPayParasError(errorDesc);
    }

    /**
     * 请求支付宝支付参数信息
     */
    public void requestAliPay(String appId, String orderId, List<String> cartIdList, float amount){
        getView().showDataLoadingProcess("获取支付宝支付信息...");
        orderPayModel.resAliPay(appId,orderId,cartIdList,amount);
    }

    public void requestAliPaySuccess(AlipayParas payResult){
        getView().hideDataLoadingProcess();
        // Payment starts only with a non-null result, a non-empty body and a context. The context
        // is cast to Activity for PayTask, so a non-Activity context throws ClassCastException
        // here. Any missing piece is reported as a parameter error instead.
        if(payResult != null && !TextUtils.isEmpty(payResult.getBody()) && getContext() != null) {
            aliPaly(payResult.getBody(), (Activity) getContext());
        }else{
            getView().requestAliPayParasError("获取支付宝支付信息失败");
        }
    }

    public void requestAliPayError(String errorDesc){
        getView().hideDataLoadingProcess();
        getView().requestAliPayParasError(errorDesc);
    }

    /**
     * 请求银联支付
     */
    public void requestUnionPay(String appId, List<String> cartIdList, float amount){
        getView().showDataLoadingProcess("获取银联支付信息...");
        orderPayModel.requestUnionPay(appId,cartIdList,amount);
    }

    public void requestUnionPaySuccess(String payData){
        getView().hideDataLoadingProcess();
        getView().requestUnionPayParasSuccess(payData);
    }

    /**
     * Reports the failure twice, first as a parameter error and then through resPayError, so the
     * view receives both callbacks and the loading message is hidden each time.
     */
    public void requestUnionPayError(String payData){
        getView().hideDataLoadingProcess();
        getView().requestUnionPayParasError(payData);
        resPayError(payData);
    }

    /**
     * Created without a Looper, so it handles messages on the thread that constructed the
     * presenter, and the Alipay result from the worker thread reaches the view there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 101 is the tag aliPaly puts on its result message; other message codes fall
                // through with no action.
                case 101: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status 6001 becomes a cancel and 9000 a success; 8000 and every other value,
                    // including null, become a failure with the same message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "6001")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        resPayCancle();
                    } else if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        resPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        resPayError("支付失败");
                    } else {
                        // 其他值就可以判断为支付失败
                        resPayError("支付失败");
                    }
                }
            }
        }
    };


    /**
     * PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread. Its result
     * map is wrapped in a message tagged 101 and sent to mHandler instead of reaching the view
     * from the worker thread.
     */
    public void aliPaly(final String orderInfo, final Activity activity){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 101;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付成功
     */
    public void resPaySuccess(){
        getView().hideDataLoadingProcess();
        getView().resPaySuccess();
    }

    /**
     * 支付失败
     */
    public void resPayError(String errorDesc){
        getView().hideDataLoadingProcess();
        getView().resPayError(errorDesc);
    }

    /**
     * 支付取消
     */
    public void resPayCancle(){
        getView().hideDataLoadingProcess();
        getView().resPayCancle();
    }

    /**
     * 支付成功 并获取订单支付状态
     */
    public void getOrderPayStatusData(String orderNo,String key,int status){
        // Only forwards to the model. No loading message is shown, and neither callback below
        // hides one.
        orderPayModel.getOrderPayStatusData(orderNo,key,status);
    }

    public void getOrderPayStatusDataSuccess(UnionPayOrderRes result){
        getView().getOrderPayStatusDataSuccess(result);
    }

    public void getOrderPayStatusDataError(String error){
        getView().getOrderPayStatusDataError(error);
    }
}
