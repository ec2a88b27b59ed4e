/*
 * Loads paged member lists in two variants, a plain list and a classified list, both through one
 * MemberListModel built with this presenter. Each variant has its own request, failure and success
 * methods. Every request shows the view's loading indicator, and every outcome hides it before
 * passing the error text or the MemberBean page to the matching view callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberListModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember.IMemberListView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.Map;

public class MemberListPresenter extends BasePresenter<IMemberListView> {


    MemberListModel memberListModel  = new MemberListModel(this);

    /**
     * Arguments reach the model unchanged and in the same order, with pageNumber before pageSize.
     * userFilter is forwarded as given.
     */
    public void requestMemberList(String dateShow, int pageNumber, int pageSize, Map<String, String> userFilter) {
        getView().showDataLoadingProcess("");
        memberListModel.requestMemberList(dateShow,pageNumber,pageSize,userFilter);

    }

    public void requestMemberListFailed(String errorStr) {
        getView().hideDataLoadingProcess();
        getView().requestMemberListFailed(errorStr);
    }

    public void requestMemberListSuccess(MemberBean data) {
        getView().hideDataLoadingProcess();
        getView().requestMemberListSuccess(data);
    }


    /**
     * Takes the same parameters as requestMemberList but goes to the classified request and its
     * separate pair of callbacks.
     */
    public void requestClassifyMemberList(String dateShow, int pageNumber, int pageSize, Map<String, String> userFilter) {
        getView().showDataLoadingProcess("");
        memberListModel.requestClassifyMemberList(dateShow,pageNumber,pageSize,userFilter);

    }

    public void requestClassifyMemberListFailed(String errorStr) {
        getView().hideDataLoadingProcess();
        getView().requestClassifyMemberListFailed(errorStr);
    }

    public void requestClassifyMemberListSucess(MemberBean data) {
        getView().hideDataLoadingProcess();
        getView().requestClassifyMemberListSucess(data);
    }
}
