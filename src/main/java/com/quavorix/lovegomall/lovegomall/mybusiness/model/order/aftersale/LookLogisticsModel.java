/*
 * Fetches logistics data for either an order or a service ticket through OKHttpBSHandler and
 * reports the outcome to a LookLogisticsPresenter. Both methods subscribe an HttpObserver to the
 * request and route results the same way. A list of LookLogisticsBean goes to
 * getLogisticDataSuccess, and an HttpRequestException's display message goes to
 * getLogisticDataError. The presenter cannot tell which of the two requests a result came from.
 * Neither method returns anything; results arrive later through the callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.LookLogisticsPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;

/**
 * 查看物流信息
 */

public class LookLogisticsModel {
    private LookLogisticsPresenter mPresenter;

    public LookLogisticsModel(LookLogisticsPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 获取订单物流信息
     * @param orderId
     */
    public void getLogisticData(String orderId){
        // The value returned by subscribe is discarded, so no handle is kept here for cancelling
        // the request.
        OKHttpBSHandler.getInstance().getLogisticData(orderId)
                .subscribe(new HttpObserver<ArrayList<LookLogisticsBean>>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        mPresenter.getLogisticDataError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ArrayList<LookLogisticsBean> lookLogisticsBeen) {
                        mPresenter.getLogisticDataSuccess(lookLogisticsBeen);
                    }

                    // Nothing happens on completion; the data is delivered entirely through
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * 获取服务单物流信息
     * @param orderId
     */
    public void getServiceLogisticData(String orderId){
        // Uses the service-ticket endpoint but reports through the same presenter callbacks as
        // getLogisticData.
        OKHttpBSHandler.getInstance().getServiceLogisticData(orderId)
                .subscribe(new HttpObserver<ArrayList<LookLogisticsBean>>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        mPresenter.getLogisticDataError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ArrayList<LookLogisticsBean> lookLogisticsBeen) {
                        mPresenter.getLogisticDataSuccess(lookLogisticsBeen);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }
}
