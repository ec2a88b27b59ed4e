package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account;

/**
 *
 * 账户设置P层接口
 */
public interface IAccountSettingPresenter {
}
