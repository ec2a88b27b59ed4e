/*
 * Resets the login password with an SMS code and logs the user out, reporting to the
 * ForgetPwdSetPwdPresenter passed in. Each method subscribes an HttpObserver to an OKHttpBSHandler
 * call and leaves onCompleted empty.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.login;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.ForgetPwdSetPwdPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdResetModel {

    private ForgetPwdSetPwdPresenter forgetPwdPresenter;

    public ForgetPwdResetModel(ForgetPwdSetPwdPresenter forgetPwdPresenter) {
        this.forgetPwdPresenter = forgetPwdPresenter;
    }

    public void resetUserLoginPwd(String phone, String phoneCode, String randomNum, String newPwd) {
        // The request map carries mobile, randomNum, authCode (the SMS code) and password; a
        // successful response body is ignored.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("randomNum", randomNum);
        map.put("authCode", phoneCode);
        map.put("password", newPwd);
        OKHttpBSHandler.getInstance().resetUserPwdByMsg(map).subscribe(new HttpObserver<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                // Unlike the other failure handlers, this one passes the server error code along
                // with the message, so the presenter receives both.
                forgetPwdPresenter.resetUserPasswordError(e.getDisplayMessage(), e.getErrcode());
            }

            @Override
            public void onNext(Object o) {
                forgetPwdPresenter.resetUserPasswordSuccess();
            }
        });
    }

    /**
     * Logout reaches toLoginOutSuccess on both outcomes: the server's string on success, the
     * error's display message on failure.
     */
    public void toLoginOut() {
        OKHttpBSHandler.getInstance().toLoginOut().subscribe(new HttpObserver<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                forgetPwdPresenter.toLoginOutSuccess(e.getDisplayMessage());
            }

            @Override
            public void onNext(String s) {
                forgetPwdPresenter.toLoginOutSuccess(s);

            }
        });
    }
}
