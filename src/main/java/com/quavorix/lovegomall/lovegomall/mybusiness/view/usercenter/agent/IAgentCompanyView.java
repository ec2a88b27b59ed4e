/*
 * Callbacks a presenter uses to report a passed company check and a success message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAgentCompanyView extends IBaseView {
    void checkCompanySuccess();
    void processSucess(String msg);
}
