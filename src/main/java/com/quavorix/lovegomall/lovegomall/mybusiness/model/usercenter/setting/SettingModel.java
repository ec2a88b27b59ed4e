/*
 * Sends the logout request and reports the result to the presenter given at construction.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.SettingPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

/**
 *
 * Description : 用户个人信息设置 调用退出登录的接口
 */

public class SettingModel {

    /**
     * No null check is made before it is called, so the model must be built with a non-null
     * presenter.
     */
    private SettingPresenter mPresenter;

    public SettingModel(SettingPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     *  退出登录
     */
    public void toLoginOut(){
        OKHttpBSHandler.getInstance().toLoginOut()
                .subscribe(new HttpObserver<String>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        // The error path and the success path both call toLoginOutSuccess. On
                        // error it receives the exception's display message, and on success the
                        // server's string, so the presenter is notified either way.
                        mPresenter.toLoginOutSuccess(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String value) {
                        mPresenter.toLoginOutSuccess(value);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
