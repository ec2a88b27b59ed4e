/*
 * Holds the IAccountSettingPresenter passed at construction and offers no operations, so its only
 * state is that one reference.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.IAccountSettingPresenter;

public class AccountSettingModel {

    private IAccountSettingPresenter mIAccountSettingPresenter;
    public AccountSettingModel(IAccountSettingPresenter iAccountSettingPresenter){
        this.mIAccountSettingPresenter = iAccountSettingPresenter;
    }

}
