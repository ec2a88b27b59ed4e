/*
 * Callbacks for the first registration step, reporting whether a user already exists and the
 * outcome of checking a picture verification code.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IRegisterFirstView extends IBaseView {

    /**
     *用户是否已存在
     */
    void userRegisterCheckIfExist(boolean flag);

    /**
     *检查用户是否存在失败
     */
    void userRegisterCheckIfExistError();

    /**
     *图形验证码验证返回成功的信息结果
     */
    void checkMobilePicCodeSuccess();

    /**
     *图形验证码验证返回错误的信息
     */
    void checkMobilePicCodeError(String errorCode);
}
