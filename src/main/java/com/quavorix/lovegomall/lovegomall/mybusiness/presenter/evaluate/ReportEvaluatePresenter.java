/*
 * Drives the report evaluation screen by loading the evaluation items for a report and submitting
 * the user's answers. Both requests go to a ReportEvaluateModel built with this presenter. Every
 * request shows the view's loading indicator first. Each matching Success or Error method hides
 * the indicator and then forwards the result to the view, so one of them must follow each request.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.evaluate;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ReportEvalData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ReportEvaluateModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.SubmitEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate.IReportEvaluateView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class ReportEvaluatePresenter extends BasePresenter<IReportEvaluateView> {

    private ReportEvaluateModel mModel = new ReportEvaluateModel(this);

    public void getReproEvalData(String reportId){
        getView().showDataLoadingProcess("");
        mModel.getReproEvalData(reportId);
    }

    public void getReproEvalDataSuccess(ArrayList<ReportEvalData> evalDataList) {
        getView().hideDataLoadingProcess();
        getView().getReproEvalDataSuccess(evalDataList);
    }

    public void getReproEvalDataError(String errorMsg) {
        getView().hideDataLoadingProcess();
        getView().getReproEvalDataError(errorMsg);
    }

    /**
     * Wraps each ReportEvalData in a SubmitEvalBean and sends the whole list to the model as one
     * JSON array string. Two items give a two-element array, and an empty list gives "[]". The
     * list must be non-null.
     */
    public void submitEval(ArrayList<ReportEvalData> reportEvalDatas){
        getView().showDataLoadingProcess("");

        SubmitEvalBean submitEva = null;
        ArrayList<SubmitEvalBean> submitList = new ArrayList<>();
        for(ReportEvalData data : reportEvalDatas){
            submitEva = new SubmitEvalBean(data);
            submitList.add(submitEva);
        }

        Gson gson = new Gson();
        String jsonStr = gson.toJson(submitList);

        mModel.submitEval(jsonStr);
    }

    public void submitEvalSuccess(String msg) {
        getView().hideDataLoadingProcess();
        getView().submitEvalSuccess(msg);
    }

    public void submitEvalError(String errorMsg) {
        getView().hideDataLoadingProcess();
        getView().submitEvalError(errorMsg);
    }
}
