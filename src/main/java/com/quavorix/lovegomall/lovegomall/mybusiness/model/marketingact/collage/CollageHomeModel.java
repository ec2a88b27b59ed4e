/*
 * Loads a list of RecommendItemBean entries for the collage home screen, with no paging
 * parameters, and passes the list or an error message to a CollageHomePresenter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage.CollageHomePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;

public class CollageHomeModel {
    private CollageHomePresenter mPresenter;

    public CollageHomeModel(CollageHomePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Each call issues a fresh request; the whole list arrives in one onNext and goes straight to
     * getDataSuccess, while a failure yields only its display message.
     */
    public void getData(){
        OKHttpBSHandler.getInstance().getCollageHome()
                .subscribe(new HttpObserver<ArrayList<RecommendItemBean>>() {
            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.getDataError(e.getDisplayMessage());
            }

            @Override
            public void onNext(ArrayList<RecommendItemBean> listSku) {
                mPresenter.getDataSuccess(listSku);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
