/*
 * Callbacks reporting whether registering by phone succeeded or failed with a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IRegisterThirdView extends IBaseView {


    /**
     * 通过手机号去注册成功
     */
    void registerByPhoneSuccess();

    /**
     * 通过手机号去注册失败
     */
    void registerByPhoneError(String msg);
}
