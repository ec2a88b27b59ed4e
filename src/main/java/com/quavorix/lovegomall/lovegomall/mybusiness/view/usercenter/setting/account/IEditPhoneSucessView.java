/*
 * Adds one callback, carrying a message, for a successful logout result.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IEditPhoneSucessView extends IBaseView {

    void toLoginOutSuccess(String message);
}
