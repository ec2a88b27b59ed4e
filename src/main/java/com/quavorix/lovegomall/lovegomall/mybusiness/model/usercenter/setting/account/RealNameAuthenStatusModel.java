/*
 * Queries the user's identity verification record through OKHttpBSHandler. It passes either the
 * parsed UserIdAuthBean or the exception's display message to RealNameAuthenStatusPresenter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.RealNameAuthenStatusPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class RealNameAuthenStatusModel {

    /**
     * Both callbacks call this directly with no null check, so it must be non-null when a response
     * arrives.
     */
    private RealNameAuthenStatusPresenter presenter;

    public RealNameAuthenStatusModel(RealNameAuthenStatusPresenter presenter) {
        this.presenter = presenter;
    }

    public void realNameAuthenQuery(){

        OKHttpBSHandler.getInstance().userIdAuthenticationQuery().subscribe(new HttpObserver<UserIdAuthBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                // A failure reports the exception's display message rather than its raw message.
                presenter.querySelfAuthStatusError(e.getDisplayMessage());
            }

            @Override
            public void onNext(UserIdAuthBean userIdAuthBean) {
                presenter.querySelfAuthStatusSuccess(userIdAuthBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
