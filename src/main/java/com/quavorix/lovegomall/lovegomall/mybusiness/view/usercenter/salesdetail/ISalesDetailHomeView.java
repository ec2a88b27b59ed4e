/*
 * Callback contract a sales detail screen implements so its presenter can deliver the user's sales
 * data or an error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.salesdetail;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.salesdetail.MineSalesBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface ISalesDetailHomeView extends IBaseView {
    void requestSalesDetailFailed(String errMsg);
    void requestSalesDetailSucess(MineSalesBean mineSalesBean);
}
