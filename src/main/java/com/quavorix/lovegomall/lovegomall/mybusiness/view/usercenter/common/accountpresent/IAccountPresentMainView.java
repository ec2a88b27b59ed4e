/*
 * Callbacks a presenter uses to give the account-present main screen its results: a list of users,
 * or one user queried by LoveId, each with a failure variant that carries a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountpresent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent.AccountPresentUserBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IAccountPresentMainView extends IBaseView {
  void requestAccountPresentUserListSucess(List<AccountPresentUserBean> users);

  void requestAccountPresentUserListFailed(String msg);

  void queryUserByLoveIdSucess(AccountPresentUserBean user);

  void queryUserByLoveIdFailed(String msg);
}
