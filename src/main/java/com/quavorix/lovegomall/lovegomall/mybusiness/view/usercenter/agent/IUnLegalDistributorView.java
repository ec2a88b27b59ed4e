/*
 * View callbacks for the ID verification lookup and a distributor application; unlike
 * IAgentIdCardView, the application's success carries no Distributor.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IUnLegalDistributorView extends IBaseView {

    void querySelfAuthStatusSuccess(UserIdAuthBean userIdAuthBean);
    void querySelfAuthStatusError(String msg);

    void applyDistributorSuccess();
    void applyDistributorFailed(String msg);

}
