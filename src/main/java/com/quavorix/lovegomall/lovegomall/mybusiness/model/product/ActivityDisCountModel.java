/*
 * Runs two network requests for an activity page and passes each outcome to the presenter given at
 * construction. One request fetches a paged list of the activity's products and the other fetches
 * gift product data for a pool code. Each one subscribes an HttpObserver: a failure sends the
 * exception's display message to the presenter's error method, a result goes unchanged to its
 * success method, and completion does nothing. The presenter is not null-checked, so it must be
 * set before any response arrives.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.ActivityDisCountPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.Map;
import java.util.TreeMap;

public class ActivityDisCountModel {

    private ActivityDisCountPresenter disCountPresenter;


    public ActivityDisCountModel(ActivityDisCountPresenter disCountPresenter) {
        this.disCountPresenter = disCountPresenter;
    }

    /**
     * activeType is sent under the key activityInfoId, and the two ints go out as decimal strings;
     * page 2 with 20 per page gives currentPage=2 and pageSize=20. The TreeMap keeps the keys in
     * sorted order.
     */
    public void requestActivityProList(String activeType, int pageSize, int currentPage) {
        Map<String,String> params = new TreeMap<>();
        params.put("activityInfoId", activeType);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));

        OKHttpBSHandler.getInstance().getActivitySkuList(params).subscribe(new HttpObserver<LGActivityProBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                // Only the display text reaches the presenter; the exception's error code is not
                // passed on.
                disCountPresenter.requestActivityProductsError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGActivityProBean activityProBean) {
                disCountPresenter.requestActivityProductsSuccess(activityProBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * The pool code is passed straight to the handler with no empty check, and the result bean is
     * forwarded without being changed.
     */
    public void getGiftProductData(String poolCode) {
        OKHttpBSHandler.getInstance().getGiftProductData(poolCode).subscribe(new HttpObserver<ActiveGiftProBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                disCountPresenter.getGiftProductDataError(e.getDisplayMessage());
            }

            @Override
            public void onNext(ActiveGiftProBean result) {
                disCountPresenter.getGiftProductDataSuccess(result);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
