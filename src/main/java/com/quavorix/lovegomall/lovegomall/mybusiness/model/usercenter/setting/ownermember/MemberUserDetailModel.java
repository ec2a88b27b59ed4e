/*
 * Loads one member's basic details by user id through OKHttpBSHandler.requestMemberUserDetail. It
 * passes the parsed CommonDetailBean, or the failure's display message, to the presenter given at
 * construction.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember.MemberUserDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class MemberUserDetailModel {
    MemberUserDetailPresenter memberUserDetailPresenter;

    public MemberUserDetailModel(MemberUserDetailPresenter memberUserDetailPresenter) {
        this.memberUserDetailPresenter = memberUserDetailPresenter;
    }

    //获取会员基本信息
    public void reqeustMemberUserDetail(long userId){
        // The only request parameter is userId, autoboxed to a Long in the map; for userId 42 the
        // map is {userId=42}.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);
        OKHttpBSHandler.getInstance().requestMemberUserDetail(map).subscribe(new HttpObserver<CommonDetailBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                // Both callbacks skip a null presenter, so a model built without one quietly
                // ignores the response.
                if(null!=memberUserDetailPresenter){
                    memberUserDetailPresenter.reqeustMemberUserDetailFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(CommonDetailBean commonDetailBean) {
                if(null!=memberUserDetailPresenter){
                    memberUserDetailPresenter.reqeustMemberUserDetailSucess(commonDetailBean);
                }
            }

            // No completion handling is needed, because results arrive through onNext or onError.
            @Override
            public void onCompleted() {

            }
        });
    }

}
