/*
 * Fetches one page of monthly account-flow records and hands the outcome to the presenter given at
 * construction. Each call to requestMonthFlowList starts its own request and returns at once; the
 * result arrives later through the observer's callbacks, never as a return value.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.redpacket;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.AccountMonthBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.redpacket.RedPacketPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class RedPacketModel {

    /**
     * Receives both outcomes. Each callback checks it for null, so a model built with null
     * silently drops the results.
     */
    RedPacketPresenter redPacketPresenter;

    public RedPacketModel(RedPacketPresenter redPacketPresenter){
        this.redPacketPresenter=redPacketPresenter;
    }

    public void requestMonthFlowList(int type,int currentPage,int pageSize){
        // The three ints are boxed into the map as Integer values. Type, currentPage and pageSize
        // are sent unchanged, with no range check here.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        OKHttpBSHandler.getInstance().getMonthFlowList(params).subscribe(new HttpObserver<AccountMonthBean>(){

            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                if (redPacketPresenter != null) {
                    redPacketPresenter.requestMonthFlowListFailed(exception.getDisplayMessage());
                }
            }

            @Override
            public void onNext(AccountMonthBean response) {
                if (redPacketPresenter != null) {
                    redPacketPresenter.requestMonthFlowListSuccess(response);
                }
            }
        });
    }

}
