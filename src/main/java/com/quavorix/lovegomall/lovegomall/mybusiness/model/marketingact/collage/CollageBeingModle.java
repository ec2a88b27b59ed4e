/*
 * Fetches one page of the ongoing group-buy list from the server and hands the outcome to its
 * presenter. getData packs the page number and size into string parameters, subscribes an
 * HttpObserver to the shared handler's request, and routes either a failure's display message to
 * getDataError or the parsed LGCollageListBean to getDataSuccess.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage.CollageBeingPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页拼团活动 - 正在拼团
 */

public class CollageBeingModle {

    private CollageBeingPresenter mPresenter;

    public CollageBeingModle(CollageBeingPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getData(int currentPage,int pageSize){
        Map<String,String> options = new HashMap<String,String>();
        options.put("currentPage",String.valueOf(currentPage));
        options.put("pageSize",String.valueOf(pageSize));
        OKHttpBSHandler.getInstance().getCollageBeing(
                options
        ).subscribe(new HttpObserver<LGCollageListBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.getDataError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGCollageListBean lgCollageListBean) {
                // currentPage is captured from the call, so the presenter learns which requested
                // page this result belongs to even when several requests are in flight.
                mPresenter.getDataSuccess(currentPage,lgCollageListBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
