/*
 * Mediates between the un-legal distributor screen and UnLegalDistributorModel for two requests,
 * an authentication status query and a distributor application. Each request shows the loading
 * indicator before calling the model. The matching success or failure method hides it and forwards
 * any result to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.UnLegalDistributorModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.IUnLegalDistributorView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class UnLegalDistributorPresenter extends BasePresenter<IUnLegalDistributorView> {

    UnLegalDistributorModel unLegalDistributorModel;

    public UnLegalDistributorPresenter() {
        unLegalDistributorModel = new UnLegalDistributorModel(this);
    }

    public void querySelfAuthStatus() {
        getView().showDataLoadingProcess("");
        unLegalDistributorModel.realNameAuthenQuery();
    }

    public void querySelfAuthStatusSuccess(UserIdAuthBean result) {
        getView().hideDataLoadingProcess();
        getView().querySelfAuthStatusSuccess(result);
    }

    public void querySelfAuthStatusError(String result) {
        getView().hideDataLoadingProcess();
        getView().querySelfAuthStatusError(result);
    }


    /**
     * No input is passed; whatever the model sends is decided inside the model.
     */
    public void applyDistributor() {
        getView().showDataLoadingProcess("");
        unLegalDistributorModel.applyDistributor();
    }

    /**
     * Unlike the other presenters here, application success carries no payload, so the view gets
     * only the signal.
     */
    public void applyDistributorSuccess() {
        getView().hideDataLoadingProcess();
        getView().applyDistributorSuccess();
    }

    /**
     * The error text is forwarded as it is, with no fallback message for an empty value.
     */
    public void applyDistributorFailed(String result) {
        getView().hideDataLoadingProcess();
        getView().applyDistributorFailed(result);
    }
}
