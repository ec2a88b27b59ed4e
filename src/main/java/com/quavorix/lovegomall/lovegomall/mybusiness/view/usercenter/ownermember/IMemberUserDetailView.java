/*
 * Declares the two callbacks a member detail screen gets from its presenter: one carries an error
 * message, the other the loaded detail bean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.CommonDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * 企业会员 会员详情页
 */

public interface IMemberUserDetailView extends IBaseView {
     void reqeustMemberUserDetailFailed(String msg);

     void reqeustMemberUserDetailSucess(CommonDetailBean mCommonBean);
}
