/*
 * View callback signalling that the company account request succeeded.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account;

import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAddAccountCompanyView extends IBaseView {

    void requestAccountCompanySucess();
}
