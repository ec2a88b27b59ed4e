/*
 * Drives two server calls of an account transfer: requesting a phone verification code, and
 * submitting the transfer with a code, sent as authCode. Both go through OKHttpBSHandler and
 * report back to the AccountPresentSubPresenter held from construction. Success arrives through
 * onNext; failure arrives through onError with the exception's display message. The class keeps no
 * state between the two calls, so the caller must pass the code it received into
 * requestAcccountPresent.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountpresent.AccountPresentSubPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户转赠
 */

public class AccountPresentSubModel {

    /**
     * Each callback checks this for null before use, so a null presenter silently drops the
     * outcome.
     */
    private AccountPresentSubPresenter presentSubPresenter;

    public AccountPresentSubModel(AccountPresentSubPresenter mAccountPresentSubPresenter) {
        this.presentSubPresenter = mAccountPresentSubPresenter;
    }

    /**
     * Every value is sent as a string, because the map is Map<String, String>. For example, type 2
     * is converted to "2" by String.valueOf. The response body is ignored, and any onNext counts
     * as a successful send.
     */
    public void getPhoneCheckingCode(String phone, String randomNum, int type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        params.put("randomNum", randomNum);
        params.put("type", String.valueOf(type));
        OKHttpBSHandler.getInstance().userSendPhoneCode(params).subscribe(new HttpObserver<Object>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object result) {
                if (presentSubPresenter != null) {
                    presentSubPresenter.getPhoneCheckingCodeSuccess();
                }
            }

            @Override
            protected void onError(HttpRequestException httpError) {
                if (presentSubPresenter != null) {
                    presentSubPresenter.getPhoneCheckingCodeError(httpError.getDisplayMessage());
                }
            }


        });


    }

    /**
     * Parameter names differ from the keys sent: device_id goes as "randomNum", typeId as "type"
     * and phoneCheckingCode as "authCode". Unlike getPhoneCheckingCode, typeId is sent as an
     * Integer here, and amount stays the caller's string.
     */
    public void requestAcccountPresent(String loveId, String amount, int typeId, String remark,
                                       String phoneCheckingCode, String device_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("remark", remark);
        params.put("randomNum", device_id);
        params.put("type", typeId);
        params.put("amount", amount);
        params.put("authCode", phoneCheckingCode);
        params.put("loveId", loveId);
        OKHttpBSHandler.getInstance().requestAccountPresent(params).subscribe(new HttpObserver<PresentBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                if (presentSubPresenter != null) {
                    presentSubPresenter.requestAccountPresentFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(PresentBean mPresent) {
                if (presentSubPresenter != null) {
                    // The server's PresentBean is forwarded unchanged to the presenter.
                    presentSubPresenter.requestAccountPresentSucess(mPresent);
                }
            }

            @Override
            public void onCompleted() {

            }

        });


    }


}
