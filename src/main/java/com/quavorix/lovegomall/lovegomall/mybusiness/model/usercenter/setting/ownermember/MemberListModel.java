/*
 * Requests a page of owner members through OKHttpBSHandler.getOwnerMemberList and passes the
 * parsed MemberBean, or the error's display message, to the presenter. Both request methods build
 * the same parameter map and call the same endpoint. They differ only in which presenter callbacks
 * receive the result, so the presenter can tell a plain list load from a classified one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.ownermember.MemberListPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class MemberListModel {
    MemberListPresenter memberListPresenter;

    public MemberListModel(MemberListPresenter memberListPresenter) {
        this.memberListPresenter = memberListPresenter;
    }

    //获取会员列表
    public void requestMemberList(String memStr, int cureentPage, int pageSize,Map<String, String> searchMap) {
        // A raw Map lets Integer paging values and String values sit together in one request map.
        Map requestMap = new HashMap<>();
        requestMap.put("pageSize", pageSize);
        requestMap.put("currentPage", cureentPage);
        requestMap.put("userMsg",memStr);
        // Caller filters are added last, so a searchMap key such as currentPage replaces the value
        // set above, and a null searchMap adds nothing. For example, page 2 of size 20 with
        // searchMap {level=1} gives the map {pageSize=20, currentPage=2, userMsg=memStr, level=1}.
        requestMap.putAll(searchMap != null ? searchMap : new HashMap<String, String>());
        OKHttpBSHandler.getInstance().getOwnerMemberList(requestMap).subscribe(
                new HttpObserver<MemberBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        // With a null presenter the result is dropped rather than throwing; the
                        // same check guards every callback below.
                        if (null != memberListPresenter) {
                            memberListPresenter.requestMemberListFailed(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onNext(MemberBean memberBean) {
                        if (null != memberListPresenter) {
                            memberListPresenter.requestMemberListSuccess(memberBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }
        );

    }

    /**
     * Builds exactly the same map as requestMemberList, with userMsg as the user text, but reports
     * to the classify callbacks instead.
     */
    public void requestClassifyMemberList(String userMsg, int cureentPage, int pageSize, Map<String, String> searchMap) {
        Map requestMap = new HashMap<>();
        requestMap.put("pageSize", pageSize);
        requestMap.put("currentPage", cureentPage);
        requestMap.put("userMsg",userMsg);
        requestMap.putAll(searchMap != null ? searchMap : new HashMap<String, String>());
        OKHttpBSHandler.getInstance().getOwnerMemberList(requestMap).subscribe(
                new HttpObserver<MemberBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        if (null != memberListPresenter) {
                            memberListPresenter.requestClassifyMemberListFailed(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onNext(MemberBean memberBean) {
                        if (null != memberListPresenter) {
                            memberListPresenter.requestClassifyMemberListSucess(memberBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }
        );
    }
}
