/*
 * Callbacks for the real-name authentication form: toggling whether the submit button is enabled,
 * then success or a failure message after submission.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IRealNameAuthenticationView extends IBaseView {

    /**
     * 根据按钮是否可点击，改变按钮颜色
     */
    void isBtnEnable(boolean isBtnEnable);

    /**
     * 提交用户实名认证信息成功
     */
    void identificationAuthSuccess();

    /**
     * 提交用户实名认证信息失败
     */
    void identificationAuthError(String message);
}
