/*
 * Loads paged product data for the exchange zone by forwarding page index, page size and jfgroup
 * to RedpMallHomeModel, which is built with this presenter. The outcome reaches the view through
 * queryRedpMallDataSucess or queryRedpMallDataFailed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.redpmall;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallHomeModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall.IRedpMallHomeView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 * Description 兑换专区Presenter
 */
public class RedpMallPresenter extends BasePresenter<IRedpMallHomeView>{

    RedpMallHomeModel redpMallHomeModel;

    public RedpMallPresenter() {
        this.redpMallHomeModel = new RedpMallHomeModel(this);
    }

    /**
     * 获取专区商品数据
     * @param pageIndex 页码
     * @param pageSize 单次条数
     */

    public void queryRedpMallData(int pageIndex, int pageSize,int jfgroup){
        // The indicator shown here is hidden in both the success and the failure callbacks before
        // the view receives the result.
        getView().showDataLoadingProcess("数据请求中...");
        redpMallHomeModel.queryRedpMallData(pageIndex,pageSize,jfgroup);
    }

    public void queryRedpMallDataSucess(RedpMallSearchBean redpMallSearchBean){
        getView().hideDataLoadingProcess();
        getView().queryRedpMallDataSucess(redpMallSearchBean);
    }

    public void queryRedpMallDataFailed(String errorMsg){
        getView().hideDataLoadingProcess();
        getView().queryRedpMallDataFailed(errorMsg);
    }


}
