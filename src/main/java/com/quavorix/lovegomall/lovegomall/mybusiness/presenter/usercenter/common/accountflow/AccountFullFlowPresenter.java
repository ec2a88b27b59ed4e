/*
 * Requests one month of full account flow from AccountMonthModel, passing type, year and month
 * through as integers with no checks or padding. The model receives this presenter. On failure,
 * the message is shown as a warning toast and the view is then told the request failed, without
 * the message. On success, the indicator is hidden and the AccountMonthBean is handed over.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountflow;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountflow.IAccountFullFlowView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class AccountFullFlowPresenter extends BasePresenter<IAccountFullFlowView> {

    AccountMonthModel accountMouthModel;

    public AccountFullFlowPresenter(){

        accountMouthModel = new AccountMonthModel(this);
    }

    public void requestMonthFlowList(int type, int year, int month) {

        getView().showDataLoadingProcess("");

        accountMouthModel.requestMonthFlowList(type, year, month);
    }

    public void requestMonthFlowListFailed(String msg){

        getView().hideDataLoadingProcess();

        getView().showWarningToastMessage(msg);

        getView().requestFullFlowFailed();
    }

    public void requestMonthFlowListSuccess(AccountMonthBean bean) {

        getView().hideDataLoadingProcess();

        getView().requestFullFlowSuccess(bean);
    }

}
