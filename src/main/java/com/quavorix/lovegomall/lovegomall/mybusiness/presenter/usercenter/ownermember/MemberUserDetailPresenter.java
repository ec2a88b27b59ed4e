/*
 * Fetches one member's detail as a CommonDetailBean through MemberUserDetailModel, which is built
 * with this presenter, after a guard on the id. The success and failure methods hide the loading
 * indicator and forward the data or the error text to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.CommonDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberUserDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember.IMemberUserDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class MemberUserDetailPresenter extends BasePresenter<IMemberUserDetailView> {


    MemberUserDetailModel memberUserDetailModel = new MemberUserDetailModel(this);

    /**
     * An id of zero or below is rejected with a warning, and neither a request nor the loading
     * indicator follows. For example, 0 or -5 stops here, while 1 goes on to the model.
     */
    public void reqeustMemberUserDetail(long userId) {
        if (userId <= 0) {
            getView().showWarningToastMessage("用户信息不合法!");
            return;
        }
        getView().showDataLoadingProcess("");
        memberUserDetailModel.reqeustMemberUserDetail(userId);
    }

    public void reqeustMemberUserDetailFailed(String errorStr) {
        getView().hideDataLoadingProcess();
        getView().reqeustMemberUserDetailFailed(errorStr);
    }

    public void reqeustMemberUserDetailSucess(CommonDetailBean data) {
        getView().hideDataLoadingProcess();
        getView().reqeustMemberUserDetailSucess(data);
    }
}
