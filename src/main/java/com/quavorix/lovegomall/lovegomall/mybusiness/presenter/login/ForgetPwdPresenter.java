/*
 * Runs the first step of password recovery: sending an SMS code to a phone number and checking the
 * code the user enters. Each request validates its input in the presenter; bad input shows a
 * warning toast and stops there. Otherwise the presenter shows a loading message and calls a
 * ForgetPwdModel built with this presenter. The paired Success and Error methods hide the
 * indicator and forward the result to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.ForgetPwdModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.IForgetPwdView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

/**
 * 用户忘记密码
 */

public class ForgetPwdPresenter extends BasePresenter<IForgetPwdView>{

    private ForgetPwdModel forgetPwdModel = new ForgetPwdModel(this);

    public void getPhoneCheckingCode(String mobile,String mobileType,int verificationCodeType) {
        // Only numbers accepted by the mainland check go on; a rejected number never reaches the
        // model.
        if (!MobileUtil.isChinaMainLandPhoneNum(mobile)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        getView().showDataLoadingProcess("获取短信验证码...");
        forgetPwdModel.getUserPhoneCode(mobile,mobileType,verificationCodeType);
    }

    public void getPhoneCheckingCodeSuccess() {
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeSuccess();
    }

    public void getPhoneCheckingCodeError(String errorMsg) {
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeError(errorMsg);
    }

    public void userPhoneCodeCheck(String mobile ,String mobileCode,String mobileType) {
        if (!MobileUtil.isChinaMainLandPhoneNum(mobile)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        // A null or empty code, or one shorter than 4 characters, is rejected, so "123" fails and
        // "1234" passes. No upper length limit is applied here.
        if (TextUtils.isEmpty(mobileCode) || mobileCode.length() < 4) {
            getView().showWarningToastMessage("验证码不完整");
            return;
        }
        getView().showDataLoadingProcess("校验短信验证码...");
        // The model takes the type before the code, the reverse of this method's parameter order.
        forgetPwdModel.checkingUserPhoneCode(mobile,mobileType,mobileCode);
    }

    public void phoneCodeCheckSuccess() {
        getView().hideDataLoadingProcess();
        getView().phoneCodeCheckSuccess();
    }

    public void phoneCodeCheckError(String errorMsg) {
        getView().hideDataLoadingProcess();
        getView().phoneCodeCheckError(errorMsg);
    }
}
