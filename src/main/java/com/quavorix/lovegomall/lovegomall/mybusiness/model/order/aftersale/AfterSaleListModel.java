/*
 * Fetches after-sale data from the server and reports each outcome to the presenter given at
 * construction: a paged after-sale list, a refund submission and the reason list for a status.
 * Each method starts its request through the shared OKHttpBSHandler instance and subscribes an
 * anonymous HttpObserver. Its onNext passes the parsed result to the matching presenter success
 * method, and its onError passes the exception's display message to the matching error method.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.AfterSaleListPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AfterSaleListModel {

    /**
     * Target of every callback in this class; it is set only in the constructor and must be
     * non-null before any response arrives.
     */
    private AfterSaleListPresenter mAfterSaleListPresenter;

    public AfterSaleListModel(AfterSaleListPresenter afterSaleListPresenter){
        mAfterSaleListPresenter = afterSaleListPresenter;
    }

    /**
     * 获取售后列表数据
     */
    public void getAfterSaleListData(final int currentPage, int pageSize) {
        final Map<String, String> allParamsMap = new HashMap<>();
        allParamsMap.put("currentPage", String.valueOf(currentPage));
        allParamsMap.put("pageSize", String.valueOf(pageSize));

        // currentPage is final because the anonymous observer captures it, and both callbacks hand
        // it back. A request for page 2 is answered with getAfterSaleListDataSuccess(2, bean) or
        // getAfterSaleListDataError(2, message).
        OKHttpBSHandler.getInstance().getAfterSaleListData(currentPage,pageSize)
                .subscribe(new HttpObserver<LGAfterSaleListBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        // On failure the presenter gets only the exception's display message,
                        // tagged with the page that was asked for.
                        mAfterSaleListPresenter.getAfterSaleListDataError(currentPage,e.getDisplayMessage());

                    }

                    // Left empty: every result is delivered in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LGAfterSaleListBean lgAfterSaleListBean) {
                        mAfterSaleListPresenter.getAfterSaleListDataSuccess(currentPage,lgAfterSaleListBean);

                    }
                });

    }

    /**
     * 申请退款
     */
    public void requestRefundMoney(Map<String, String> allParamsMap) {
        // The caller builds the whole refund form and the map goes to the handler as given. The
        // String body of a successful reply reaches the presenter unchanged.
        OKHttpBSHandler.getInstance().requestRefundMoney(allParamsMap)
                .subscribe(new HttpObserver<String>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mAfterSaleListPresenter.requestRefundMoneyError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String s) {
                        mAfterSaleListPresenter.requestRefundMoneySuccess(s);

                    }
                });

    }

    /**
     * 获取理由数据
     */
    public void getReasonData(int status) {
        // The status is stored as an Integer, unlike the String-valued maps sent elsewhere, so
        // status 3 is sent as {"status": 3}.
        Map<String, Integer> allParamsMap = new HashMap<>();
        allParamsMap.put("status", status);

        OKHttpBSHandler.getInstance().getReasonData(allParamsMap)
                .subscribe(new HttpObserver<ArrayList<LGAfterSaleReasonBean>>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        mAfterSaleListPresenter.getReasonDataError(e.getDisplayMessage());

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArrayList<LGAfterSaleReasonBean> lgAfterSaleReasonBeen) {
                        mAfterSaleListPresenter.getReasonDataSuccess(lgAfterSaleReasonBeen);

                    }
                });

    }
}
