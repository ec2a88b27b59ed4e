/*
 * Checks only the company contact number and, if it passes, reports success to the view directly,
 * without any model or network request.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account.IAddAccountCompanyView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

public class AddAccountCompanyPresenter extends BasePresenter<IAddAccountCompanyView> {

    public void requestAccountCompany(String companyName, String companyAddress, String companyContact) {


        // Name and address are not validated. Any contact string the phone matcher rejects stops
        // the flow with a warning.
        if(!StringUtils.matcherPhoneNumber(companyContact)){
            getView().showWarningToastMessage("公司电话不合法!");
            return;
        }

        getView().requestAccountCompanySucess();
    }
}
