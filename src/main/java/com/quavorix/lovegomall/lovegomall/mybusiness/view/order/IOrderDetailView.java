/*
 * Callback contract for the order detail screen, through which a presenter reports each order
 * action as a success/error pair. The actions are loading the detail, cancelling, fetching
 * after-sale reasons, requesting a refund, deleting, fetching cancel reasons and confirming
 * receipt. Several success callbacks return the order number they acted on, so the screen can tell
 * which order changed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCancleResonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 订单详情
 */


public interface IOrderDetailView extends IBaseView {
    void getOrderDetailDataSuccess(LGOrderDetailBean detailBean);
    void getOrderDetailDataError(String errorMsg);

    void getCancleOrderSuccess(String orderNo);
    void getCancleOrderError(String errorMsg);

    void getAfterReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> data);
    void getAfterReasonDataError(String errorMsg);

    /**
     * The refund success passes back a plain string rather than a typed result.
     */
    void requestRefundMoneySuccess(String s);
    void requestRefundMoneyError(String errorMsg);

    void getDelectOrderNoSuccess(String orderNo);
    void getDelectOrderNoError(String errorMsg);

    void getOrderCancleDataSuccess(List<OrderCancleResonBean> data);
    void getOrderCancleDataError(String errorMsg);

    void getOrderReceiveOrderDataSuccess(String orderNo);
    void getOrderReceiveOrderDataError(String errorMsg);
}
