/*
 * Callback contract a red packet screen implements so its presenter can deliver a loaded account
 * flow page or report failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.redpacket;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IRedPacketView extends IBaseView {
    void requestFullFlowSuccess(AccountMonthBean accountMonthBean);
    void requestFullFlowFailed();
}
