/*
 * Issues the search screen's requests: the filtered, paged goods search, the hot keyword list and
 * the keyword result list. Each one reports through the presenter passed to the constructor. Only
 * the hot-key and result-list callbacks check that presenter for null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.search;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.search.SearchPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchModel {

    private SearchPresenter searchPresenter;

    public SearchModel(SearchPresenter searchPresenter) {
        this.searchPresenter = searchPresenter;
    }


    /**
     * Builds the query: the keyword is sent only when non-empty, and an empty type defaults to
     * "0". commodityType goes under "productType" and productType under "virtualProductCategory".
     * For example, key "", productType null and commodityType "3" send productType "3" and
     * virtualProductCategory "0", plus the page values.
     */
    public void searchGoodByMulti(final String key, final String productType, final String commodityType, int currentPage, int pageSize) {

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(key)) {
            params.put("keyword", key);
        }
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("productType",TextUtils.isEmpty(commodityType) ? "0" : commodityType);
        params.put("virtualProductCategory",TextUtils.isEmpty(productType) ? "0" : productType);
        OKHttpBSHandler.getInstance().searchGoodsByMulti(params).subscribe(new HttpObserver<LGProductSearchBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                // This presenter must be non-null when a goods search completes, because both
                // callbacks here call it unchecked.
                searchPresenter.searchGoodError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGProductSearchBean lgProductSearchBean) {
                // Returns the caller's original productType and commodityType, not the "0"
                // defaults, so the presenter sees exactly what it asked for.
                searchPresenter.searchGoodSuccess(lgProductSearchBean, productType, commodityType);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Passes the hot keyword list on as received, or the failure's display message.
     */
    public void requestHotSearchKeys() {
        OKHttpBSHandler.getInstance().requestSearchHot().subscribe(new HttpObserver<List<SearchHotBean>>() {
            @Override
            protected void onError(HttpRequestException e) {
                if(searchPresenter != null)
                    searchPresenter.requestSearchHotFailed(e.getDisplayMessage());
            }

            @Override
            public void onNext(List<SearchHotBean> searchHotBeanList) {
                if(searchPresenter != null)
                    searchPresenter.requestSearchHotSucess(searchHotBeanList);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Same request and null handling as the keyword result search, reported through this class's
     * presenter.
     */
    public void searchResultList(final String keyword) {
        OKHttpBSHandler.getInstance().searchResultList(keyword).subscribe(new HttpObserver<List<SearchResultBean>>() {
            @Override
            protected void onError(HttpRequestException e) {
                if(searchPresenter != null)
                searchPresenter.searchResultListError(e.getDisplayMessage());
            }

            @Override
            public void onNext(List<SearchResultBean> list) {
                if(searchPresenter != null)
                searchPresenter.searchResultListSuccess(list);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
