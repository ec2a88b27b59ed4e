/*
 * Presenter for the bank list. requestBankList shows the loading indicator and asks the model for
 * the list. Each of the two result methods hides the indicator and hands the list or the error
 * message to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfoListModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankList;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.IBankListView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 *@function 银行列表
 */

public class BankListPresenter extends BasePresenter<IBankListView>{
    BankInfoListModel bankInfoListModel = new BankInfoListModel(this);

    public void requestBankList(){
        getView().showDataLoadingProcess("");
        bankInfoListModel.requestBankList();
    }

    public void requestBankListSucess(BankList bankList){
        getView().hideDataLoadingProcess();
        getView().requestBankListSucess(bankList);
    }

    public void requestBankListFailed(String errorMessage){
        // On failure the message is shown as a toast here and is also passed to the view's own
        // failure handler.
        getView().showWarningToastMessage(errorMessage);
        getView().hideDataLoadingProcess();
        getView().requestBankListFailed(errorMessage);
    }

}
