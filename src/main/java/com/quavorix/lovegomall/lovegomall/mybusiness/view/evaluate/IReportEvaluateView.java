package com.quavorix.lovegomall.lovegomall.mybusiness.view.evaluate;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ReportEvalData;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

/**
 * 商品评价界面操作接口
 */

public interface IReportEvaluateView extends IBaseView {
    //获取待评价商品列表数据成功
    void getReproEvalDataSuccess(ArrayList<ReportEvalData> datas);

    //获取待评价商品列表数据失败
    void getReproEvalDataError(String err);

    //提交评价成功
    void submitEvalSuccess(String success);

    //提交到评价失败
    void submitEvalError(String err);


}
