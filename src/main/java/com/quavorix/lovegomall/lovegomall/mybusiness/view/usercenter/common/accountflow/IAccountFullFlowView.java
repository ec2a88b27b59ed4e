/*
 * Callbacks for the full-history request: a result bean on success, or a failure that carries no
 * message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAccountFullFlowView extends IBaseView {
    void requestFullFlowFailed();

    void requestFullFlowSuccess(AccountMonthBean flowMonthBean);
}
