/*
 * Requests one page of product evaluations from FragDetailEvaluateModel and forwards the outcome
 * to IFragDetailEvaluateView. A loading indicator is shown before the model call. It is hidden by
 * whichever callback runs, and then the data or error message is passed to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.FragDetailEvaluateModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProEvalData;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.IFragDetailEvaluateView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class FragDetailEvaluatePresenter extends BasePresenter<IFragDetailEvaluateView> {

    private FragDetailEvaluateModel mModel;

    public FragDetailEvaluatePresenter() {
        mModel = new FragDetailEvaluateModel(this);
    }

    /**
     * 请求评价数据
     * @param productId 商品ID
     * @param pageIndex 第几页
     * @param pageSize 每页请求数量
     * @param evalType 评价类型
     */
    public void getEvalData(String productId, int pageIndex, int pageSize, int evalType){
        // Shows the indicator with an empty message, unlike the other presenters, which pass
        // descriptive text.
        getView().showDataLoadingProcess("");

        mModel.getEvalData(productId,pageIndex,pageSize,evalType);
    }

    /**
     * 请求评价数据 成功
     */
    public void getEvalDataSuccess(int evalType, ProEvalData proEvalData){

        getView().hideDataLoadingProcess();
        // The callback carries evalType alongside proEvalData, so the view receives which
        // evaluation type the page belongs to.
        getView().getEvalDataSuccess(evalType,proEvalData);

    }

    /**
     * 请求评价数据 失败
     */
    public void getEvalDataError(String msg){

        getView().hideDataLoadingProcess();
        getView().getEvalDataError(msg);

    }

}
