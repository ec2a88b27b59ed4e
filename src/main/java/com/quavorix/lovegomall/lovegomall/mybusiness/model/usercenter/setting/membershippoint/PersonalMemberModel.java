/*
 * Fetches the membership-point summary through the shared OKHttpBSHandler instance. It forwards
 * the parsed PersonalMembershipPoint, or the error's display message, to the presenter passed to
 * the constructor. Unlike the other request models here, these callbacks call the presenter
 * without a null check.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.membershippoint.MembershipPointPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class PersonalMemberModel {

    MembershipPointPresenter membershipPointPresenter;

    /**
     * The presenter must be non-null. onError and onNext call it directly, so a null presenter
     * raises a NullPointerException inside the callback.
     */
    public PersonalMemberModel(MembershipPointPresenter membershipPointPresenter){
        this.membershipPointPresenter =membershipPointPresenter;
    }


    public void requestPersonPoint(){
        OKHttpBSHandler.getInstance().getPersonalMembershipPoint().subscribe(

                new HttpObserver<PersonalMembershipPoint>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        membershipPointPresenter.requestPersonalPointFailed(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PersonalMembershipPoint membershipPoint) {
                        membershipPointPresenter.requestPersonalPointSucess(membershipPoint);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }
        );

    }
}
