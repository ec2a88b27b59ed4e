/*
 * Handles the network side of binding a new phone number: requesting an SMS code for it, then
 * submitting the number with that code. Each method builds a string map, passes it to
 * OKHttpBSHandler, and forwards success, or the exception's display message, to
 * EditPhonePresenter. updateUserPhone sends the typed code as authCode, which is the value
 * getPhoneCheckingCode asks the server to deliver by SMS.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.EditPhonePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class EditPhoneModel {

    /**
     * If this is null, neither success nor failure reaches anyone, because each callback checks it
     * first.
     */
    EditPhonePresenter editPhonePresenter;

    public EditPhoneModel(EditPhonePresenter editPhonePresenter){
        this.editPhonePresenter = editPhonePresenter;
    }

    /**
     * 获取短信验证码
     * @param tel
     * @param imgVerCode
     * @param type
     */
    public void getPhoneCheckingCode(String tel, String imgVerCode, int type) {

        // The int type is sent as a string, so type 1 goes out as "1".
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("mobile", tel);
        requestMap.put("randomNum", imgVerCode);
        requestMap.put("type", String.valueOf(type));
        // The response payload is ignored; reaching onNext is enough to signal success.
        OKHttpBSHandler.getInstance().userSendPhoneCode(requestMap).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (editPhonePresenter != null){
                    editPhonePresenter.getPhoneCheckingCodeFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                if (editPhonePresenter != null){
                    editPhonePresenter.getPhoneCheckingCodeSucess();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 修改新的手机号
     * @param tel
     * @param imgVerCode
     * @param psdEncode
     */
    public void updateUserPhone(String tel, String imgVerCode, String psdEncode) {

        // The third argument, named psdEncode here, is what the server receives as authCode, while
        // imgVerCode goes out as randomNum.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("randomNum", imgVerCode);
        params.put("authCode", psdEncode);
        OKHttpBSHandler.getInstance().updatePhone(params).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (editPhonePresenter != null){
                    editPhonePresenter.updatePhoneFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                if (editPhonePresenter != null){
                    editPhonePresenter.updatePhoneSucess();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
