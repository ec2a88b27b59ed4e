/*
 * View contract for the ID card step, implemented by AgentUpLoadIdCardFragment: the results of the
 * distributor application, the submit button state, moving to the next page, and the lookup of an
 * existing ID verification.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAgentIdCardView extends IBaseView {
    void applyDistributorFailed(String msg);

    void applyDistributorSuccess(Distributor distributor);

    void isBtnEnable(boolean isEnable);

    void goToNextPage();


    //查询用户是否绑定了身份证信息
    void querySelfAuthStatusSuccess(UserIdAuthBean userIdAuthBean);

    void querySelfAuthStatusError(String msg);


}
