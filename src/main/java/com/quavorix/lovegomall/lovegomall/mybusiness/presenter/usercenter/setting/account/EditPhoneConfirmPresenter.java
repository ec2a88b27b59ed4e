/*
 * Runs the confirm step of a phone-number change: sending an SMS code to a number and checking the
 * code the user enters. Each request first validates input locally and stops with a warning toast
 * on bad input. Otherwise it shows a loading message and calls EditPhoneConfirmModel, and the
 * matching success and failure methods hide that message and forward the outcome to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.EditPhoneConfirmModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.IEditPhoneConfirmView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

/**
 *    修改手机号Confirm界面
 */

public class EditPhoneConfirmPresenter extends BasePresenter<IEditPhoneConfirmView> {

        EditPhoneConfirmModel editPhoneConfirmModel = new EditPhoneConfirmModel(this);


    public void getPhoneCheckingCode(String phoneNum,String newToken,int codeType){

            // A number that fails MobileUtil's mainland check never reaches the model, so no
            // loading indicator is shown that would later need hiding.
            if(!MobileUtil.isChinaMainLandPhoneNum(phoneNum)){
                getView().showWarningToastMessage("手机号不合法");
                return;
            }
        getView().showDataLoadingProcess("获取短信验证码...");
        editPhoneConfirmModel.getPhoneCheckingCode(phoneNum,newToken,codeType);
    }

    public void getPhoneCheckingCodeSucess(){
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeSucess();
    }

    public void getPhoneCheckingCodeFailed(String msg){
        getView().hideDataLoadingProcess();
        getView().getPhoneCheckingCodeFailed(msg);
    }

    public void userPhoneCodeCheck(String phoneNumber,String smsCode,String newToken){

        if(!MobileUtil.isChinaMainLandPhoneNum(phoneNumber)){
            getView().showWarningToastMessage("手机号不合法");
            return;
        }

        // A code that is empty or shorter than four characters is rejected: "123" stops here and
        // "1234" goes on, with no upper limit on length.
        if(TextUtils.isEmpty(smsCode)||smsCode.length()<4){
            getView().showWarningToastMessage("验证码不完整");
            return;
        }

        getView().showDataLoadingProcess("校验短信验证码...");
        // The model takes the token before the SMS code, the reverse of this method's parameter
        // order.
        editPhoneConfirmModel.checkingUserPhoneCode(phoneNumber,newToken,smsCode);
    }

    public void userPhoneCodeCheckSuccess(){
        getView().hideDataLoadingProcess();
        getView().userPhoneCodeCheckSuccess();
    }

    public void userPhoneCodeCheckFailed(String msg){
        getView().hideDataLoadingProcess();
        getView().userPhoneCodeCheckFailed(msg);
    }
}
