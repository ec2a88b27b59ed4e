/*
 * Sets a new password after a forgotten-password check and can also trigger a logout. The reset
 * validates the phone number and password locally, then shows a loading message and calls a
 * ForgetPwdResetModel created with this presenter. resetUserPasswordSuccess and
 * resetUserPasswordError hide the indicator and forward the result to the view. The error callback
 * carries an error code as well as a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.login;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.login.ForgetPwdResetModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.IForgetPwdSetPwdView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

/**
 * 用户忘记密码 时 设置新的密码
 */

public class ForgetPwdSetPwdPresenter extends BasePresenter<IForgetPwdSetPwdView> {

    private ForgetPwdResetModel forgetPwdResetModel = new ForgetPwdResetModel(this);

    public void resetUserPassword(String mobile,String mobileCode,String mobileType,String newPwd) {
        if (!MobileUtil.isChinaMainLandPhoneNum(mobile)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }

        if (TextUtils.isEmpty(newPwd)) {
            getView().showWarningToastMessage("密码不能为空");
            return;
        }

        // Both length limits are inclusive, so 6 to 20 characters pass. "abc12" (5 characters) and
        // any 21-character password are rejected before a request is made.
        if (newPwd.length() < 6) {
            getView().showWarningToastMessage("密码最少设置6位");
            return;
        }

        if (newPwd.length() > 20) {
            getView().showWarningToastMessage("密码不能大于20位");
            return;
        }

        getView().showDataLoadingProcess("密码重置中...");
        forgetPwdResetModel.resetUserLoginPwd(mobile,mobileCode,mobileType,newPwd);
    }

    public void resetUserPasswordSuccess() {
        getView().hideDataLoadingProcess();
        getView().resetUserPasswordSuccess();
    }

    public void resetUserPasswordError(String errorCode,String errorMsg) {
        getView().hideDataLoadingProcess();
        getView().resetUserPasswordError(errorCode,errorMsg);
    }

    /**
     * Logout has only a success callback here, and toLoginOutSuccess is what hides this indicator.
     */
    public void toLoginOut(){
        getView().showDataLoadingProcess("数据正在加载中....");
        forgetPwdResetModel.toLoginOut();
    }

    public void toLoginOutSuccess(String json) {
        getView().hideDataLoadingProcess();
        getView().toLoginOutSuccess(json);
    }
}
