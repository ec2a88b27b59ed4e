/*
 * Requests payment parameters for WeChat, Alipay and UnionPay, along with the payment status of
 * orders, from the server through OKHttpBSHandler. Each result or error message goes to an
 * OrderPayPresenter. Each method builds its request, either a string map for WeChat and status
 * queries or a Gson JSON body for Alipay and UnionPay. It then subscribes an HttpObserver and
 * returns at once, and the presenter hears the outcome later. Every error path hands over the
 * HttpRequestException display message. UnionPay additionally reports an error when the server's
 * reply lacks its tn value.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderPayPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单支付相关操作
 */

public class OrderPayModel {
    private OrderPayPresenter payPresenter;

    public OrderPayModel(OrderPayPresenter presenter) {
        payPresenter = presenter;
    }

    /**
     * 微信支付
     *
     * @param token
     * @param orderNo
     * @param orderNos
     * @param payableAmount
     */
    public void resWeiXinPay(String token, final String orderNo, String orderNos, float payableAmount) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        // orderNo is optional and added only when non-empty, while orderNos is always put, even
        // when it is null.
        if (!TextUtils.isEmpty(orderNo)) {
            paramsMap.put("orderNo", orderNo);
        }
        paramsMap.put("orderNos", orderNos);
        // The float becomes text through String.valueOf, e.g. 12.5f is sent as "12.5" and 10f as
        // "10.0".
        paramsMap.put("payFee", String.valueOf(payableAmount));
        OKHttpBSHandler.getInstance().getWeiXinPayParas(paramsMap)
                .subscribe(new HttpObserver<PayWeiXinParas>() {

                    @Override
                    protected void onError(HttpRequestException ex) {
                        payPresenter.requestWeiXinPayError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PayWeiXinParas response) {
                        // orderNo is final so this callback can pass it back along with the
                        // parameters, letting the presenter tie the result to the order it asked
                        // for.
                        payPresenter.requestWeiXinPaySuccess(response, orderNo);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 支付宝支付
     *
     * @param token
     * @param orderNo
     * @param orderNoList
     * @param payableAmount
     */
    public void resAliPay(String token, String orderNo, List<String> orderNoList, final float payableAmount) {
        PayAliParas payAliParas = new PayAliParas();
        // Fixed request values are payment type "1", currency CNY, a constant description and an
        // expiry of "15", all sent as text; only the order numbers, amount and token vary per
        // call.
        payAliParas.setPaymentType("1");
        payAliParas.setOrderNo(orderNo);
        payAliParas.setOrderNos(orderNoList);
        payAliParas.setCurrency("CNY");
        // Uses the same float-to-text form as the WeChat request, e.g. 99.9f becomes "99.9".
        payAliParas.setPayAmount(String.valueOf(payableAmount));
        payAliParas.setOrderDesc("lovego");
        payAliParas.setOrderExpireTime("15");
        payAliParas.setToken(token);
        Gson gson = new Gson();
        // Gson serializes the PayAliParas fields into the JSON body, and by default it omits
        // fields that are null, such as a missing orderNo or orderNoList.
        String bodyStr = gson.toJson(payAliParas);
        OKHttpBSHandler.getInstance().getAliPayParas(bodyStr)
                .subscribe(new HttpObserver<AlipayParas>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        payPresenter.requestAliPayError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AlipayParas paras) {
                        payPresenter.requestAliPaySuccess(paras);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 银联支付
     *
     * @param orderNo
     * @param orderNoList
     * @param payableAmount
     */
    public void requestUnionPay(String orderNo, List<String> orderNoList, final float payableAmount) {
        PayUnionParas payUnionParas = new PayUnionParas();
        payUnionParas.setOrderNo(orderNo);
        payUnionParas.setOrderNos(orderNoList);
        // Unlike the Alipay request, this body carries order type "1" and no token or currency.
        payUnionParas.setOrderType("1");
        payUnionParas.setPayAmount(String.valueOf(payableAmount));
        payUnionParas.setOrderDesc("lovego");
        Gson gson = new Gson();
        String bodyStr = gson.toJson(payUnionParas);
        OKHttpBSHandler.getInstance().getUnionPayParas(bodyStr)
                .subscribe(new HttpObserver<UnionPayParas>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        payPresenter.requestUnionPayError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UnionPayParas paras) {
                        // A reply that is null or has an empty tn is reported as an error rather
                        // than passed on, so requestUnionPaySuccess only ever receives a non-empty
                        // string.
                        if (paras != null && !TextUtils.isEmpty(paras.getUnionPayParas())) {
                            payPresenter.requestUnionPaySuccess(paras.getUnionPayParas());
                        } else {
                            payPresenter.requestUnionPayError("获取银联支付信息失败");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * @param orderNo
     * @param orderNos
     * @param payType 支付方式
     */
    public void getOrderPayStatusData(String orderNo, String orderNos, int payType) {
        // All three values are always put into the map, nulls included, and payType goes as its
        // decimal text, e.g. 2 becomes "2".
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("orderNo", orderNo);
        mapParams.put("orderNos", orderNos);
        mapParams.put("payType", String.valueOf(payType));
        // The same status endpoint is called whatever payType is; the pay method reaches the
        // server only as that parameter.
        OKHttpBSHandler.getInstance().getUnionPayStatus(mapParams)
                .subscribe(new HttpObserver<UnionPayOrderRes>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        payPresenter.getOrderPayStatusDataError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(UnionPayOrderRes response) {
                        payPresenter.getOrderPayStatusDataSuccess(response);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
