/*
 * Callbacks ForgetPwdSetPwdActivity implements to receive the outcome of a password reset and of
 * the logout request that may follow it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IForgetPwdSetPwdView extends IBaseView {
    void resetUserPasswordSuccess();
    void resetUserPasswordError(String msg, String code);
    void toLoginOutSuccess(String msg);
}
