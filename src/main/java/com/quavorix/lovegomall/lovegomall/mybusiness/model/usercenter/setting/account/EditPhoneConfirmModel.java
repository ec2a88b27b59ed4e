/*
 * Runs the two network steps of confirming the current phone number: asking the server to send an
 * SMS code, then checking the code the user typed. Each method issues one OKHttpBSHandler request
 * and turns its outcome into a success or failure call on EditPhoneConfirmPresenter, passing the
 * exception's display message on failure. Both steps send the mobile number and the image
 * verification code alongside their own fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.EditPhoneConfirmPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class EditPhoneConfirmModel {

    /**
     * Every callback checks this for null first, so when it is null the results are silently
     * ignored.
     */
    EditPhoneConfirmPresenter editPhoneConfirmPresenter;

    public EditPhoneConfirmModel(EditPhoneConfirmPresenter editPhoneConfirmPresenter) {
        this.editPhoneConfirmPresenter = editPhoneConfirmPresenter;
    }

    /**
     * 获取验证码，获取图片验证码后，用于后续的验证操作
     * @param tel
     * @param imgVerCode
     * @param type
     */
    public void getPhoneCheckingCode(String tel, String imgVerCode, int type){
        // The map holds only strings, so the int type is converted with String.valueOf before it
        // is added; for example, 3 becomes "3".
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("mobile", tel);
        requestMap.put("randomNum", imgVerCode);
        requestMap.put("type", String.valueOf(type));
        // The response body is not used; any successful emission counts as the code having been
        // sent.
        OKHttpBSHandler.getInstance().userSendPhoneCode(requestMap).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (editPhoneConfirmPresenter != null){
                    editPhoneConfirmPresenter.getPhoneCheckingCodeFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                if (editPhoneConfirmPresenter != null){
                    editPhoneConfirmPresenter.getPhoneCheckingCodeSucess();
                }
            }

            // onCompleted does nothing; only onNext and onError drive the presenter.
            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 校验手机短信验证码
     * @param tel
     * @param psdEncode
     * @param phoneCode
     */
    public void checkingUserPhoneCode(String tel, String psdEncode, String phoneCode){

        Map<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("randomNum", psdEncode);
        params.put("authCode", phoneCode);
        // The request takes the number, the SMS code and the image code as separate arguments in
        // that order, which differs from this method's parameter order, so psdEncode is passed
        // last.
        OKHttpBSHandler.getInstance().checkingPhoneCode(tel, phoneCode, psdEncode).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (editPhoneConfirmPresenter != null){
                    editPhoneConfirmPresenter.userPhoneCodeCheckFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                if (editPhoneConfirmPresenter != null){
                    editPhoneConfirmPresenter.userPhoneCodeCheckSuccess();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
