/*
 * Fetches the owner-member overview through OKHttpBSHandler.getOwnerMember. It passes the parsed
 * OwnerMemberBean to requestOwnerMemberSucess, or the HttpRequestException's display message to
 * requestOwnerMemberFailed, on the presenter given at construction.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember.OwnerMemberPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class OwnerMemberModel {

    OwnerMemberPresenter ownerMemberPresenter;

    public OwnerMemberModel(OwnerMemberPresenter ownerMemberPresenter) {
        this.ownerMemberPresenter = ownerMemberPresenter;
    }

    //业主会员数据
    public void requestOwnerMember() {
        // Each call starts a new request, and nothing here cancels or deduplicates an earlier one,
        // so two calls can each deliver a result.
        OKHttpBSHandler.getInstance().getOwnerMember().subscribe(
                new HttpObserver<OwnerMemberBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        // The null checks let a model built with a null presenter drop results
                        // instead of throwing.
                        if (null != ownerMemberPresenter) {
                            ownerMemberPresenter.requestOwnerMemberFailed(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onNext(OwnerMemberBean ownerMemberBean) {
                        if (null != ownerMemberPresenter) {
                            ownerMemberPresenter.requestOwnerMemberSucess(ownerMemberBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }
        );
    }
}
