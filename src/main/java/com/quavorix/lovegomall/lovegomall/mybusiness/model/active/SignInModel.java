/*
 * Wraps two sign-in network calls: a query for sign-in information and a claim of the sign-in red
 * packet. Each call's asynchronous result becomes a callback on the SignInPresenter passed to the
 * constructor. Both calls subscribe an HttpObserver to a request obtained from OKHttpBSHandler. On
 * success the presenter receives the parsed ActiveBean; on failure it receives the exception's
 * display message and error code.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.active;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.active.SignInPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

/**
 * 签到接口业务逻辑类
 */

public class SignInModel {
    /**
     * May be null. Every callback checks it before use, so with a null presenter the results of
     * both calls are dropped without effect.
     */
    SignInPresenter signInPresenter;
    public SignInModel(SignInPresenter presenter){
        signInPresenter=presenter;
    }
    /*
    查询签到信息
     */
    public void  checkSignIn(){
        // The result arrives later through the observer, so this method returns before the query
        // finishes.
        OKHttpBSHandler.getInstance().getSignRedPacketInfo().subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException ex) {

                if(signInPresenter!=null){
                    signInPresenter.checkSignInFailed(ex.getDisplayMessage(),ex.getErrcode());
                }

            }

            @Override
            public void onNext(ActiveBean activeBean) {

                if(signInPresenter!=null){
                    signInPresenter.checkSignInSucess(activeBean);
                }

            }

            // Left empty. All handling happens in onNext and onError, so completing without a
            // value calls no presenter method.
            @Override
            public void onCompleted() {

            }
        });

    }

    /*
    请求签到抢包
     */
    public void requestSignInRedPacket(){
        // Same pattern as checkSignIn, but the success and failure are routed to the red-packet
        // methods of the presenter instead of the check methods.
        OKHttpBSHandler.getInstance().receiveSignRedPacket().subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException ex) {
                if(signInPresenter!=null){
                    signInPresenter.requestSignInRedPacketFailed(ex.getDisplayMessage(),ex.getErrcode());
                }

            }

            @Override
            public void onNext(ActiveBean activeBean) {
                if(signInPresenter!=null){
                    signInPresenter.requestSignInRedPacketSucess(activeBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }

}
