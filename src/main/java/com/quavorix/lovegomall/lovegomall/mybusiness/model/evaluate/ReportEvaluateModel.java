/*
 * Connects two evaluation calls to the presenter it was built with: loading the evaluation entries
 * for an order, and submitting evaluations. Each call goes through the shared OKHttpBSHandler
 * instance and subscribes an HttpObserver. onNext hands the result to the matching success method,
 * onError hands only the display message to the matching error method, and onCompleted does
 * nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.evaluate.ReportEvaluatePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;

public class ReportEvaluateModel {


    private ReportEvaluatePresenter mPresenter;

    public ReportEvaluateModel(ReportEvaluatePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }


    /**
     * On success the presenter receives the whole list of ReportEvalData for the order in a single
     * call.
     */
    public void getReproEvalData(String orderId) {
        OKHttpBSHandler.getInstance().
                getReproEvalData(orderId).
                subscribe(new HttpObserver<ArrayList<ReportEvalData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.getReproEvalDataError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ArrayList<ReportEvalData> reportEvalDataList) {
                        mPresenter.getReproEvalDataSuccess(reportEvalDataList);
                    }
                });

    }


    /**
     * The evaluations arrive as one prebuilt string and are passed to the request unchanged, since
     * this method does no encoding; the reply string reaches submitEvalSuccess as is.
     */
    public void submitEval(String submitEvalList) {
        OKHttpBSHandler.getInstance().
                submitEval(submitEvalList).
                subscribe(new HttpObserver<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(HttpRequestException e) {
                        mPresenter.submitEvalError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        mPresenter.submitEvalSuccess(s);
                    }
                });

    }
}
