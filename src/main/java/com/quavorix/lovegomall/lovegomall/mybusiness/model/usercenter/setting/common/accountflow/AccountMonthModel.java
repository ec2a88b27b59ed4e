/*
 * Requests one page of monthly flow data by type, page number and page size, then passes the
 * parsed AccountMonthBean or the error message to the presenter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountflow.AccountFullFlowPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class AccountMonthModel {

    /**
     * Must be non-null before any response arrives, because both callbacks call it without
     * checking.
     */
    AccountFullFlowPresenter accountFullFlowPresenter;

    public AccountMonthModel(AccountFullFlowPresenter accountFullFlowPresenter){
        this.accountFullFlowPresenter = accountFullFlowPresenter;
    }

    /**
     * Values are sent as-is under "type", "currentPage" and "pageSize". Nothing checks their range
     * here, so the page numbering base is whatever the server expects.
     */
    public void requestMonthFlowList(int type, int currentPage, int pageSize){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        OKHttpBSHandler.getInstance().getMonthFlowList(map).subscribe(new HttpObserver<AccountMonthBean>() {
            @Override
            protected void onError(HttpRequestException ex) {
                accountFullFlowPresenter.requestMonthFlowListFailed(ex.getDisplayMessage());
            }

            @Override
            public void onNext(AccountMonthBean AccountMonthBean) {
                accountFullFlowPresenter.requestMonthFlowListSuccess(AccountMonthBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
