/*
 * Loads the reason list for a status and submits a changed after-sale record. Each server reply,
 * or the error's display message, goes to the presenter. Both calls go through the shared
 * OKHttpBSHandler instance with anonymous HttpObservers, and they share no state apart from the
 * presenter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.ChangeAfterSaleDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangeAfterSaleDetailModel {

    /**
     * Package-private rather than private, so other classes in this package can read or replace
     * the presenter.
     */
    ChangeAfterSaleDetailPresenter mPresenter;

    public ChangeAfterSaleDetailModel(ChangeAfterSaleDetailPresenter changeAfterSaleDetailPresenter) {
        mPresenter = changeAfterSaleDetailPresenter;
    }

    /**
     * 获取理由数据
     */
    public void getReasonData(int status) {
        // Builds the same Integer-valued "status" map that the after-sale list model sends for
        // reasons, and routes the reply to this presenter instead.
        Map<String, Integer> allParamsMap = new HashMap<>();
        allParamsMap.put("status", status);

        OKHttpBSHandler.getInstance().getReasonData(allParamsMap)
                .subscribe(new HttpObserver<ArrayList<LGAfterSaleReasonBean>>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.getReasonDataError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArrayList<LGAfterSaleReasonBean> lgAfterSaleReasonBeen) {
                        mPresenter.getReasonDataSuccess(lgAfterSaleReasonBeen);

                    }
                });
    }

    /**
     * 修改售后记录
     */
    public void changeAfterSaleRecord(Map<String, String> allParamsMap) {

        // The change is submitted through the handler's requestRefundMoney call, the same one used
        // for a refund application. The caller's map therefore has to carry the fields that call
        // expects, and the reply goes to the change callbacks.
        OKHttpBSHandler.getInstance().requestRefundMoney(allParamsMap)
                .subscribe(new HttpObserver<String>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.changeAfterSaleRecordError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        mPresenter.changeAfterSaleRecordSuccess(s);

                    }
                });
    }
}
