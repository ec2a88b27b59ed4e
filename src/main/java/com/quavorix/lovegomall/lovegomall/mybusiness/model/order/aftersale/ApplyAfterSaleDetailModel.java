/*
 * Runs the server calls for one after-sale service order: loading its detail, withdrawing the
 * application, submitting return logistics, confirming receipt, and fetching WeChat Pay or Alipay
 * parameters. Each method builds its input, starts the call through the shared OKHttpBSHandler
 * instance and subscribes an HttpObserver. The observer forwards a result to a presenter success
 * method, or the exception's display message to the matching error method. The methods share no
 * state apart from the presenter, so they can be called in any order, and each call reports on its
 * own.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayWeiXinParas;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.ApplyAfterSaleDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.thirdpartylib.alipay.AlipayParas;

import java.util.HashMap;
import java.util.Map;

public class ApplyAfterSaleDetailModel {

    /**
     * Receives every callback; it is assigned once, in the constructor.
     */
    private ApplyAfterSaleDetailPresenter mPresenter;

    public ApplyAfterSaleDetailModel(ApplyAfterSaleDetailPresenter applyAfterSaleDetailPresenter){
        mPresenter = applyAfterSaleDetailPresenter;

    }

    /**
     * 获取服务单详情
     */
    public void getApplyAfterSaleDetailData(String serviceOrderNo){
        // The service order number goes to the handler as a plain argument, not inside a parameter
        // map.
        OKHttpBSHandler.getInstance().getApplyAfterSaleDetailData(serviceOrderNo)
                .subscribe(new HttpObserver<LGApplyAfterSaleDetailBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.getApplyAfterSaleDetailDataError(e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LGApplyAfterSaleDetailBean lgApplyAfterSaleDetailBean) {
                        mPresenter.getApplyAfterSaleDetailDataSuccess(lgApplyAfterSaleDetailBean);
                    }
                });
    }

    /**
     * 撤销申请
     */
    public void toCancleAfterSales(String serviceOrderNo) {
        Map<String, String> allParamsMap = new HashMap<>();
        // The number is sent under the key "serviceId". String.valueOf returns a String argument
        // unchanged, but turns a null number into the text "null" instead of a null entry.
        allParamsMap.put("serviceId", String.valueOf(serviceOrderNo));
        OKHttpBSHandler.getInstance().toCancleAfterSales(allParamsMap)
                .subscribe(new HttpObserver<String>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.toCancleAfterSalesError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        mPresenter.toCancleAfterSalesSuccess(s);

                    }
                });
    }

    /**
     * 用户录入物流信息
     */
    public void creatAfterSaleLogistics(String serviceLogisticsParam) {
        // The parameter is an already-built string that is passed on without parsing or checks, so
        // forming it is the caller's job.
        OKHttpBSHandler.getInstance().creatAfterSaleLogistics(serviceLogisticsParam)
                .subscribe(new HttpObserver<String>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.creatAfterSaleLogisticsError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        mPresenter.creatAfterSaleLogisticsSuccess(s);

                    }
                });
    }

    /**
     * 用户确认收货
     */
    public void userConfirmReceipt(String mServiceOrderNo) {
        Map<String, String> allParamsMap = new HashMap<>();
        // Uses the same "serviceId" key as the withdrawal request, but stores the value as given,
        // so a null number stays null in the map.
        allParamsMap.put("serviceId", mServiceOrderNo);

        OKHttpBSHandler.getInstance().userConfirmReceipt(allParamsMap)
                .subscribe(new HttpObserver<String>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.userConfirmReceiptError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        mPresenter.userConfirmReceiptSuccess(s);

                    }
                });
    }

    /**
     * 获取微信支付参数
     *
     * @param serviceOrderNo
     * @param payFee
     */
    public void resWeiXinPay(String token, final String orderNo, float payFee, String serviceOrderNo) {
        Map<String, String> allParamsMap = new HashMap<>();
        allParamsMap.put("token", token);
        allParamsMap.put("orderNo", orderNo);
        allParamsMap.put("serviceOrderNo", serviceOrderNo);
        // Every value is sent as a string. payFee goes through String.valueOf(float), so 12.5f
        // becomes "12.5" and 10f becomes "10.0".
        allParamsMap.put("payFee", String.valueOf(payFee));

        OKHttpBSHandler.getInstance().getWeiXinPayParas(allParamsMap)
                .subscribe(new HttpObserver<PayWeiXinParas>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.requestWeiXinPayError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(PayWeiXinParas payWeiXinParas) {
                        // orderNo is final so the observer can return it beside the WeChat
                        // parameters, telling the success handler which order they were issued
                        // for.
                        mPresenter.requestWeiXinPaySuccess(payWeiXinParas,orderNo);

                    }
                });

    }

    /**
     * 获取支付宝支付参数
     *
     * @param token
     * @param orderNo
     * @param payFee
     * @param serviceOrderNo
     */
    public void resAliPay(String token, final String orderNo, float payFee, String serviceOrderNo) {
        Map<String, String> allParamsMap = new HashMap<>();
        // Unlike the WeChat request, most fields here are constants: paymentType "1", currency
        // "CNY", orderDesc "lovego" and orderExpireTime "15". Only orderNo, serviceOrderNo, the
        // amount and the token come from the arguments.
        allParamsMap.put("paymentType", "1");
        allParamsMap.put("orderNo", orderNo);
        allParamsMap.put("serviceOrderNo", serviceOrderNo);
        allParamsMap.put("currency", "CNY");
        // The amount goes under "payAmount", not "payFee" as in the WeChat map; 99.9f is sent as
        // "99.9".
        allParamsMap.put("payAmount", String.valueOf(payFee));
        allParamsMap.put("orderDesc", "lovego");
        allParamsMap.put("orderExpireTime", "15");
        allParamsMap.put("token", token);
        // The map becomes one JSON object of string pairs, sent as a single string. Because the
        // source is a HashMap, the order of keys in that JSON is not fixed.
        Gson gson = new Gson();
        String desJson = gson.toJson(allParamsMap);

        OKHttpBSHandler.getInstance().getAliPayParas(desJson)
                .subscribe(new HttpObserver<AlipayParas>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.requestAliPayError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AlipayParas alipayParas) {
                        // Only the Alipay parameters reach the presenter; orderNo is not passed
                        // back as it is on the WeChat success path.
                        mPresenter.requestAliPaySuccess(alipayParas);

                    }
                });

    }
}
