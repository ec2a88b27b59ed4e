/*
 * Sends two server requests for the transfer screen through OKHttpBSHandler and hands each outcome
 * to the AccountPresentMainPresenter given at construction. One request loads the list of transfer
 * users for a given type, and the other looks up a single user by loveId. Each builds a one-entry
 * parameter map and subscribes an HttpObserver. onNext goes to the presenter's success method, and
 * onError goes to its failure method with the exception's display message. The methods return
 * nothing, so results arrive only through these callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountpresent.AccountPresentMainPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户转赠记录
 */

public class AccountPresentMainModel {

    /**
     * Receives every result. Each callback checks it for null, so with a null presenter the
     * requests still run but their results are dropped.
     */
    private AccountPresentMainPresenter presentMainPresenter;

    public AccountPresentMainModel(AccountPresentMainPresenter mPresentMainPresenter) {
        this.presentMainPresenter = mPresentMainPresenter;
    }

    /**
     * The type is put into the map as an Integer under key "type". The reply comes back in onNext
     * as a List<AccountPresentUserBean> and is passed on whole.
     */
    public void requestAccountPresentUserList(int type) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        OKHttpBSHandler.getInstance().getAccountPresentUserList(params).subscribe(new HttpObserver<List<AccountPresentUserBean>>() {

            @Override
            protected void onError(HttpRequestException e) {
                if (presentMainPresenter != null) {
                    presentMainPresenter.requestAccountPresentUserListFailed(e.getDisplayMessage());
                }

            }

            @Override
            public void onNext(List<AccountPresentUserBean> mAccountPresentUserBeen) {
                if (presentMainPresenter != null) {
                    presentMainPresenter.requestAccountPresentUserListSucess(mAccountPresentUserBeen);
                }
            }

            // Nothing happens on completion, because the presenter is told only in onNext or
            // onError.
            @Override
            public void onCompleted() {

            }

        });
    }

    /**
     * The loveId string is sent unchanged under key "loveId". The single matching
     * AccountPresentUserBean goes to queryUserByLoveIdSucess.
     */
    public void queryUserByLoveId(String loveId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("loveId", loveId);
        OKHttpBSHandler.getInstance().queryUserByLoveId(params).subscribe(new HttpObserver<AccountPresentUserBean>() {


            @Override
            protected void onError(HttpRequestException e) {
                if (presentMainPresenter != null) {
                    presentMainPresenter.queryUserByLoveIdFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(AccountPresentUserBean mAccountPresentUserBeen) {
                if (presentMainPresenter != null) {
                    presentMainPresenter.queryUserByLoveIdSucess(mAccountPresentUserBeen);
                }
            }

            @Override
            public void onCompleted() {

            }

        });
    }


}
