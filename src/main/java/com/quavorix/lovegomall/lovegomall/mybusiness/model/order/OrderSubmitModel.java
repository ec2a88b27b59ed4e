/*
 * Drives order submission and payment setup for OrderSubmitPresenter. The pre-submit check and the
 * submit both serialize an OrderCheckResPara to JSON with Gson and send it through
 * OKHttpBSHandler; the presenter then gets either the parsed result or the error code and message.
 * The discount call passes its string through unchanged. The default address is read from the
 * shared-preference key defaultAdd and is either reported by callback or returned directly. The
 * three payment methods build request parameters for WeChat, Alipay and UnionPay and report the
 * returned payment parameters or an error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayAliParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayUnionParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderSubmitPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSubmitModel {

    private OrderSubmitPresenter submitPresenter;

    public OrderSubmitModel(OrderSubmitPresenter presenter) {
        submitPresenter = presenter;
    }

    public void orderPreSubmitCheck(OrderCheckResPara para) {
        String paras = new Gson().toJson(para);
        OKHttpBSHandler.getInstance().shopCartOrderProCheck(paras).subscribe(new HttpObserver<OrderPreSubmitBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                // Passes the error code as well as the message, unlike the payment errors, so the
                // presenter can react to specific codes.
                submitPresenter.orderPreSubmitCheckError(e.getErrcode(),e.getDisplayMessage());
            }

            @Override
            public void onNext(OrderPreSubmitBean orderPreSubmitBean) {
                submitPresenter.orderPreSubmitCheckSuccess(orderPreSubmitBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * para is sent as given, so callers must already have built the request string.
     */
    public void cutDownDiscount(String para){
        OKHttpBSHandler.getInstance().cutDownDiscount(para).subscribe(new HttpObserver<LGBRSubmBalanceData>() {
            @Override
            protected void onError(HttpRequestException e) {
                submitPresenter.cutDownDiscountError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGBRSubmBalanceData s) {
                submitPresenter.cutDownDiscountSuccess(s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void orderSubmit(OrderCheckResPara para) {
        // Serialized at call time, so later changes to para do not affect this request.
        String paras = new Gson().toJson(para);
        OKHttpBSHandler.getInstance().orderCheckSubmit(paras).subscribe(new HttpObserver<OrderSubmitRes>() {

            @Override
            protected void onError(HttpRequestException e) {
                submitPresenter.orderSubmitError(e.getErrcode(),e.getDisplayMessage());
            }

            @Override
            public void onNext(OrderSubmitRes orderPreSubmitBean) {
                submitPresenter.orderSubmitSuccess(orderPreSubmitBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void getLocalUserDefalutAddress() {

        // A missing key reads as the empty default, which the isEmpty check sends to the error
        // callback. Otherwise the text is parsed with Gson, and text that is not valid JSON for
        // ShopAddressBean makes fromJson throw out of this method.
        String localAdd = SharedPreferenceHandler.getInstance().getString("defaultAdd", "");
        if (StringUtils.isEmpty(localAdd)) {
            submitPresenter.getLocalDefalutAddressError();
            return;
        }

        ShopAddressBean bean = new Gson().fromJson(localAdd, new TypeToken<ShopAddressBean>() {
        }.getType());
        submitPresenter.getLocalDefalutAddressSuccess(bean);

    }

    /**
     * A synchronous twin of getLocalUserDefalutAddress that uses the same key and parsing, but
     * returns null instead of calling the presenter when nothing is stored.
     */
    public ShopAddressBean getLocalUserDefalutAddressEntity() {

        String localAdd = SharedPreferenceHandler.getInstance().getString("defaultAdd", "");
        if (StringUtils.isEmpty(localAdd)) {
            return null;
        } else {
            return new Gson().fromJson(localAdd, new TypeToken<ShopAddressBean>() {
            }.getType());

        }

    }


    public void resWeiXinPay(String token,String orderNo,String orderNos, float orderAmount) {
        Map<String, String> ps = new HashMap<>();
        ps.put("token",token);
        // orderNo is added only when non-empty, while orderNos is always put, even when null.
        if (!TextUtils.isEmpty(orderNo)){
            ps.put("orderNo",orderNo);
        }
        ps.put("orderNos",orderNos);
        // String.valueOf on a float keeps a decimal point, so 12.5f is sent as "12.5" and 100f as
        // "100.0".
        ps.put("payFee",String.valueOf(orderAmount));
        OKHttpBSHandler.getInstance().getWeiXinPayParas(ps).subscribe(new HttpObserver<PayWeiXinParas>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                submitPresenter.requestWeiXinPayError(e.getDisplayMessage());
            }

            @Override
            public void onNext(PayWeiXinParas payWeiXinParas) {
                // Hands back the orderNo captured from the call, not a value taken from the
                // response.
                submitPresenter.requestWeiXinPaySuccess(payWeiXinParas,orderNo);
            }
        });
    }

    public void resAliPay(String token,String orderNo,List<String> orderNos, float orderAmount) {
        PayAliParas para = new PayAliParas();
        // These values are the same on every Alipay request, whatever the order: payment type,
        // currency, description and expire time.
        para.setPaymentType("1");
        // Set only when non-empty; otherwise the field keeps its default, and the default Gson
        // used below leaves out any field that is null.
        if (!TextUtils.isEmpty(orderNo)){
            para.setOrderNo(orderNo);
        }
        para.setOrderNos(orderNos);
        para.setCurrency("CNY");
        para.setPayAmount(String.valueOf(orderAmount));
        para.setOrderDesc("lovego");
        para.setOrderExpireTime("15");
        para.setToken(token);
        String jsonPara = new Gson().toJson(para);
        OKHttpBSHandler.getInstance().getAliPayParas(jsonPara).subscribe(new HttpObserver<AlipayParas>() {
            @Override
            protected void onError(HttpRequestException e) {
                submitPresenter.requestAliPayError(e.getDisplayMessage());
            }

            @Override
            public void onNext(AlipayParas aliPayParas) {
                submitPresenter.requestAliPaySuccess(aliPayParas);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void requestUnionPay(String orderNo, List<String> orderNos, float paymentAmount) {
        PayUnionParas para = new PayUnionParas();
        // Unlike the Alipay request, orderNo is set here without an emptiness check.
        para.setOrderNo(orderNo);
        para.setOrderNos(orderNos);
        para.setOrderType("7");
        para.setPayAmount(String.valueOf(paymentAmount));
        para.setOrderDesc("lovego");
        String json = new Gson().toJson(para);

        OKHttpBSHandler.getInstance().getUnionPayParas(json).subscribe(new HttpObserver<UnionPayParas>() {
            @Override
            protected void onError(HttpRequestException e) {
                submitPresenter.requestUnionPayError(e.getDisplayMessage());
            }

            @Override
            public void onNext(UnionPayParas unionPayParas) {

                // A null result or an empty parameter string is reported through
                // requestUnionPayError with a fixed message, so the presenter sees one error path
                // for both network failures and unusable replies.
                if (unionPayParas!=null&&!TextUtils.isEmpty(unionPayParas.getUnionPayParas())){
                    submitPresenter.requestUnionPaySuccess(unionPayParas.getUnionPayParas());
                }else {
                    submitPresenter.requestUnionPayError("获取银联支付信息失败");
                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
