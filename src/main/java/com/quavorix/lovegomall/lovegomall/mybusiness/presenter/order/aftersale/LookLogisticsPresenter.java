/*
 * Loads logistics tracking for the view in one of two ways, by order number or by service id. Both
 * requests show the loading indicator and ask LookLogisticsModel, built with this presenter. They
 * share the same success and error callbacks, which hide the indicator and forward a list of
 * LookLogisticsBean or the message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LookLogisticsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LookLogisticsModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.ILookLogisticsView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class LookLogisticsPresenter extends BasePresenter<ILookLogisticsView> {
    private LookLogisticsModel mModel = new LookLogisticsModel(this);

    public void getLogisticData(String orderNo) {
        getView().showDataLoadingProcess("数据正在加载中...");
        mModel.getLogisticData(orderNo);
    }
    /**
     * Uses the same callbacks as getLogisticData, so the view cannot tell from the result which
     * lookup produced it.
     */
    public void getServiceLogisticData(String serviceId) {
        getView().showDataLoadingProcess("数据正在加载中...");
        mModel.getServiceLogisticData(serviceId);
    }

    public void getLogisticDataSuccess(ArrayList<LookLogisticsBean> lookLogisticsBeans) {
        getView().hideDataLoadingProcess();
        getView().getLogisticDataSuccess(lookLogisticsBeans );
    }

    public void getLogisticDataError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().getLogisticDataError(errorMessage);
    }

}
