/*
 * Runs a keyword search request and gives the presenter either the list of SearchResultBean or the
 * failure's display message. Both callbacks skip the presenter when it is null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.search;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.search.SearchKeyResultPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.List;

public class SearchKeyResultModel {

    SearchKeyResultPresenter searchKeyResultPresenter;
    public SearchKeyResultModel(SearchKeyResultPresenter searchKeyResultPresenter) {
        this.searchKeyResultPresenter = searchKeyResultPresenter;
    }


    /**
     * The keyword goes to the handler unchanged, with no empty check here; the list is forwarded
     * as received, which may be null.
     */
    public void searchResultList(final String keyword) {
        OKHttpBSHandler.getInstance().searchResultList(keyword).subscribe(new HttpObserver<List<SearchResultBean>>() {
            @Override
            protected void onError(HttpRequestException e) {
                if(searchKeyResultPresenter != null)
                    searchKeyResultPresenter.searchResultListError(e.getDisplayMessage());
            }

            @Override
            public void onNext(List<SearchResultBean> list) {
                if(searchKeyResultPresenter != null)
                    searchKeyResultPresenter.searchResultListSuccess(list);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
