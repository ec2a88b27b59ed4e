/*
 * Backs the first registration step: it checks a picture code for a mobile number and asks the
 * server whether that number is already registered. Both requests go through the OKHttpBSHandler
 * singleton, and each outcome reaches the RegisterFirstPresenter only through its callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.login;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login.RegisterFirstPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class RegisterFirstModel {
    private RegisterFirstPresenter firstPresenter;
    public RegisterFirstModel(RegisterFirstPresenter presenter){
        firstPresenter=presenter;
    }

    /**
     * 检测图片验证码
     * @param code
     * @param mobile
     */
    public void checkUserPicCode(String code,String mobile){
        // The handler receives mobile first and then code, the reverse of this method's parameter
        // order.
        OKHttpBSHandler.getInstance().pictureCheckingCode(mobile,code).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException error) {
                // Success ignores the response body and simply calls checkMobilePicCodeSuccess.
                firstPresenter.checkMobilePicCodeError(error.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                firstPresenter.checkMobilePicCodeSuccess();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 检测用户是否注册过
     * @param mobile
     */
    public void userRegisterCheck(String mobile){
        OKHttpBSHandler.getInstance().userRegisterCheck(mobile).subscribe(new HttpObserver<UserRegisCheckRes>() {
            @Override
            protected void onError(HttpRequestException error) {
                // This failure callback gets no message, unlike every other error path in these
                // files.
                firstPresenter.userRegisterCheckIfExistError();
            }

            @Override
            public void onNext(UserRegisCheckRes o) {
                // A null response is reported as "not registered" (false) rather than as an error.
                if(o!=null){
                    firstPresenter.userRegisterCheckIfExist(o.isExist());
                }else{
                    firstPresenter.userRegisterCheckIfExist(false);
                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
