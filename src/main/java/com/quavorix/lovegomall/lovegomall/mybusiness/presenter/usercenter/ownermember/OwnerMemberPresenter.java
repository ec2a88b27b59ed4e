/*
 * Requests the owner-member summary through OwnerMemberModel, which is constructed with this
 * presenter, and shows the view's loading indicator while the request is pending.
 * requestOwnerMemberFailed and requestOwnerMemberSucess each hide the indicator, then pass the
 * error text or the OwnerMemberBean to the view methods of the same names.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.OwnerMemberBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.OwnerMemberModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember.IOwnerMemberHomeView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class OwnerMemberPresenter extends BasePresenter<IOwnerMemberHomeView> {

    private OwnerMemberModel ownerMemberModel = new OwnerMemberModel(this);

    public void requestOwnerMember() {
        getView().showDataLoadingProcess("");
        ownerMemberModel.requestOwnerMember();
    }

    public void requestOwnerMemberFailed(String errorStr) {
        getView().hideDataLoadingProcess();
        getView().requestOwnerMemberFailed(errorStr);
    }

    public void requestOwnerMemberSucess(OwnerMemberBean data) {
        getView().hideDataLoadingProcess();
        getView().requestOwnerMemberSucess(data);
    }
}
