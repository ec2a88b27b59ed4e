/*
 * Result pair for querying the user's real-name authentication status; success delivers a
 * UserIdAuthBean and failure a message string.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IRealNameAuthenticationStatusView extends IBaseView {

    /**
     * 查询用户实名认证信息成功
     */
    void querySelfAuthStatusSuccess(UserIdAuthBean userIdAuthBean);

    /**
     * 查询用户实名认证信息失败
     */
    void querySelfAuthStatusError(String message);

}
