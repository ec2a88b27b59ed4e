/*
 * Edits the user's profile: uploading a new head image from a local path, and submitting nickname,
 * sex, birthday and introduction. The upload path checks the path and the file before showing a
 * loading message and calling the model. Both requests hand their outcome back through success and
 * error methods, which hide the loading message and forward the result to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.PersonnalInfoModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.IPersonnalInfoView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.io.File;

/**
 *      个人信息
 */

public class PersonnalInfoPresenter extends BasePresenter<IPersonnalInfoView> {

    private PersonnalInfoModel personnalInfoModel = new PersonnalInfoModel(this);

    public void uploadUserHeadImage(String headImageLocalPath){

        if(TextUtils.isEmpty(headImageLocalPath)){
            getView().showWarningToastMessage("获取头像本地图片错误");
            return;
        }

        // An empty path is caught above and a path to a missing file is caught here, each with its
        // own toast. As a result, the model only receives paths of files that existed at this
        // check.
        File headIconFile = new File(headImageLocalPath);
        if( !headIconFile.exists()){
            getView().showWarningToastMessage("获取头像本地图片失败");
            return ;
        }

        getView().showDataLoadingProcess("上传头像中...");
        personnalInfoModel.uploadUserHeadToQiniu(headImageLocalPath);
    }

    public void uploadUserHeadImageSuccess(String headImgUrl){
        getView().hideDataLoadingProcess();
        getView().uploadUserHeadImageSuccess(headImgUrl);
    }

    public void uploadUserHeadImageError(String errorMsg){
        getView().hideDataLoadingProcess();
        getView().uploadUserHeadImageError(errorMsg);
    }

    /**
     * No local validation here: all four fields go to the model as given.
     */
    public void modifyUserInfo(String nickName,String sex,String birthDay,String introducion){
        getView().showDataLoadingProcess("提交个人信息...");
        personnalInfoModel.updateUserInfo(nickName,sex,birthDay,introducion);
    }

    public void modifyUserInfoSuccess(){
        getView().hideDataLoadingProcess();
        getView().modifyUserInfoSuccess();
    }

    public void modifyUserInfoError(String msg){
        getView().hideDataLoadingProcess();
        getView().modifyUserInfoError(msg);
    }
}
