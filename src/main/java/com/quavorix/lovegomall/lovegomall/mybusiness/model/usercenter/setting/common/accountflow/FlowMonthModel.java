/*
 * Builds paged, filtered monthly flow queries and sends both kinds to the same month-detail
 * endpoint, routing each response to one of two presenter callback pairs. requestMonthFlowList
 * reports through requestMonthFlowListSucess/Failed, and requestMonthFlowClassifyList through
 * requestMonthFlowClassifySucess/Failed, so the presenter can tell which call a result belongs to.
 * Each call builds its own map and observer; only the presenter reference is shared.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountflow.AccountFlowPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class FlowMonthModel {

    AccountFlowPresenter accountFlowPresenter;

    public FlowMonthModel(AccountFlowPresenter accountFlowPresenter){
        this.accountFlowPresenter = accountFlowPresenter;
    }

    /**
     * The month is sent under the key "mouth", so that spelling must match what the server reads.
     */
    public void requestMonthFlowList(int type, String year, String mouth, int currentPage, int pageSize, Map<String,String> filterMap){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("year",year);
        map.put("mouth",mouth);
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        // Filter entries are added last, so a filter key equal to a fixed key replaces it; for
        // example, {"pageSize":"50"} overrides the int argument with the string "50".
        // HashMap.putAll throws NullPointerException on null, so pass an empty map when there are
        // no filters.
        map.putAll(filterMap);
        OKHttpBSHandler.getInstance().requestMonthDetailList(map).subscribe(new HttpObserver<FlowMonthBean>() {
            @Override
            protected void onError(HttpRequestException ex) {
                if(accountFlowPresenter != null)
                    accountFlowPresenter.requestMonthFlowListFailed(ex.getDisplayMessage());
            }

            @Override
            public void onNext(FlowMonthBean projectPrepareBean) {
                if(accountFlowPresenter != null)
                    accountFlowPresenter.requestMonthFlowListSucess(projectPrepareBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Sends the same request as requestMonthFlowList, with the same override and null rules for
     * filterMap; only the presenter callbacks differ.
     */
    public void requestMonthFlowClassifyList(int type,String year, String mouth, int currentPage, int pageSize, Map<String,String> filterMap){
        Map<String,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("year",year);
        map.put("mouth",mouth);
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        map.putAll(filterMap);

        OKHttpBSHandler.getInstance().requestMonthDetailList(map).subscribe(new HttpObserver<FlowMonthBean>() {
            @Override
            protected void onError(HttpRequestException ex) {
                if(accountFlowPresenter != null)
                    accountFlowPresenter.requestMonthFlowClassifyFailed(ex.getDisplayMessage());
            }

            @Override
            public void onNext(FlowMonthBean projectPrepareBean) {
                if(accountFlowPresenter != null)
                    accountFlowPresenter.requestMonthFlowClassifySucess(projectPrepareBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
