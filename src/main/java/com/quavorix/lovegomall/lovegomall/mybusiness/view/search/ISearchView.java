/*
 * Declares three success/failure callback pairs for the search screen's presenter: hot search
 * keywords, a multi-filter product search, and the list of results associated with a keyword.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.search;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchHotBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface ISearchView extends IBaseView {
    void requestSearchHotSucess(List<SearchHotBean> productCategories);
    void requestSearchHotFailed(String msg);

    /**
     * Besides the result bean, the two type strings come back with the call, and SearchActivity
     * forwards them into the product-list intent.
     */
    void searchGoodSuccess(LGProductSearchBean bean,String commodityType,String productType);
    void searchGoodError(String msg);

    void searchResultListSuccess(List<SearchResultBean> productCategories);
    void searchResultListError(String msg);
}
