/*
 * Requests the sales summary once per requestSalesDetail call and routes the outcome to the
 * presenter given at construction. On success the presenter gets the parsed MineSalesBean; on
 * failure it gets the exception's display message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.salesdetail;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.salesdetail.SalesDetailHomePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class MineSalesModel {

    /**
     * Both callbacks skip the presenter when it is null, so the result of a request is dropped
     * instead of throwing.
     */
    SalesDetailHomePresenter salesDetailHomePresenter;

    public MineSalesModel(SalesDetailHomePresenter salesDetailHomePresenter) {
        this.salesDetailHomePresenter = salesDetailHomePresenter;
    }

    public void requestSalesDetail() {
        OKHttpBSHandler.getInstance().getSalesRoom().subscribe(new HttpObserver<MineSalesBean>() {
            // Does nothing on completion; the presenter learns of the result only through onNext
            // or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                if (salesDetailHomePresenter != null) {
                    salesDetailHomePresenter.requestSalesDetailFailed(exception.getDisplayMessage());
                }
            }

            @Override
            public void onNext(MineSalesBean response) {
                if (salesDetailHomePresenter != null) {
                    salesDetailHomePresenter.requestSalesDetailSucess(response);
                }
            }
        });
    }

}
