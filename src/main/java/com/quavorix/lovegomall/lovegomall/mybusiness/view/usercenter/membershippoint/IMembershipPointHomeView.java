/*
 * Callbacks through which the membership-point home screen receives the outcome of a points
 * request: the loaded data, or failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.membershippoint;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.PersonalMembershipPoint;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IMembershipPointHomeView extends IBaseView {
    void requestPointSucess(PersonalMembershipPoint data);

    void requestPointFailed();
}
