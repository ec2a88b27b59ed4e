/*
 * Requests the details of one group-buy by activity, SKU and group ids and forwards the result to
 * a CollageDetailPresenter. The single call goes through the shared OKHttpBSHandler instance, and
 * the subscribed HttpObserver reports either a parsed CollageDetailBean or a failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage.CollageDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class CollageDetailModel {
    CollageDetailPresenter mPresenter;

    public CollageDetailModel(CollageDetailPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getCollageDetailById(String activityInfoId, String skuId, String collageId) {
        OKHttpBSHandler.getInstance().getCollageDetailById(activityInfoId, skuId, collageId)
                .subscribe(new HttpObserver<CollageDetailBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        // Unlike the list models beside it, the failure path passes the error code
                        // along with the display message, so the presenter receives both.
                        mPresenter.getCollageDetailFailed(e.getDisplayMessage(), e.getErrcode());
                    }

                    @Override
                    public void onNext(CollageDetailBean collageDetailBean) {
                        mPresenter.getCollageDetailSucess(collageDetailBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
