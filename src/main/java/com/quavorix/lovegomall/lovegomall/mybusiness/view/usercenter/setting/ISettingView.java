package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * 设置界面
 */
public interface ISettingView extends IBaseView {

    /**
     * 退出登录结束（成功或失败都走这里），message 为服务器返回或错误信息
     */
    void toLoginOutSuccess(String message);
}
