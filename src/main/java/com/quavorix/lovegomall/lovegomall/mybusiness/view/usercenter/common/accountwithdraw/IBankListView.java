/*
 * Callbacks for the bank list screen, delivering either the loaded BankList or a failure message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankList;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IBankListView extends IBaseView{

    void requestBankListSucess(BankList bankInfoBean);

    void requestBankListFailed(String message);
}
