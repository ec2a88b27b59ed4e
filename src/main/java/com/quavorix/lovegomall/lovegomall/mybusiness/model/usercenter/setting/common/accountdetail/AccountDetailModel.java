/*
 * Sends a detail lookup with an id and a type, then hands either the parsed CommonDetailBean or
 * the error's display text back to the presenter given at construction.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountdetail;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember.CommonDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountdetail.AccountDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情model
 */
public class AccountDetailModel {

    /**
     * Receives every result and may be null; in that case responses are dropped, because each
     * callback checks it before use.
     */
    AccountDetailPresenter accountDetailPresenter;

    public AccountDetailModel(AccountDetailPresenter accountDetailPresenter){
        this.accountDetailPresenter = accountDetailPresenter;
    }

    /**
     * Both arguments go into the request map under the keys "detailId" and "type". The call
     * returns at once, and the outcome arrives later through the observer.
     */
    public void requestCommonDetail(String detailId,int type){
        Map<String,Object> map = new HashMap<>();
        map.put("detailId",detailId);
        map.put("type",type);
        OKHttpBSHandler.getInstance().requestCommonDetail(map).subscribe(new HttpObserver<CommonDetailBean>() {
            @Override
            protected void onError(HttpRequestException ex) {
                if(accountDetailPresenter != null)
                    accountDetailPresenter.requestCommonDetailFailed(ex.getDisplayMessage());
            }

            @Override
            public void onNext(CommonDetailBean commonDetailBean) {
                if(accountDetailPresenter != null)
                    accountDetailPresenter.requestCommonDetailSuccess(commonDetailBean);
            }

            // Left empty because onNext has already delivered the result.
            @Override
            public void onCompleted() {

            }
        });
    }
}
