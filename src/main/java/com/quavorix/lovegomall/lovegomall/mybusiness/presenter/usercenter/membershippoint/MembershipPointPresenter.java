/*
 * Requests the user's membership-point data through PersonalMemberModel, which is constructed with
 * this presenter, and shows a labelled loading indicator while it waits.
 * requestPersonalPointFailed and requestPersonalPointSucess each hide the indicator. The failure
 * method signals the view without a message, and the success method passes the
 * PersonalMembershipPoint on.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.membershippoint;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.PersonalMemberModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.PersonalMembershipPoint;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint.IMembershipPointHomeView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class MembershipPointPresenter extends BasePresenter<IMembershipPointHomeView> {
     PersonalMemberModel personalMemberModel = new PersonalMemberModel(this);

    public void requestPersonalPoint() {

        getView().showDataLoadingProcess("正在获取积分信息");
        personalMemberModel.requestPersonPoint();

    }

    public void requestPersonalPointFailed(String errorStr) {
        getView().hideDataLoadingProcess();
        getView().requestPointFailed();
    }

    public void requestPersonalPointSucess(PersonalMembershipPoint data) {
        getView().hideDataLoadingProcess();
        getView().requestPointSucess(data);
    }
}
