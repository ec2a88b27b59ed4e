package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProEvalData;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * description：商品详情中的评价
 */

public interface IFragDetailEvaluateView extends IBaseView {
    /**
     * 获取评价数据
     * @param page
     * @param evalBean
     */
    void getEvalDataSuccess(int page, ProEvalData evalBean);

    /**
     * 获取评价数据
     * @param errorMsg
     */
    void getEvalDataError(String errorMsg);
}
