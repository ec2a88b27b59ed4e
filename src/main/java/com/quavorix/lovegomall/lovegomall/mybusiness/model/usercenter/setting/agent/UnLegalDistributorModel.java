/*
 * Sends two user-center requests for the distributor application and hands each outcome to the
 * presenter given at construction. realNameAuthenQuery fetches the user's identity-authentication
 * record and passes the UserIdAuthBean on success, or the exception's display message on failure.
 * applyDistributor submits the application and reports either plain success or the failure
 * message. The callbacks in applyDistributor check the presenter for null first, so when it is
 * null their outcome is dropped.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.UnLegalDistributorPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class UnLegalDistributorModel {
    /**
     * Receives every result; set once in the constructor and never replaced.
     */
    UnLegalDistributorPresenter unLegalDistributorPresenter;
    public UnLegalDistributorModel(UnLegalDistributorPresenter presenter) {
        this.unLegalDistributorPresenter = presenter;
    }

    /**
     * The response reaches the presenter unchanged, so the presenter decides what the
     * authentication status means; failures carry getDisplayMessage rather than the raw exception
     * message.
     */
    public void realNameAuthenQuery(){
        OKHttpBSHandler.getInstance().userIdAuthenticationQuery().subscribe(new HttpObserver<UserIdAuthBean>() {
            @Override
            protected void onError(HttpRequestException exception) {
                unLegalDistributorPresenter.querySelfAuthStatusError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(UserIdAuthBean userIdAuthBean) {
                unLegalDistributorPresenter.querySelfAuthStatusSuccess(userIdAuthBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * The response body is typed as Object and ignored; any onNext emission counts as a successful
     * application.
     */
    public void applyDistributor(){
        OKHttpBSHandler.getInstance().applyUnLegalDistributor().subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException exception) {
                if (unLegalDistributorPresenter != null){
                    unLegalDistributorPresenter.applyDistributorFailed(exception.getDisplayMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                if (unLegalDistributorPresenter != null){
                    unLegalDistributorPresenter.applyDistributorSuccess();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
