/*
 * Callbacks through which the account withdrawal detail screen receives either a loaded
 * AccountWithDrawDetailBean or a failure message, on top of the IBaseView contract.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.AccountWithDrawDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAccountWithDrawDetailView extends IBaseView {
    public void requestAccountWithDrawDetailSuccess(AccountWithDrawDetailBean accountWithDrawDetailBean);
    public void requestAccountWithDrawDetailFailed(String message);

}
