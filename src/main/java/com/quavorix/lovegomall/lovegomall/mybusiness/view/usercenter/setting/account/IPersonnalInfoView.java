/*
 * Results reported back to the personal info screen: a finished avatar upload passes the new image
 * URL, profile edits pass nothing on success, and both failures carry a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IPersonnalInfoView extends IBaseView {

    /**
     * 上传用户头像成功
     */
    void uploadUserHeadImageSuccess(String userHeadUrl);

    /**
     * 上传用户头像失败
     */
    void uploadUserHeadImageError(String message);

    /**
     * 修改用户信息成功
     */
    void modifyUserInfoSuccess();

    /**
     * 修改用户信息失败
     */
    void modifyUserInfoError(String message);
}
