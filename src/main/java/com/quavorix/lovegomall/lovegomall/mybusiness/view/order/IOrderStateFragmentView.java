/*
 * Callback contract for a list fragment of orders filtered by state. It reports paged list loads
 * and, for single rows, the cancel, delete, cancel-reason and confirm-receipt results. Each result
 * comes through either its success or its error callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderStateFragmentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCancleResonBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IOrderStateFragmentView extends IBaseView {
    /**
     * The page number is echoed back so the view can tell whether to replace the list (first page)
     * or append to it.
     */
    void getOrderStateFragmentDatasSuccess(int page, LGOrderStateFragmentBean datas);
    void getOrderStateFragmentDatasError(String error);

    /**
     * Despite its name, the parameter is the string the presenter passes back after a successful
     * cancel.
     */
    void getCancleOrderSuccess(String resonId);
    void getCancleOrderError(String error);

    void getDelectOrderNoSuccess(String orderNo);
    void getDelectOrderNoError(String errorMsg);

    /**
     * Carries the order number with the reasons, so the cancel dialog knows which list row it
     * applies to.
     */
    void getOrderCancleDataSuccess(String orderNo,List<OrderCancleResonBean> data);
    void getOrderCancleDataError(String error);

    void getOrderReceiveOrderDataSuccess(String orderNo);
    void getOrderReceiveOrderDataError(String errorMsg);
}
