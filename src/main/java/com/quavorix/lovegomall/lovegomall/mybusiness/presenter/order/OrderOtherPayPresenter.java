/*
 * Backs the other-pay screen with three requests: loading banner adverts, uploading the pay
 * request text and checking a limit. Each request shows a loading indicator with an empty message
 * and calls the model built with this presenter. The matching success or error method hides the
 * indicator, then notifies the view with the banner list or error text where there is one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.PayOtherModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IOrderOtherPayView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

public class OrderOtherPayPresenter extends BasePresenter<IOrderOtherPayView> {
    PayOtherModel payOtherModel = new PayOtherModel(this);

    public void getOtherPayBanner() {
        getView().showDataLoadingProcess("");
        payOtherModel.getOtherPayBanner();
    }

    public void getOtherPayBannerSuccess(List<AdvertiseBean> list) {
        getView().hideDataLoadingProcess();
        getView().getOtherPayBannerSuccess(list);

    }

    public void getOtherPayBannerError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getOtherPayBannerError(errMsg);
    }

    /**
     * otherPayInfo is handed to the model as a single string, unchanged.
     */
    public void uploadOtherPayRequest(String otherPayInfo) {
        getView().showDataLoadingProcess("");
        payOtherModel.uploadOtherPayRequest(otherPayInfo);
    }

    public void uploadOtherPayRequestSuccess() {
        getView().hideDataLoadingProcess();
        getView().uploadOtherPayRequestSuccess();
    }

    public void uploadOtherPayRequestError(String reuestError) {
        getView().hideDataLoadingProcess();
        getView().uploadOtherPayRequestError(reuestError);
    }

    public void otherPayCheckLimit() {
        getView().showDataLoadingProcess("");
        payOtherModel.otherPayCheckLimit();
    }

    /**
     * Neither the upload nor the limit check carries a payload on success; only their error paths
     * pass text on.
     */
    public void otherPayCheckLimitSuccess() {
        getView().hideDataLoadingProcess();
        getView().otherPayCheckLimitSuccess();
    }

    public void otherPayCheckLimitError(String requestError) {
        getView().hideDataLoadingProcess();
        getView().otherPayCheckLimitError(requestError);
    }
}
