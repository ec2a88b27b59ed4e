/*
 * Callbacks for a login screen: the results of sending and checking a phone code, the result of
 * logging in, and the delivery of a loaded AdvertiseBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface ILoginView extends IBaseView {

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


    /**
     * 登录成功
     */
    void loginSuccess();

    /**
     * 登录失败
     */
    void loginError(String msg);

    /**
     * The advertise request has only a success callback; no matching error method is declared.
     */
    void requestAdvertiseSucess(AdvertiseBean advertiseBean);
}
