/*
 * View callbacks for the company license step: toggling the submit button, showing a failed
 * application message, and returning a Distributor to the check step.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAgentUpLoadCompanyLiceneseView extends IBaseView {
    void isBtnEnable(boolean isEnable);

    void commitApplyError(String msg);

    void backToCheck(Distributor distributor);
}
