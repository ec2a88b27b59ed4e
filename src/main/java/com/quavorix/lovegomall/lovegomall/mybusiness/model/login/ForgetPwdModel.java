/*
 * Requests a password-reset SMS code and verifies the code the user types, reporting each outcome
 * to the ForgetPwdPresenter passed in. Both methods subscribe an HttpObserver to an
 * OKHttpBSHandler call. onNext calls the presenter's success method with no data, onError passes
 * the display message, and onCompleted is empty.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.login;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.ForgetPwdPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdModel {

    private ForgetPwdPresenter forgetPwdPresenter;

    public ForgetPwdModel(ForgetPwdPresenter forgetPwdPresenter) {
        this.forgetPwdPresenter = forgetPwdPresenter;
    }

    //获取用户手机验证码
    public void getUserPhoneCode(String phone, String randomNumber, int type) {
        // Sends mobile, randomNum and type as strings; type goes through String.valueOf, so 2
        // becomes "2".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("randomNum", randomNumber);
        map.put("type", String.valueOf(type));

        OKHttpBSHandler.getInstance().userSendPhoneCode(map).subscribe(new HttpObserver<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                forgetPwdPresenter.getPhoneCheckingCodeError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                // The response body is ignored; its arrival alone signals success.
                forgetPwdPresenter.getPhoneCheckingCodeSuccess();
            }
        });
    }

    //验证用户输入的验证码
    public void checkingUserPhoneCode(String phone, String phoneCode, String randomNumber) {
        // Arguments are passed as phone, randomNumber, phoneCode, which differs from this method's
        // own parameter order.
        OKHttpBSHandler.getInstance().checkingPhoneCode(phone, randomNumber, phoneCode).subscribe(new HttpObserver<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                forgetPwdPresenter.phoneCodeCheckError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                forgetPwdPresenter.phoneCodeCheckSuccess();

            }
        });
    }
}
