/*
 * Asks the backend whether the current user has registered as an UnLegal distributor. It forwards
 * either the AgentRequestBean result or the error's display message to
 * AgentExcessiveHomePresenter, and skips both when the presenter is null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.AgentExcessiveHomePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

/**
 * 生活家体验界面
 */

public class AgentExcessiveModel {
    AgentExcessiveHomePresenter agentExcessiveHomePresenter;
    public AgentExcessiveModel(AgentExcessiveHomePresenter agentColumnExperPresenter){
        this.agentExcessiveHomePresenter = agentColumnExperPresenter;
    }

    /**
     * Fires one request per call; the result arrives asynchronously through the observer below.
     */
    public void queryUnLegalApply() {
         OKHttpBSHandler.getInstance().checkIsRegisterUnLegalDistributor().subscribe(new HttpObserver<AgentRequestBean>() {
             @Override
             protected void onError(HttpRequestException e) {
                 if (agentExcessiveHomePresenter!=null){
                     // Uses getDisplayMessage, the text meant for the user, not the raw exception
                     // message.
                     agentExcessiveHomePresenter.queryUnLegalApplyFailed(e.getDisplayMessage());
                 }
             }

             @Override
             public void onNext(AgentRequestBean agentRequestBean) {
                 if (agentExcessiveHomePresenter!=null){
                     // The bean goes to the presenter unchecked, so the presenter must handle a
                     // null response.
                     agentExcessiveHomePresenter.queryUnLegalApplySuccess(agentRequestBean);;
                 }
             }

             // Completion needs no work, since every result is handled in onNext or onError.
             @Override
             public void onCompleted() {

             }
         });
    }
}
