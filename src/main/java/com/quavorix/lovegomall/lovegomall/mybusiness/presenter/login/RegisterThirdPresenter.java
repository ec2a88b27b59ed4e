/*
 * Checks the phone number and password for the last registration step, then shows a loading
 * message and asks a RegisterThirdModel to register. The success and error methods hide that
 * message and forward the outcome to an IRegisterThirdView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.RegisterThirdModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.IRegisterThirdView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

public class RegisterThirdPresenter extends BasePresenter<IRegisterThirdView> {

    private RegisterThirdModel thirdModel = new RegisterThirdModel(this);

    /**
     * The checks run in order and stop at the first failure, so only one warning shows. The
     * password must be 6 to 20 characters inclusive: "12345" fails, "123456" and any 20-character
     * password pass, and 21 characters fail. modifyCode is passed on without any check.
     */
    public void registerByPhone(String userPhone, String userPwd, String modifyCode) {
        if (!MobileUtil.isChinaMainLandPhoneNum(userPhone)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            getView().showWarningToastMessage("密码不能为空");
            return;
        }
        if (userPwd.length() < 6) {
            getView().showWarningToastMessage("密码最少设置6位");
            return;
        }
        if (userPwd.length() > 20) {
            getView().showWarningToastMessage("密码不能大于20位");
            return;
        }
        getView().showDataLoadingProcess("用户注册中...");
        thirdModel.registerByPhone(userPhone, userPwd, modifyCode);
    }

    public void registerByPhoneSuccess() {
        getView().hideDataLoadingProcess();
        getView().registerByPhoneSuccess();
    }

    public void registerByPhoneError(String message) {
        getView().hideDataLoadingProcess();
        getView().registerByPhoneError(message);
    }
}
