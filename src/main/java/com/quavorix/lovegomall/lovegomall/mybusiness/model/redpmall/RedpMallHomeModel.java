/*
 * Fetches one page of the Redp mall product list and passes the parsed RedpMallSearchBean, or the
 * failure's display message, to the presenter given at construction.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.redpmall.RedpMallPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class RedpMallHomeModel {
    RedpMallPresenter redpMallPresenter;
    public RedpMallHomeModel(RedpMallPresenter redpMallPresenter) {
        this.redpMallPresenter = redpMallPresenter;
    }


    /**
     * Sends all three arguments as decimal strings, e.g. (2, 1, 20) becomes sort "2", currentPage
     * "1", pageSize "20". Both callbacks do nothing if the presenter is null.
     */
    public void queryRedpMallData(int sortType, int currentPage, int pageSize) {
        Map<String,String> params = new HashMap<>();
        params.put("sort",String.valueOf(sortType));
        params.put("currentPage",String.valueOf(currentPage));
        params.put("pageSize",String.valueOf(pageSize));
        OKHttpBSHandler.getInstance().getRedPacketDataList(params).subscribe(new HttpObserver<RedpMallSearchBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if(redpMallPresenter != null)
                    redpMallPresenter.queryRedpMallDataFailed(e.getDisplayMessage());
            }

            @Override
            public void onNext(RedpMallSearchBean searchBean) {
                if(redpMallPresenter != null)
                    redpMallPresenter.queryRedpMallDataSucess(searchBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
