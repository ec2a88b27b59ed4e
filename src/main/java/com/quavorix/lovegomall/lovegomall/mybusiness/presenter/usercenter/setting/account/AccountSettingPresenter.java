/*
 * Binds an AccountSettingModel to this presenter over an IAccountSettingView and declares
 * getUserInfo. That method's body is empty, so calling it sends no request and updates no view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.AccountSettingModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.IAccountSettingView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.Map;

/**
 *
 *   账号设置
 */

public class AccountSettingPresenter extends BasePresenter<IAccountSettingView> implements IAccountSettingPresenter {


    private AccountSettingModel mAccountSettingModel = new AccountSettingModel(this);


    public void getUserInfo(Map<String, String> params) {
    }
}
