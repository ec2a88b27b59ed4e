/*
 * Declares the callbacks a keyword-result screen gets from its presenter: a list of search result
 * beans on success, or a message string on failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.search;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

/**
 *
 * Description:搜索结果列表view
 */
public interface ISearchKeyResultView extends IBaseView {

    void searchResultListSuccess(List<SearchResultBean> productCategories);
    void searchResultListError(String msg);
}
