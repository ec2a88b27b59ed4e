/*
 * Sends the final phone registration request with the mobile number, password and referrer mobile,
 * and reports success or failure to the RegisterThirdPresenter given to the constructor.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.login;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.RegisterThirdPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class RegisterThirdModel {
    private RegisterThirdPresenter thirdPresenter;
    public RegisterThirdModel(RegisterThirdPresenter presenter){
        thirdPresenter=presenter;
    }
    /**
     * 用户手机注册
     * @param mobile
     * @param password
     * @param recommendMobile
     */
    public void registerByPhone(String mobile, String password, String recommendMobile){
        Map<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("password",password);
        map.put("recommendMobile",recommendMobile);
        // Unlike the other requests in these files, the map is turned into one JSON string with
        // Gson before it is sent, so userRegister receives text rather than a map.
        String value = new Gson().toJson(map);
        OKHttpBSHandler.getInstance().userRegister(value)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException error) {
                        // A failure passes the exception's display message to the presenter.
                        thirdPresenter.registerByPhoneError(error.getDisplayMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // Success ignores the response body, and nothing is stored on the device.
                        thirdPresenter.registerByPhoneSuccess();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
