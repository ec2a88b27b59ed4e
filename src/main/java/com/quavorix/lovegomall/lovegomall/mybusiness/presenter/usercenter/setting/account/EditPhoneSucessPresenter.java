/*
 * Logs the user out from the page shown after a phone change: toLoginOut shows a loading message
 * and calls EditPhoneSucessModel, and toLoginOutSuccess hides that message and forwards the result
 * to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.EditPhoneSucessModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.IEditPhoneSucessView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 *            修改手机号 成功页面
 */

public class EditPhoneSucessPresenter extends BasePresenter<IEditPhoneSucessView> {

    /**
     * Constructed with this presenter, the same way the other presenters here build their models.
     */
    private   EditPhoneSucessModel mModel = new EditPhoneSucessModel(this);

    public void toLoginOut() {
        getView().showDataLoadingProcess("数据正在加载中....");
        mModel.toLoginOut();
    }

    public void toLoginOutSuccess(String msg){
        getView().hideDataLoadingProcess();
        getView().toLoginOutSuccess(msg);
    }
}
