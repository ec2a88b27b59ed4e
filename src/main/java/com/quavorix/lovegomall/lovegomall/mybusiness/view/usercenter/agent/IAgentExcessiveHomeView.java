/*
 * View callbacks reporting one query's outcome: the AgentRequestBean on success, or a failure
 * message to show.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.AgentRequestBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAgentExcessiveHomeView extends IBaseView {
    void queryUnLegalApplySuccess(AgentRequestBean agentRequestBean);
    void queryUnLegalApplyFailed(String msg);

}
