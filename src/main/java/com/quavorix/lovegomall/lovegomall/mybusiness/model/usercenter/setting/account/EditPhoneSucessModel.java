/*
 * Sends a logout request through OKHttpBSHandler and reports the result to
 * EditPhoneSucessPresenter. The server's string reply and, on error, the exception's display
 * message are both passed to toLoginOutSuccess, so the presenter gets the same callback either
 * way.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.EditPhoneSucessPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class EditPhoneSucessModel {

    /**
     * Both callbacks use this without a null check, so it has to be set before toLoginOut runs.
     */
    private EditPhoneSucessPresenter mPresenter;
    public EditPhoneSucessModel(EditPhoneSucessPresenter editLoginPsdSucessPresenter){
        this.mPresenter = editLoginPsdSucessPresenter;
    }

    public void toLoginOut() {

        OKHttpBSHandler.getInstance().toLoginOut().subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.toLoginOutSuccess(e.getDisplayMessage());
            }

            @Override
            public void onNext(String s) {
                mPresenter.toLoginOutSuccess(s);
            }

            @Override
            public void onCompleted() {

            }

        });
    }
}
