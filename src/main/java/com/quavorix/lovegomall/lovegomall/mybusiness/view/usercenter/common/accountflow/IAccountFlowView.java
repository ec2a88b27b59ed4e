/*
 * Callbacks through which the presenter reports the plain and the filtered monthly list: a result
 * bean on success, or a message on failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.FlowMonthBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAccountFlowView extends IBaseView {
    void requestMonthFlowListFailed(String msg);

    void requestMonthFlowListSucess(FlowMonthBean flowMonthBean);

    void requestMonthFlowClassifyFailed(String msg);

    void requestMonthFlowClassifySucess(FlowMonthBean flowMonthBean);
}
