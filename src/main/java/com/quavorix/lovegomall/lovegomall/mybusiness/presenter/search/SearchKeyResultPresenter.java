/*
 * Drives the keyword search result screen. searchResultList shows a loading indicator and passes
 * the key to a model that was built with this presenter. The success and error methods each clear
 * the indicator, then forward the result list or the message to the attached view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.search;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchKeyResultModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.ISearchKeyResultView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

/**
 * Describe :搜索key结果页面的Presenter...
 */
public class SearchKeyResultPresenter extends BasePresenter<ISearchKeyResultView> {
  // 数据请求的Model实例
  SearchKeyResultModel  searchKeyResultModel = new SearchKeyResultModel(this);

  /**
   * describe:搜索key结果的请求
   * @param key
   */
  public void searchResultList(String key){
    getView().showDataLoadingProcess("");
    searchKeyResultModel.searchResultList(key);
  }

  /**
   * describe:请求搜索key结果数据成功的接口实现...
   *
   * @param hotList
   */
  public void searchResultListSuccess(List<SearchResultBean> hotList){
    // Both callbacks hide the indicator before handing anything over, so the view never gets a
    // result while it is still marked as loading.
    getView().hideDataLoadingProcess();
    getView().searchResultListSuccess(hotList);
  }

  /**
   * describe:请求搜索key结果数据失败的接口实现...
   *
   * @param errMsg
   */
  public void searchResultListError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().searchResultListError(errMsg);
  }
}
