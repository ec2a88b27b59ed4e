/*
 * Callbacks through which the presenter gives the account detail screen either the loaded
 * CommonDetailBean or a failure message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountdetail;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.CommonDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAccountDetailView extends IBaseView {

    void requestCommonDetailFailed(String msg);

    void requestCommonDetailSuccess(CommonDetailBean data);
}
