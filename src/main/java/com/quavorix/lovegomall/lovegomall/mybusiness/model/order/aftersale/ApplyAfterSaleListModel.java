/*
 * Requests one page of the applied after-sale list through the shared OKHttpBSHandler. It reports
 * either the parsed list or the error's display message to the presenter, always tagged with the
 * requested page number.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.ApplyAfterSalePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class ApplyAfterSaleListModel {

    private ApplyAfterSalePresenter applyAfterSalePresenter;

    public ApplyAfterSaleListModel(ApplyAfterSalePresenter applyAfterSalePresenter) {
        this.applyAfterSalePresenter = applyAfterSalePresenter;
    }

    /**
     * currentPage is final so the observer can capture it. Page 3 is answered with
     * requestApplyAfterSaleListSuccess(3, bean) or requestApplyAfterSaleListError(3, message);
     * pageSize is only passed to the handler.
     */
    public void requestApplyAfterSaleList(final int currentPage, int pageSize) {
        OKHttpBSHandler.getInstance().requestApplyAfterSaleList(currentPage, pageSize)
                .subscribe(new HttpObserver<LGApplyAfterSaleListBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        applyAfterSalePresenter.requestApplyAfterSaleListError(currentPage, e.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LGApplyAfterSaleListBean lgApplyAfterSaleListBean) {
                        applyAfterSalePresenter.requestApplyAfterSaleListSuccess(currentPage, lgApplyAfterSaleListBean);

                    }
                });
    }
}
