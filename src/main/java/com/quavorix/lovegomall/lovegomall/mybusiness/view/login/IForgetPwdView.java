/*
 * Callbacks for a forgot-password step, reporting success or an error message both for sending a
 * phone code and for checking it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IForgetPwdView extends IBaseView {
    void getPhoneCheckingCodeSuccess();
    void getPhoneCheckingCodeError(String msg);
    void phoneCodeCheckSuccess();
    void phoneCodeCheckError(String msg);

}
