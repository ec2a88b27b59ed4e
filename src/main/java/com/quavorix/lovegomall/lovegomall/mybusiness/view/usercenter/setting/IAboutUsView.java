package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * 关于我们：版本检查的回调
 */
public interface IAboutUsView extends IBaseView {

    /**
     * 有新版本需要更新
     */
    void appNeedUpdate(String versionName, String downloadUrl, String content, boolean isForce);

    /**
     * 新版本开始下载
     */
    void appUpdateDownloading();
}
