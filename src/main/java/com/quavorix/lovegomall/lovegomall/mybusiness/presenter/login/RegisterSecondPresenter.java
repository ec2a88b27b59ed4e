/*
 * Validates input for two phone-code registration requests, sending an SMS code and checking it,
 * between an IRegisterSecondView and a RegisterSecondModel. Each request method rejects bad input
 * with a warning toast and returns before anything is shown or sent. Otherwise it shows a loading
 * message and calls the model. The matching success and error methods hide that message first,
 * then forward the outcome to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.RegisterSecondModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.IRegisterSecondView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

public class RegisterSecondPresenter extends BasePresenter<IRegisterSecondView> {

    private RegisterSecondModel secondModel = new RegisterSecondModel(this);

    /**
     * Only the phone number is checked; uuid and type are passed on to the model unchanged.
     */
    public void getPhoneCheckingCode(String userPhone, String uuid, int type) {
        if (!MobileUtil.isChinaMainLandPhoneNum(userPhone)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        getView().showDataLoadingProcess("获取短信验证码...");
        secondModel.getUserPhoneCode(userPhone, uuid, type);
    }

    public void getPhoneCheckingCodeSuccess() {
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeSuccess();
    }

    public void getPhoneCheckingCodeError(String message) {
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeError(message);
    }

    public void userPhoneCodeCheck(String userPhone, String userCode, String uuid) {
        if (!MobileUtil.isChinaMainLandPhoneNum(userPhone)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        // Only a minimum length is enforced: null, "" or "123" is rejected, while "1234" or any
        // longer code goes on to the model.
        if (TextUtils.isEmpty(userCode) || userCode.length() < 4) {
            getView().showWarningToastMessage("验证码不完整");
            return;
        }
        getView().showDataLoadingProcess("校验短信验证码...");
        secondModel.checkingUserPhoneCode(userPhone, uuid, userCode);
    }

    public void phoneCodeCheckSuccess() {
        getView().hideDataLoadingProcess();
        getView().phoneCodeCheckSuccess();
    }

    public void phoneCodeCheckError(String message) {
        getView().hideDataLoadingProcess();
        getView().phoneCodeCheckError(message);
    }

}
