/*
 * Issues three backend requests for PtSalesmanPresenter: the identity-verification query, the
 * platform-salesman application and the account-executive application. Both applications report
 * through the same applyPtSalesmanSuccess and applyPtSalesmanFailed methods, so the presenter
 * cannot tell from the callback which request finished. A null application response produces no
 * callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserIdAuthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.PtSalesmanPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

/**
 * 平台业务员上传实名认证信息
 *
 */

public class PtSalesmanModel {
    /**
     * Presenter that all three requests report to.
     */
    PtSalesmanPresenter ptSalesmanPresenter;
    public PtSalesmanModel(PtSalesmanPresenter ptSalesmanPresenter){
        this.ptSalesmanPresenter = ptSalesmanPresenter;
    }

    /**
     * 实名认证信息查询接口
     */
    public void realNameAuthenQuery(){
        // Both callbacks call the presenter directly, so it must be non-null here.
        OKHttpBSHandler.getInstance().userIdAuthenticationQuery().subscribe(new HttpObserver<UserIdAuthBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                ptSalesmanPresenter.querySelfAuthStatusError(e.getDisplayMessage());
            }

            @Override
            public void onNext(UserIdAuthBean userIdAuthBean) {
                ptSalesmanPresenter.querySelfAuthStatusSuccess(userIdAuthBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Takes no parameters; the request body is set by OKHttpBSHandler.applyPtSalesman.
     */
    public void applyPtSalesman() {
        OKHttpBSHandler.getInstance().applyPtSalesman().subscribe(new HttpObserver<Distributor>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (ptSalesmanPresenter!=null){
                    ptSalesmanPresenter.applyPtSalesmanFailed(e.getDisplayMessage());;
                }
            }

            @Override
            public void onNext(Distributor agentRequestBean) {
                if (ptSalesmanPresenter!=null){
                    // A null Distributor is dropped silently, leaving the presenter with neither
                    // success nor failure.
                    if (agentRequestBean!= null){
                        ptSalesmanPresenter.applyPtSalesmanSuccess(agentRequestBean);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Same flow as applyPtSalesman but a different backend call; results go through the same
     * presenter methods.
     */
    public void applyAccountExecutive() {

        OKHttpBSHandler.getInstance().applyAccountExecutive().subscribe(new HttpObserver<Distributor>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (ptSalesmanPresenter!=null){
                    ptSalesmanPresenter.applyPtSalesmanFailed(e.getDisplayMessage());;
                }
            }

            @Override
            public void onNext(Distributor agentRequestBean) {
                if (ptSalesmanPresenter!=null){
                    // As above, a null response produces no callback.
                    if (agentRequestBean!= null){
                        ptSalesmanPresenter.applyPtSalesmanSuccess(agentRequestBean);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }
}
