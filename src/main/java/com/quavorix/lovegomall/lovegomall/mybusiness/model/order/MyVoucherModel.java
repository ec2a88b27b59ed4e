/*
 * Fetches voucher data over HTTP and hands each outcome to the MyVoucherPresenter passed to the
 * constructor. Each method subscribes an HttpObserver to an OKHttpBSHandler call. A result goes to
 * the presenter's success callback, a failure goes to its error callback as the exception's
 * display message, and completion does nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.MyVoucherPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;

public class MyVoucherModel {
    private MyVoucherPresenter mPresenter;

    public MyVoucherModel(MyVoucherPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * params is passed to the request unchanged, so its format is entirely up to the caller.
     */
    public void getMyVoucher(String params) {
        OKHttpBSHandler.getInstance().getMyVoucher(params).subscribe(new HttpObserver<LGMyVoucherData>() {

            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.getMyVoucherError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGMyVoucherData result) {
                mPresenter.getMyVoucherSuccess(result);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Both arguments go straight to the request. The result list reaches the presenter as
     * delivered, even when it is empty.
     */
    public void voucherDetail(String topPopedCokey, String mask) {
        OKHttpBSHandler.getInstance().voucherDetail(topPopedCokey, mask).subscribe(new HttpObserver<ArrayList<BRVouchDetailBean>>() {

            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.voucherDetailError(e.getDisplayMessage());
            }

            @Override
            public void onNext(ArrayList<BRVouchDetailBean> result) {
                mPresenter.voucherDetailSuccess(result);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


}
