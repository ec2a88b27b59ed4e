/*
 * Handles logout for the settings screen: toLoginOut puts up a loading message and calls
 * SettingModel, and toLoginOutSuccess hides it and passes the returned message on to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.SettingModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.ISettingView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 *
 * 系统设置
 */

public class SettingPresenter extends BasePresenter<ISettingView>  {
    private   SettingModel    mModel = new SettingModel(this);

    public void toLoginOut() {
        getView().showDataLoadingProcess("数据正在加载中....");
        mModel.toLoginOut();
    }

    /**
     * Hides the indicator before forwarding, so the view reacts with the loading state already
     * cleared.
     */
    public void toLoginOutSuccess(String msg){
        getView().hideDataLoadingProcess();
        getView().toLoginOutSuccess(msg);
    }
}
