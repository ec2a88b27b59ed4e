/*
 * Callbacks for the second registration step, covering sending and checking a phone code, each
 * with a success variant and an error variant that carries a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IRegisterSecondView extends IBaseView {

    /**
     * 获取验证码成功
     */
    void getPhoneCheckingCodeSuccess();

    /**
     * 获取验证码失败
     */
    void getPhoneCheckingCodeError(String msg);


    /**
     * 验证验证码是否正确成功
     */
    void phoneCodeCheckSuccess();

    /**
     * 验证验证码是否正确失败
     */
    void phoneCodeCheckError(String msg);

}
