/*
 * Declares the failure and success callbacks a member home screen gets from its presenter; the
 * success one carries an OwnerMemberBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.OwnerMemberBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * 企业会员主页
 */

public interface IOwnerMemberHomeView extends IBaseView {
    void requestOwnerMemberFailed(String msg);

    void requestOwnerMemberSucess(OwnerMemberBean mOwnerMemberBean);
}
