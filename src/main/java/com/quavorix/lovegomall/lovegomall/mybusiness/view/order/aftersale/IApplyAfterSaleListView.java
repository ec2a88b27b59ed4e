/*
 * Declares the callbacks for loading one page of applied after-sale records: success with the page
 * number and list bean, or error with the page number and message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IApplyAfterSaleListView extends IBaseView {
    void requestApplyAfterSaleListSuccess(int curpage, LGApplyAfterSaleListBean applyAfterSaleListBean);
    void requestApplyAfterSaleListError(int curpage, String error);
}
