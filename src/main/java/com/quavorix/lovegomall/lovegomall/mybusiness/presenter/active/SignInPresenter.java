/*
 * Presents the sign-in check and the sign-in red packet request. Each request method shows the
 * loading indicator and hands off to SignInModel. The model reports back through the matching
 * success or failed method here, which hides the indicator and forwards the result to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.active;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.active.SignInModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.active.ISignInView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class SignInPresenter extends BasePresenter<ISignInView> {
    /**
     * The model is built with this presenter, so its results come back to the callback methods
     * below.
     */
    SignInModel signInModel = new SignInModel(this);
    public void checkSignIn(){
        getView().showDataLoadingProcess("");
        signInModel.checkSignIn();
    }
    public void checkSignInFailed(String errorCode, String errorMessage){
        // The indicator is hidden before the view is told the outcome, so the view's handler never
        // runs with the indicator still showing.
        getView().hideDataLoadingProcess();
        getView().checkSignInFailed(errorCode,errorMessage);
    }
    public void checkSignInSucess(ActiveBean activeBean){
        getView().hideDataLoadingProcess();
        getView().checkSignInSucess(activeBean);
    }

    public void requestSignInRedPacket(){
        getView().showDataLoadingProcess("");
        signInModel.requestSignInRedPacket();
    }

    public void requestSignInRedPacketFailed(String errorCode, String errorMessage){
        getView().hideDataLoadingProcess();
        getView().requestSignInRedPacketFailed(errorCode,errorMessage);
    }
    public void requestSignInRedPacketSucess(ActiveBean activeBean){
        getView().hideDataLoadingProcess();
        getView().requestSignInRedPacketSucess(activeBean);
    }
}
