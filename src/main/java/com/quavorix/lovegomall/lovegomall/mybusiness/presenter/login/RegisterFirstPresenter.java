/*
 * Handles the first registration step: checking a picture verification code for a phone number,
 * and checking whether a number is already registered. Each request shows a loading message and
 * goes to a RegisterFirstModel created with this presenter. The paired callbacks hide the
 * indicator and forward the result to the view. The existence check reports its result as a
 * boolean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.RegisterFirstModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.IRegisterFirstView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

/**
 * 用户注册 第一步
 */

public class RegisterFirstPresenter extends BasePresenter<IRegisterFirstView> {
    private RegisterFirstModel firstModel = new RegisterFirstModel(this);

    public void checkMobilePictureCode(String mobile ,String mobilePictureCode) {
        if (!MobileUtil.isChinaMainLandPhoneNum(mobile)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }

        if (TextUtils.isEmpty(mobilePictureCode)) {
            getView().showWarningToastMessage("验证码不能为空");
            return;
        }

        // The limit counts bytes in the platform default charset (UTF-8 on Android), not
        // characters. "abc123" is 6 bytes and passes, while two Chinese characters already take 6
        // bytes.
        if(mobilePictureCode.getBytes().length > 6){
            getView().showWarningToastMessage("验证码长度不能大于6位");
            return;
        }

        getView().showDataLoadingProcess("验证码校验中...");
        // The model takes the code first and the phone number second.
        firstModel.checkUserPicCode(mobilePictureCode,mobile);
    }

    public void checkMobilePicCodeSuccess() {
        getView().hideDataLoadingProcess();
        getView().checkMobilePicCodeSuccess();
    }

    public void checkMobilePicCodeError(String errorMsg) {
        getView().hideDataLoadingProcess();
        getView().checkMobilePicCodeError(errorMsg);
    }

    /**
     * No phone number validation is done before this check.
     */
    public void userRegisterCheck(String mobile){
        getView().showDataLoadingProcess("用户校验中...");
        firstModel.userRegisterCheck(mobile);
    }

    public void userRegisterCheckIfExist(boolean ifExist) {
        getView().hideDataLoadingProcess();
        getView().userRegisterCheckIfExist(ifExist);
    }

    public void userRegisterCheckIfExistError() {
        getView().hideDataLoadingProcess();
        getView().userRegisterCheckIfExistError();
    }
}
