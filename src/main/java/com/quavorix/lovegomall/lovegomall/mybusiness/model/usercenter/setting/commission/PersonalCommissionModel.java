/*
 * Fetches the user's commission summary and hands either the parsed PersonalCommissionBean or the
 * failure's display message to the presenter passed at construction. Both callbacks check the
 * presenter for null first, so with a null presenter the outcome goes unreported.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commission;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commission.CommissionPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class PersonalCommissionModel {

    CommissionPresenter commissionPresenter;

    public PersonalCommissionModel(CommissionPresenter presenter) {
        this.commissionPresenter = presenter;
    }

    /**
     * The bean itself is not checked; whatever onNext receives is forwarded to
     * requestCommissionSucess unchanged.
     */
    public void requestCommission(){
        OKHttpBSHandler.getInstance().getPersonCommission().subscribe(new HttpObserver<PersonalCommissionBean>() {
            @Override
            protected void onError(HttpRequestException exception) {
                if (commissionPresenter != null){
                    commissionPresenter.requestCommissionFailed(exception
                            .getDisplayMessage());
                }
            }

            @Override
            public void onNext(PersonalCommissionBean commissionBean) {
                if (commissionPresenter != null){
                    commissionPresenter.requestCommissionSucess(commissionBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
