/*
 * Loads the bargain home list with a request that takes no parameters and forwards the outcome to
 * the presenter. On success the presenter gets the list of recommended items, and on failure it
 * gets the exception's display message. onCompleted is empty, so only onNext and onError drive the
 * presenter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain.BargainHomePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;

public class BargainHomeModel {

    private BargainHomePresenter mPresenter;

    public BargainHomeModel(BargainHomePresenter presenter) {
        mPresenter = presenter;
    }

    public void getData() {
        OKHttpBSHandler.getInstance().getBargainHome().subscribe(new HttpObserver<ArrayList<RecommendItemBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                mPresenter.getDataError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(ArrayList<RecommendItemBean> recommendItemBean) {
                // Whatever list onNext receives is handed on unchanged, with no null or empty
                // check, so an empty list reaches getDataSuccess as is.
                mPresenter.getDataSuccess(recommendItemBean);
            }

        });
    }
}
