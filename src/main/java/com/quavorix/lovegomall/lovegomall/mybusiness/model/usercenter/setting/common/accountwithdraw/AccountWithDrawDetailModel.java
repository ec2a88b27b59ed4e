/*
 * Fetches the audit progress of one withdrawal application and passes it to the
 * AccountWithDrawDetailPresenter given at construction. requestAccountWithDrawDetail sends the
 * application id and receives an AccountWithDrawDetailBean in onNext, which it forwards to the
 * success callback. On error, the failure callback gets the exception's display message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.AccountWithDrawDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 审核进度
 */

public class AccountWithDrawDetailModel {

    /**
     * Checked for null in each callback, so results are dropped when no presenter was given.
     */
    AccountWithDrawDetailPresenter accountWithDrawDetailPresenter;

    public AccountWithDrawDetailModel(AccountWithDrawDetailPresenter mAccountWithDrawDetailPresenter) {
        this.accountWithDrawDetailPresenter = mAccountWithDrawDetailPresenter;
    }

    public void requestAccountWithDrawDetail(long enchashmentId) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The id goes as a long under key "id" with no range check, so 0 or a negative id is sent
        // as is.
        params.put("id", enchashmentId);
        OKHttpBSHandler.getInstance().requestCashApplicationDetail(params).subscribe(new HttpObserver<AccountWithDrawDetailBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (accountWithDrawDetailPresenter != null) {
                    accountWithDrawDetailPresenter.requestAccountWithDrawDetailFailed(e.getDisplayMessage());
                }

            }

            @Override
            public void onNext(AccountWithDrawDetailBean mAccountWithDrawDetailBean) {
                if (accountWithDrawDetailPresenter != null) {
                    accountWithDrawDetailPresenter.requestAccountWithDrawDetailSuccess(mAccountWithDrawDetailBean);
                }

            }

            @Override
            public void onCompleted() {

            }

        });

    }
}
