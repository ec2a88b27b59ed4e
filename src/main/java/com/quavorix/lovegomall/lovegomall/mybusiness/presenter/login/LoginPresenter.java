/*
 * Handles the login screen: quick login with an SMS code, phone and password login, and requesting
 * and checking SMS codes. It also makes side requests for an upload token, red packet info and the
 * launch advert. Each user-facing request validates its input; bad input shows a warning toast and
 * stops there. Otherwise it shows a loading message and calls a LoginModel built with this
 * presenter. The matching Success and Error methods hide the indicator and forward the result to
 * the view, while the side requests show no indicator.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.LoginModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.ILoginView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

/**
 * 用户登录，注册的业务逻辑处理
 */

public class LoginPresenter extends BasePresenter<ILoginView>{

    private LoginModel loginModel = new LoginModel(this);

    //手机号快速登录
    public void quickLogin(String mobile ,String mobileCode,String mobileType) {
        // Both login entry points use isChinaPhoneNum, whereas the SMS code methods below use
        // isChinaMainLandPhoneNum, so the accepted numbers follow two different helpers.
        if(!MobileUtil.isChinaPhoneNum(mobile)){
            getView().showWarningToastMessage("您输入的手机号不合法");
            return;
        }

        // Only emptiness is checked for the quick-login code; unlike userPhoneCodeCheck, there is
        // no minimum length.
        if(TextUtils.isEmpty(mobileCode)){
            getView().showWarningToastMessage("请输入短信校验码");
            return;
        }

        getView().showDataLoadingProcess("登录验证中...");
        loginModel.loginByPhoneQuick(mobile,mobileCode,mobileType);
    }

    /**
     * Both login requests show the same loading message, and this method and loginErroe are the
     * ones here that hide it.
     */
    public void loginSuccess() {
        getView().hideDataLoadingProcess();
        getView().loginSuccess();
    }

    public void loginErroe(String msg) {
        getView().hideDataLoadingProcess();
        getView().loginError(msg);
    }

    /**
     * Shows no loading indicator, and this presenter has no result callback for it.
     */
    public void getQiniuUploadToken(){//请求 七牛 上传需要的token
        loginModel.getQiniuUploadToken();
    }

    //手机号 密码登录
    public void loginByPhonePwd(String mobile,String password){
        if(!MobileUtil.isChinaPhoneNum(mobile)){
            getView().showWarningToastMessage("您输入的手机号不合法");
            return;
        }

        if(TextUtils.isEmpty(password)){
            getView().showWarningToastMessage("请输入密码");
            return;
        }

        getView().showDataLoadingProcess("登录验证中...");
        loginModel.loginByPhonePwd(mobile,password);
    }

    public void getPhoneCheckingCode(String mobile,String mobileType,int verificationCodeType) {
        if (!MobileUtil.isChinaMainLandPhoneNum(mobile)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        getView().showDataLoadingProcess("获取短信验证码...");
        loginModel.getUserPhoneCode(mobile,mobileType,verificationCodeType);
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
        // Codes need at least 4 characters. mobileType must also be non-empty; an empty one
        // prompts the user to request a code first.
        if (TextUtils.isEmpty(mobileCode) || mobileCode.length() < 4) {
            getView().showWarningToastMessage("验证码不完整");
            return;
        }

        if(TextUtils.isEmpty(mobileType)){
            getView().showWarningToastMessage("请获取验证码");
            return;
        }

        getView().showDataLoadingProcess("校验短信验证码...");
        // The model takes the arguments in the order mobile, type, code, not this method's order.
        loginModel.checkingUserPhoneCode(mobile,mobileType,mobileCode);
    }

    public void phoneCodeCheckSuccess() {
        getView().hideDataLoadingProcess();
        getView().phoneCodeCheckSuccess();
    }

    public void phoneCodeCheckError(String errorMsg) {
        getView().hideDataLoadingProcess();
        getView().phoneCodeCheckError(errorMsg);
    }


    public void requestRedPacketInfo(){
        loginModel.requestRedPacketInfo();
    }

    public void requestAdvertise(){//请求 启动页 图片
        loginModel.requestAdvertise();
    }

    public void requestAdvertiseSucess(AdvertiseBean advertiseBean) {
        getView().requestAdvertiseSucess(advertiseBean);
    }

    /**
     * Advert failures are ignored, and since no indicator was shown there is nothing to hide.
     */
    public void requestAdvertiseFailed(String errorMsg) {
    }
}
