/*
 * Callbacks for the phone-change confirm step: a success and failure pair for requesting a
 * verification code, and another for checking it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IEditPhoneConfirmView extends IBaseView {
    /**
     * 修改手机号，获取验证码成功
     */
    void getPhoneCheckingCodeSucess();

    /**
     * 修改手机号，获取验证码失败
     */
    void getPhoneCheckingCodeFailed(String message);

    /**
     * 校验验证码成功
     */
    void userPhoneCodeCheckSuccess();

    /**
     * 校验验证码失败
     */
    void userPhoneCodeCheckFailed(String message);
}
