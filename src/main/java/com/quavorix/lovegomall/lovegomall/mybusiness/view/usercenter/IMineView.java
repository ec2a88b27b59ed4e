/*
 * Declares the callbacks a view receives from its presenter: the result of refreshing the user's
 * account details, and the success or failure of three separate application checks. Each failure
 * carries an error code and a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserAccountInfoBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IMineView extends IBaseView{
    void refreshUserInfoSuccess(UserAccountInfoBean userInfo);

    void refreshUserInfoError(String message);

    void checkApplyAccountExecutiveSucess();

    void checkApplyAccountExecutiveFailed(String errorCode, String message);

    void checkApplyPtSalesmanSucess();

    void checkApplyPtSalesmanFailed(String errorCode, String message);

    void checkApplyDistributionSucess();

    void checkApplyDistributionFailed(String errorCode, String message);
}
