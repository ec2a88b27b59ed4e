/*
 * Runs the phone-number change itself: requesting an SMS code for the new number, then submitting
 * the number, code and token through EditPhoneModel. Input is validated before any loading message
 * is shown, so rejected input only produces a warning toast. Accepted requests show a loading
 * message, which the success and failure methods hide before forwarding to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.EditPhoneModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.IEditPhoneView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

/**
 *  修改手机号界面
 */

public class EditPhonePresenter extends BasePresenter<IEditPhoneView> {

    EditPhoneModel  editPhoneModel = new EditPhoneModel(this);

    public void getPhoneCheckingCode(String phoneNum,String newToken,int codeType){
        if(!MobileUtil.isChinaMainLandPhoneNum(phoneNum)){
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        getView().showDataLoadingProcess("获取短信验证码...");
        editPhoneModel.getPhoneCheckingCode(phoneNum,newToken,codeType);
    }

    public void getPhoneCheckingCodeSucess(){
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeSucess();
    }

    public void getPhoneCheckingCodeFailed(String msg){
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeFailed(msg);
    }

    public void updatePhone(String phoneNumber,String smsCode,String newToken){
        if(!MobileUtil.isChinaMainLandPhoneNum(phoneNumber)){
            getView().showWarningToastMessage("手机号不合法");
            return;
        }
        // Same rule as the confirm step: a code that is null, empty or under four characters, such
        // as "12", is rejected before the update call.
        if(TextUtils.isEmpty(smsCode)||smsCode.length()<4){
            getView().showWarningToastMessage("验证码不完整");
            return;
        }
        getView().showDataLoadingProcess("校验短信验证码...");
        // Arguments go to the model as number, token, code, not in this method's order.
        editPhoneModel.updateUserPhone(phoneNumber,newToken,smsCode);
    }

    public void updatePhoneSucess(){
        getView().hideDataLoadingProcess();
        getView().updatePhoneSuccess();
    }

    public void updatePhoneFailed(String msg){
        getView().hideDataLoadingProcess();
        getView().updatePhoneFailed(msg);
    }
}
