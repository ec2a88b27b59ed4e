/*
 * Collects a name, an ID number and two uploaded image URLs for real-name verification.
 * isBtnEnable only decides whether the submit button is enabled. requestIdentificationAuth runs a
 * fixed chain of checks and stops at the first failure with a warning toast. Only when every check
 * passes does it show a loading message and submit through RealNameAuthenticationModel, and the
 * two result methods hide that message and forward the outcome.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.RealNameAuthenticationModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.IRealNameAuthenticationView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

/**
 *   实名认证
 */

public class RealNameAuthenticationPresenter extends BasePresenter<IRealNameAuthenticationView> {

    private RealNameAuthenticationModel authenticationModel = new RealNameAuthenticationModel(this);

    public void isBtnEnable(String name ,String idenfity,String imgUrl0,String imgUrl1){
        // The button is enabled only when all four values are non-empty. Content is not validated
        // here, so a filled-in but invalid ID number still enables the button.
        if(StringUtils.isEmpty(name)
                || StringUtils.isEmpty(idenfity)
                || StringUtils.isEmpty(imgUrl0)
                || StringUtils.isEmpty(imgUrl1)){
            getView().isBtnEnable(false);
        }else{
            getView().isBtnEnable(true);
        }
    }

    public void requestIdentificationAuth(String name ,String idenfity,String imgUrl0,String imgUrl1){
        // Checks run in this order: name present, name characters, ID present, ID valid, front
        // image, back image. A form with an empty name and no images therefore reports only the
        // missing name.
        if(TextUtils.isEmpty(name)){
            getView().showWarningToastMessage("请填写姓名");
            return;
        }

        if(!StringUtils.matcherAddressNameNumber(name)){
            getView().showWarningToastMessage("姓名只允许中英文");
            return;
        }

        if(TextUtils.isEmpty(idenfity)){
            getView().showWarningToastMessage("请填写身份证号码");
            return;
        }

        if(!MobileUtil.isValidIdentifyCard(idenfity)){
            getView().showWarningToastMessage("身份证号码不合法");
            return;
        }
        if(TextUtils.isEmpty(imgUrl0)){
            getView().showWarningToastMessage("请上传身份证正面");
            return;
        }
        if(TextUtils.isEmpty(imgUrl1)){
            getView().showWarningToastMessage("请上传身份证反面");
            return;
        }

        getView().showDataLoadingProcess("实名认证提交中...");
        authenticationModel.realNameAuthentication(name,idenfity,imgUrl0,imgUrl1);
    }

    public void identificationAuthSuccess(){
        getView().hideDataLoadingProcess();
        getView().identificationAuthSuccess();
    }

    public void identificationAuthError(String msg){
        getView().hideDataLoadingProcess();
        getView().identificationAuthError(msg);
    }
}
