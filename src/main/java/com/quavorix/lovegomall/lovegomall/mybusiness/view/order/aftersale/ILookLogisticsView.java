/*
 * Callbacks for loading parcel logistics: success delivers one LookLogisticsBean per parcel, and
 * failure delivers an error message for display.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LookLogisticsBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

/**
 * 查看物流：订单或服务单的各个包裹
 */
public interface ILookLogisticsView extends IBaseView {
    void getLogisticDataSuccess(ArrayList<LookLogisticsBean> lookLogisticsBeans);

    void getLogisticDataError(String errorMessage);
}
