/*
 * Backs the SMS-code step of registration: it asks the server to send a code to a mobile number
 * and then checks the code the user enters. Each outcome reaches the RegisterSecondPresenter given
 * to the constructor. Both requests send the same values in the same way as getUserPhoneCode and
 * checkingUserPhoneCode in LoginModel. Only the presenter that receives the callbacks differs, so
 * a change to one pair may need the same change in the other.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.login;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.RegisterSecondPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class RegisterSecondModel {
    private RegisterSecondPresenter secondPresenter;
    public RegisterSecondModel(RegisterSecondPresenter presenter){
        secondPresenter=presenter;
    }

    /**
     * 用户发送手机验证码
     */
    public void getUserPhoneCode(String mobile,String randomNum,int type){
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("randomNum",randomNum);
        // type is sent as its decimal string, so 2 is sent as "2".
        map.put("type",String.valueOf(type));
        OKHttpBSHandler.getInstance().userSendPhoneCode(map)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        // The error path passes only the display message, and the success path
                        // ignores the response body.
                        secondPresenter.getPhoneCheckingCodeError(error.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        secondPresenter.getPhoneCheckingCodeSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 校验验证码
     * @param mobile
     * @param randomNum
     * @param authCode
     */
    public void checkingUserPhoneCode(String mobile,String randomNum,String authCode){
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("randomNum",randomNum);
        map.put("authCode",authCode);
        // The handler takes mobile, authCode and randomNum as separate arguments, in an order that
        // differs from this method's parameters.
        OKHttpBSHandler.getInstance().checkingPhoneCode(mobile,authCode,randomNum)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        // Each outcome only notifies the presenter; nothing is saved in this step.
                        secondPresenter.phoneCodeCheckError(error.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        secondPresenter.phoneCodeCheckSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


}
