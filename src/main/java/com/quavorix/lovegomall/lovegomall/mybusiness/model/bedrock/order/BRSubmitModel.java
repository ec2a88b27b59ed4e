/*
 * Settlement-page model that sends checkout requests and reports each outcome to a
 * BRSubmitPresenter. The requests cover the deduction lookup, the order commit, and fetching
 * payment parameters for WeChat, Alipay and UnionPay. Each method prepares request data as either
 * a caller-supplied JSON string, a string map, or a parameter object that Gson serializes. It
 * passes that data to an OKHttpBSHandler request and subscribes an HttpObserver, whose onNext or
 * onError calls the matching presenter method. Calls return at once, and results reach the
 * presenter later.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayAliParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayUnionParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.bedrock.order.BRSubmitPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 磐石结算数据model模块
 */

public class BRSubmitModel {
    /**
     * Receives every success and error callback. The constructor sets it and nothing here
     * reassigns it.
     */
    private BRSubmitPresenter mPresenter;

    public BRSubmitModel(BRSubmitPresenter presenter){
        mPresenter=presenter;
    }

    /*
    获取结算网关接口抵扣接口数据
     */
    public void cutDownDiscount(String jsonParas){
        // jsonParas is passed through unchanged. The response is parsed as LGBRSubmBalanceData and
        // given to the presenter as one object, including its optional brokerage block. Failures
        // forward only the display message, not the error code.
        OKHttpBSHandler.getInstance().cutDownDiscount(jsonParas).subscribe(new HttpObserver<LGBRSubmBalanceData>() {
            @Override
            protected void onError(HttpRequestException ex) {

                mPresenter.cutDownDiscountError(ex.getDisplayMessage());
            }

            @Override
            public void onNext(LGBRSubmBalanceData data) {

                mPresenter.cutDownDiscountSuccess(data);
            }

            @Override
            public void onCompleted() {

            }
        });

    }


    /*
    提交订单
     */
    public void commitOrder(String jsonParas){
        OKHttpBSHandler.getInstance().commitOrder(jsonParas).subscribe(new HttpObserver<OrderSubmitRes>() {
            @Override
            protected void onError(HttpRequestException ex) {

                // Commit failures pass the error code first and then the message. This lets the
                // presenter branch on the code, which no other error path here provides.
                mPresenter.commitOrderError(ex.getErrcode(),ex.getDisplayMessage());
            }

            @Override
            public void onNext(OrderSubmitRes orderSubmitRes) {

                mPresenter.commitOrderSuccess(orderSubmitRes);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /*
    获取微信支付参数
     */
    public void resWeiXinPay(String token,String orderId,String orderNos,float payAmount){
        // WeChat payment parameters are sent as a flat string map rather than as a JSON body.
        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("token",token);
        // orderNo is added only for a non-empty single order id. orderNos is always put, even when
        // null or empty, so one request shape covers a single order or a batch.
        if(!TextUtils.isEmpty(orderId)){
            paramsMap.put("orderNo",orderId);//单笔订单
        }
        paramsMap.put("orderNos",orderNos);//多笔订单
        // String.valueOf turns the float into text; for example, 12.5f gives "12.5" and 10f gives
        // "10.0".
        paramsMap.put("payFee",String.valueOf(payAmount));

        OKHttpBSHandler.getInstance().getWeiXinPayParas(paramsMap).subscribe(new HttpObserver<PayWeiXinParas>() {
            @Override
            protected void onError(HttpRequestException ex) {
                mPresenter.requestWeiXinPayError(ex.getDisplayMessage());
            }

            @Override
            public void onNext(PayWeiXinParas payWeiXinParas) {
                // orderId is captured by the anonymous observer, which Java allows because the
                // parameter is effectively final. It is passed back to the presenter alongside the
                // returned parameters.
                mPresenter.requestWeiXinPaySuccess(payWeiXinParas,orderId);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /*
    支付宝支付
     */
    public void resAliPay(String token,String orderId,List<String> orderNos,float payAmount){
        // Alipay parameters go as a JSON body built by Gson from PayAliParas. The field names of
        // PayAliParas therefore decide the JSON keys.
        PayAliParas payAliParas=new PayAliParas();
        // Payment type, currency, description and expiry are fixed literals in every Alipay
        // request. Only the token, the order ids and the amount vary per call.
        payAliParas.setPaymentType("1");
        // As in the WeChat path, orderNo is set only when the id is non-empty, while orderNos is
        // set as given.
        if(!TextUtils.isEmpty(orderId)){
            payAliParas.setOrderNo(orderId);
        }
        payAliParas.setOrderNos(orderNos);
        payAliParas.setCurrency("CNY");
        payAliParas.setPayAmount(String.valueOf(payAmount));
        payAliParas.setOrderDesc("lovego");
        payAliParas.setOrderExpireTime("15");
        payAliParas.setToken(token);
        String strJson=new Gson().toJson(payAliParas);

       OKHttpBSHandler.getInstance().getAliPayParas(strJson).subscribe(new HttpObserver<AlipayParas>() {
           @Override
           protected void onError(HttpRequestException ex) {
               mPresenter.requestAliPayError(ex.getDisplayMessage());
           }

           @Override
           public void onNext(AlipayParas alipayParas) {
               mPresenter.requestAliPaySuccess(alipayParas);
           }

           @Override
           public void onCompleted() {

           }
       });

    }

    /*
    银联支付
     */
    public void requestUnionPay(String orderId,List<String> orderNos,float payAmount){
        // This request carries no token, and its order type is the fixed literal "7". orderNo and
        // orderNos are copied as given before Gson serializes the object.
        PayUnionParas unionParas=new PayUnionParas();
        unionParas.setOrderNo(orderId);
        unionParas.setOrderNos(orderNos);
        unionParas.setOrderType("7");
        unionParas.setPayAmount(String.valueOf(payAmount));
        unionParas.setOrderDesc("lovego");
        String strJson=new Gson().toJson(unionParas);

        OKHttpBSHandler.getInstance().getUnionPayParas(strJson).subscribe(new HttpObserver<UnionPayParas>() {
            @Override
            protected void onError(HttpRequestException ex) {
                mPresenter.requestUnionPayError(ex.getDisplayMessage());
            }

            @Override
            public void onNext(UnionPayParas paras) {
                // A response counts as success only if it is non-null and its UnionPay parameter
                // string is non-empty. The presenter then receives that string alone, and the
                // return stops the fallback error below from also firing.
                if(paras!=null&&!TextUtils.isEmpty(paras.getUnionPayParas())){
                    mPresenter.requestUnionPaySuccess(paras.getUnionPayParas());
                    return;
                }

                // A null response or an empty parameter string is reported through the same error
                // callback as a network failure, with a fixed message.
                mPresenter.requestUnionPayError("获取银联支付信息失败");
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
