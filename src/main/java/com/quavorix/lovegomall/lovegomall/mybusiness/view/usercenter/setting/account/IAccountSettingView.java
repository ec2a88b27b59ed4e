/*
 * Adds no methods to IBaseView; marks the account settings view type.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAccountSettingView extends IBaseView {

}
