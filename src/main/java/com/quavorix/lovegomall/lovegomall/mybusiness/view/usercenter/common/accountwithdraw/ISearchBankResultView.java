/*
 * Callbacks for a bank search screen, delivering either the matching BankInfo list or an error
 * string.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.BankInfo;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface ISearchBankResultView extends IBaseView {

    void searchBankSuccess(List<BankInfo> bankInfoList);

    void searchBankError(String result);
}
