/*
 * Declares the callbacks a member list screen gets from its presenter: a failure and success pair
 * for the plain member list, and another pair for the searched or filtered list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.MemberBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * 企业会员列表页
 */

public interface IMemberListView extends IBaseView {
    void requestMemberListFailed(String msg);

    void requestMemberListSuccess(MemberBean mMemberBean);

    void requestClassifyMemberListFailed(String msg);

    void requestClassifyMemberListSucess(MemberBean mMemberBean);
}
