/*
 * Drives the salesman application screen through PtSalesmanModel. It runs three requests: a
 * real-name authentication status query, a salesman application and an account-executive
 * application. Each request shows the loading indicator first. The success and failure methods
 * hide it and forward the model's result or error text to IPtSalesmanView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.PtSalesmanModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent.IPtSalesmanView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class PtSalesmanPresenter extends BasePresenter<IPtSalesmanView> {

    /**
     * Constructed with this presenter so the model can report results through the public callback
     * methods.
     */
    PtSalesmanModel ptSalesmanModel;

    public PtSalesmanPresenter() {
        ptSalesmanModel = new PtSalesmanModel(this);
    }

    public void querySelfAuthStatus() {
        getView().showDataLoadingProcess("");
        ptSalesmanModel.realNameAuthenQuery();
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
     * Takes no arguments; the model builds the request itself.
     */
    public void applyPtSalesman() {
        getView().showDataLoadingProcess("");
        ptSalesmanModel.applyPtSalesman();
    }

    /**
     * The Distributor returned for the salesman application is forwarded unchanged to the view.
     */
    public void applyPtSalesmanSuccess(Distributor result) {
        getView().hideDataLoadingProcess();
        getView().applyPtSalesmanSuccess(result);
    }

    public void applyPtSalesmanFailed(String result) {
        getView().hideDataLoadingProcess();
        getView().applyPtSalesmanFailed(result);
    }

    public void applyAccountExecutive() {
        getView().showDataLoadingProcess("");
        ptSalesmanModel.applyAccountExecutive();
    }
}
