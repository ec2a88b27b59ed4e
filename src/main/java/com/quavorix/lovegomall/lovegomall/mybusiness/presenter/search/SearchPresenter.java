/*
 * Connects the search screen to its model for three kinds of request: a paged goods search with
 * several criteria, the hot keyword list, and keyword suggestions. Each request method calls one
 * shared model built with this presenter, and the matching success and error methods pass results
 * to the attached view. The goods search and suggestion requests show a loading indicator, and
 * both of their callbacks clear it. The hot keyword request shows none, so its callbacks hide
 * nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.search;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchHotBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.ISearchView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchView> {

  /**
   * One model serves all three request kinds, and it receives this presenter when it is built.
   */
  private SearchModel searchModel = new SearchModel(this);

  //---------------------------------- 全局搜索按钮的接口 ------------------------------------------------
  public void searchGoodByMulti(String content, String type, String orderType, int pageIndex, int pageSize){
    getView().showDataLoadingProcess("商品搜索中...");
     searchModel.searchGoodByMulti(content, type, orderType, pageIndex, pageSize);
  }

  /**
   * 请求搜索商品数据成功
   *
   * @param searchProBean
   */
  public void searchGoodSuccess(LGProductSearchBean searchProBean, String orderType, String content){
    getView().hideDataLoadingProcess();
    // orderType and content travel with the result, so the view can match the result to the query
    // that produced it.
    getView().searchGoodSuccess(searchProBean,orderType,content);
  }

  /**
   * 请求搜索商品数据失败
   *
   * @param errMsg
   */
  public void searchGoodError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().searchGoodError(errMsg);
  }

  //----------------------------------- 热门搜索的接口请求 ---------------------------------------------------

  /**
   * 请求搜索关键字列表
   */
  public void requestSearchHot(){
    // Unlike the other two requests, this one shows no loading indicator, so the hot keyword
    // callbacks leave the indicator alone.
    searchModel.requestHotSearchKeys();
  }

  /**
   * 请求热门搜索关键字成功
   * @param menuBean
   */
  public void requestSearchHotSucess(List<SearchHotBean> menuBean) {
    getView().requestSearchHotSucess(menuBean);
  }

  /**
   * 请求热门搜索关键字失败
   * @param errormsg
   */
  public void requestSearchHotFailed(String errormsg) {
    getView().requestSearchHotFailed(errormsg);
  }

  //-------------------------------搜索联想success和error的接口实现------------------------------------
  /**
   * describe:请求搜索关联的结果数据的接口
   *
   */
  public void searchResultList(String key){
    getView().showDataLoadingProcess("");
    searchModel.searchResultList(key);
  }

  /**
   * describe:请求搜索关联的结果数据成功接口实现...
   *
   * @param relationKeys 关联内容的实体类
   */
  public void searchResultListSuccess(List<SearchResultBean> relationKeys){
    getView().hideDataLoadingProcess();
    getView().searchResultListSuccess(relationKeys);
  }

  /**
   * describe:请求搜索关联的结果数据失败接口实现...
   *
   * @param errMsg 错误信息
   */
  public void searchResultListError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().searchResultListError(errMsg);
  }
}
