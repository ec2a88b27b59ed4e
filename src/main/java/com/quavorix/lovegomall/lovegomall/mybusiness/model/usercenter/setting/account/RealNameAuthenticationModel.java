/*
 * Submits a real-name identity check through OKHttpBSHandler, sending the name, the ID number and
 * images of both card sides as one JSON body. On success it sets the local authstate preference to
 * "1" and then notifies RealNameAuthenticationPresenter. On failure it passes the exception's
 * display message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.RealNameAuthenticationPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class RealNameAuthenticationModel {

    private RealNameAuthenticationPresenter presenter;

    public RealNameAuthenticationModel(RealNameAuthenticationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 身份证认证
     *
     * @param idCardName
     * @param idCardNum
     * @param idCardPositive
     * @param idCardBack
     */
    public void realNameAuthentication(String idCardName, String idCardNum, String idCardPositive, String idCardBack){

        // These keys match the SerializedName values that UserIdAuthBean reads back, so the
        // submitted data and the later query share one shape.
        Map<String, String> map = new HashMap<>();
        map.put("idcardNo", idCardNum);
        map.put("name", idCardName);
        map.put("idcardFront", idCardPositive);
        map.put("idcardNegative", idCardBack);
        Gson gson = new Gson();
        String requestBody = gson.toJson(map);

        OKHttpBSHandler.getInstance().userIdAuthentication(requestBody).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                presenter.identificationAuthError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                //更新本地实名认证的状态
                SharedPreferenceHandler.getInstance().setString("authstate", "1");
                // The preference is written first, so anything that reads authstate in response to
                // this callback already sees the new value.
                presenter.identificationAuthSuccess();
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
