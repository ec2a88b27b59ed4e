/*
 * Validates a new bank account's fields and, when they pass, submits them through an
 * AddAccountModel. A loading indicator is shown before submitting, and the failed and success
 * methods hide it before reporting to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.account;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.AddAccountModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account.IAddAccountBankView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class AddAccountBankPresenter extends BasePresenter<IAddAccountBankView> {

    AddAccountModel addAccountModel;
    public AddAccountBankPresenter(){
         addAccountModel = new AddAccountModel(this);
    }


    public void addAccountBank(String bankCardNo, long bankInfoId,String bankName,String reservedPhone) {

        // The checks run in the order card number, bank info id, then bank name, and an id of 0
        // counts as missing. Only the first failure is warned about, and the method returns before
        // any loader or request. For example, an empty card number warns and stops even if the
        // other fields are also empty. reservedPhone is never checked.
        if(TextUtils.isEmpty(bankCardNo)){
            getView().showWarningToastMessage("收款账号不能为空");
            return;
        }else  if(bankInfoId ==0){
            getView().showWarningToastMessage("开户行信息不能为空");
            return;
        }  else  if(TextUtils.isEmpty(bankName)){
            getView().showWarningToastMessage("银行全名不能为空");
            return;
        }

        getView().showDataLoadingProcess("");
        addAccountModel.addAccountBank(bankCardNo,bankInfoId,bankName,reservedPhone);

    }

    public void addAccountBankFailed(String message) {
        getView().hideDataLoadingProcess();
        getView().addAccountBankCardFailed(message);
    }

    public void addAccountBankSucess(BankCardModel bankCardModel) {
        getView().hideDataLoadingProcess();
        getView().addAccountBankCardSucess(bankCardModel);
    }
}
