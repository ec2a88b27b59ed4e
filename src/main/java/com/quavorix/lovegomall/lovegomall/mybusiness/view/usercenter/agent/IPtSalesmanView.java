/*
 * View callbacks for two requests: the lookup of the user's existing ID verification, which yields
 * a UserIdAuthBean, and the salesman application, which yields a Distributor or an error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IPtSalesmanView extends IBaseView {

    void querySelfAuthStatusSuccess(UserIdAuthBean userIdAuthBean);
    void querySelfAuthStatusError(String msg);

    void applyPtSalesmanSuccess(Distributor distributor);
    void applyPtSalesmanFailed(String msg);

}
