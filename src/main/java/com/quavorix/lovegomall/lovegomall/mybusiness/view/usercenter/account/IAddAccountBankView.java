/*
 * View callbacks for adding a bank card: success delivers the resulting BankCardModel, failure
 * delivers a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankCardModel;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAddAccountBankView extends IBaseView {

    void addAccountBankCardSucess(BankCardModel bankModel);

    void addAccountBankCardFailed(String msg);
}
