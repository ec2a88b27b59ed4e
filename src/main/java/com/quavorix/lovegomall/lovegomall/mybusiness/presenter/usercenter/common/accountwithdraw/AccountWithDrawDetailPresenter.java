/*
 * Presenter for the withdrawal detail screen. It rejects a withdrawal id of zero or below with a
 * warning toast; otherwise it shows the loading indicator and passes the id to its model, which is
 * built with this presenter. Each of the two result methods hides the indicator before forwarding
 * either the detail bean or the error message to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.AccountWithDrawDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.AccountWithDrawDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.IAccountWithDrawDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 *@function 提现申请详情 presenter
 */

public class AccountWithDrawDetailPresenter extends BasePresenter<IAccountWithDrawDetailView>{
    AccountWithDrawDetailModel accountWithDrawDetailModel = new AccountWithDrawDetailModel(this);


    /**
     *@function 请求 账户提现详情
     *@param withdrawId 提现单id
     */
    public void requestAccountWithDrawDetail(long withdrawId){
        // An invalid id is rejected before any loading indicator is shown, so this early return
        // needs no matching hide call.
        if(withdrawId <=0 ){
            getView().showWarningToastMessage("提现信息不存在!");
            return;
        }

        getView().showDataLoadingProcess("");
        accountWithDrawDetailModel.requestAccountWithDrawDetail(withdrawId);
    }

    public void requestAccountWithDrawDetailFailed(String errorMessage){
        getView().hideDataLoadingProcess();
        getView().requestAccountWithDrawDetailFailed(errorMessage);
    }

    public void requestAccountWithDrawDetailSuccess(AccountWithDrawDetailBean accountWithDrawDetailBean){
        getView().hideDataLoadingProcess();
        getView().requestAccountWithDrawDetailSuccess(accountWithDrawDetailBean);
    }

}
