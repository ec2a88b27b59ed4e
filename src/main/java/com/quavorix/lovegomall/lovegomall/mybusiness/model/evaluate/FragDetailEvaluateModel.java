/*
 * Fetches one page of evaluation data for a SKU and reports the outcome to the presenter it was
 * built with. The request goes through the shared OKHttpBSHandler instance. Success passes the
 * page number back together with the ProEvalData, while failure passes only the display message of
 * the HttpRequestException; onCompleted does nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.FragDetailEvaluatePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class FragDetailEvaluateModel {


    private FragDetailEvaluatePresenter mPresenter;

    public FragDetailEvaluateModel(FragDetailEvaluatePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }


    /**
     * currentPage is final because the anonymous observer reads it inside onNext, which lets the
     * presenter tell which page a reply belongs to.
     */
    public void getEvalData(String skuId, int evalType, final int currentPage, int pageSize) {
        OKHttpBSHandler.getInstance().
                getEvalData(skuId, evalType, currentPage, pageSize).
                subscribe(new HttpObserver<ProEvalData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.getEvalDataError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ProEvalData o) {
                        mPresenter.getEvalDataSuccess(currentPage, o);
                    }
                });

    }
}
