/*
 * Queries the user's real-name verification status: querySelfAuthStatus shows a loading message
 * and asks RealNameAuthenStatusModel, and the result methods hide that message and pass either the
 * UserIdAuthBean or an error message to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.RealNameAuthenStatusModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.IRealNameAuthenticationStatusView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 *  实名认证查询
 */

public class RealNameAuthenStatusPresenter extends BasePresenter<IRealNameAuthenticationStatusView> {

    private RealNameAuthenStatusModel authenStatusModel = new RealNameAuthenStatusModel(this);

    public void querySelfAuthStatus(){
        getView().showDataLoadingProcess("实名认证查询中...");
        authenStatusModel.realNameAuthenQuery();
    }

    /**
     * The bean is passed through as received; reading its status is left to the view.
     */
    public void querySelfAuthStatusSuccess(UserIdAuthBean authBean){
        getView().hideDataLoadingProcess();
        getView().querySelfAuthStatusSuccess(authBean);
    }

    public void querySelfAuthStatusError(String errorMsg){
        getView().hideDataLoadingProcess();
        getView().querySelfAuthStatusError(errorMsg);
    }
}
