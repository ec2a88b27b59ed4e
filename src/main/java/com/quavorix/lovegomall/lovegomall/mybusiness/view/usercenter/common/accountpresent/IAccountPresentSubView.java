/*
 * Callbacks for the account-present sub screen: success or failure of requesting a phone checking
 * code, and of the present request itself, whose success delivers a PresentBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.PresentBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAccountPresentSubView extends IBaseView {
  void getPhoneCheckingCodeSuccess();

  void getPhoneCheckingCodeError(String msg);

  void requestAccountPresentSucess(PresentBean model);

  void requestAccountPresentFailed(String msg);
}
