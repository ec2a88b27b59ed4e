/*
 * Requests one page of bargain activities from the backend and reports the result to the presenter
 * given at construction. getData turns the paging numbers into string parameters and subscribes to
 * the request. A response goes to getDataSuccess together with the page number that was asked for.
 * A failure goes to getDataError with the exception's display message, and onCompleted does
 * nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain.BargainBeingPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class BargainBeingModle {

    private BargainBeingPresenter mPresenter;

    public BargainBeingModle(BargainBeingPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * currentPage is final so the anonymous observer can capture it; it is echoed back with the
     * result so the presenter knows which page the list belongs to, while pageSize is not passed
     * back.
     */
    public void getData(final int currentPage, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));

        OKHttpBSHandler.getInstance().getBargainBeing(params).subscribe(new HttpObserver<LGBargainListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                mPresenter.getDataError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(LGBargainListBean lgBargainListBean) {
                mPresenter.getDataSuccess(currentPage, lgBargainListBean);
            }

        });
    }
}
