/*
 * Makes three independent server calls for an alternative pay flow: loading banner adverts,
 * uploading an order number, and checking a limit. Each call reports either success or the error's
 * display message to an OrderOtherPayPresenter. Calls return at once, and results arrive later in
 * HttpObserver callbacks. Nothing in the class ties the three calls to any particular order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderOtherPayPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 其余支付方式相关
 */

public class PayOtherModel {
    /**
     * The field is package-private rather than private, so other classes in this package can reach
     * the presenter directly.
     */
    OrderOtherPayPresenter orderOtherPayPresenter;

    public PayOtherModel(OrderOtherPayPresenter presenter) {
        orderOtherPayPresenter = presenter;
    }

    /**
     * 获取banner
     */
    public void getOtherPayBanner() {
        OKHttpBSHandler.getInstance().getOrderOtherPayBanner()
                .subscribe(new HttpObserver<List<AdvertiseBean>>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        orderOtherPayPresenter.getOtherPayBannerError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<AdvertiseBean> response) {
                        // The banner list is passed on as received, with no check for null or
                        // empty.
                        orderOtherPayPresenter.getOtherPayBannerSuccess(response);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 凭证信息上传
     *
     * @param orderNos
     */
    public void uploadOtherPayRequest(String orderNos) {
        // The single order number is wrapped in a one-element list so the body is a JSON array,
        // e.g. "A1" is sent as ["A1"]; a comma-joined string would still be one element.
        List<String> orderNosList = new ArrayList<>();
        orderNosList.add(orderNos);
        String body = new Gson().toJson(orderNosList);
        OKHttpBSHandler.getInstance().orderOtherPayUpload(body)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        orderOtherPayPresenter.uploadOtherPayRequestError(ex.getDisplayMessage());
                    }

                    // The response body is ignored; any value reaching onNext counts as a
                    // successful upload.
                    @Override
                    public void onNext(Object o) {
                        orderOtherPayPresenter.uploadOtherPayRequestSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 检查支付限制
     */
    public void otherPayCheckLimit() {
        OKHttpBSHandler.getInstance().checkOrderOtherPayLimit()
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        orderOtherPayPresenter.otherPayCheckLimitError(ex.getDisplayMessage());
                    }

                    // As with the upload, the reply content is not read, and reaching onNext alone
                    // is reported as success.
                    @Override
                    public void onNext(Object o) {
                        orderOtherPayPresenter.otherPayCheckLimitSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }
}
