/*
 * Declares the callbacks an after-sale list screen receives for the reasons list, paged list data
 * and a refund-money request, each split into success and error.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

public interface IAfterSaleListView extends IBaseView {
    void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> reasons);
    void getReasonDataError(String error);

    /**
     * Both outcomes carry the page number, so the receiver knows which page loaded or failed.
     */
    void getAfterSaleListDataSuccess(int currentPage, LGAfterSaleListBean afterSaleListBean);
    void getAfterSaleListDataError(int currentPage, String error);

    void requestRefundMoneySuccess(String data);
    void requestRefundMoneyError(String error);
}
