/*
 * Callbacks for changing the phone number: a success and failure pair for fetching the
 * verification code and another for the update itself; failures carry a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IEditPhoneView extends IBaseView {
    /**
     * 修改手机号，获取验证码成功
     */
    void getPhoneCheckingCodeSucess();

    /**
     * 修改手机号，获取验证码失败
     */
    void getPhoneCheckingCodeFailed(String message);

    /**
     * 修改手机号成功
     */
    void updatePhoneSuccess();

    /**
     * 修改手机号失败
     */
    void updatePhoneFailed(String message);
}
