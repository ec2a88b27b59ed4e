/*
 * Passes the product search and category-filter requests from the list screen to
 * ProClassifyListModel, and passes the model's results back to IProClassifyListView. The model is
 * built with this presenter, and it reports through the public success and error methods below.
 * The two search requests show a loading indicator before calling the model, and their success and
 * error callbacks hide it before forwarding the result or message to the view. Category-condition
 * and category-content requests follow the same request-then-callback route, but their callbacks
 * handle the indicator differently.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.proclassify;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyListModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.IProClassifyListView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class ProclassifyListPresenter extends BasePresenter<IProClassifyListView> {

    /**
     * Created once in the constructor and never replaced, so every request from this presenter
     * goes through the same model instance.
     */
    private ProClassifyListModel proClassifyListModel;

    public ProclassifyListPresenter() {
        proClassifyListModel = new ProClassifyListModel(this);
    }

    /**
     * 根据筛选条件搜索商品
     * @param title   商品名称
     * @param sortType   排序方式
     * @param minPrice 最小价格
     * @param maxPrice 最大价格
     * @param conditionMap 筛选条件
     * @param pageSize 条数
     * @param pageIndex  第几页
     * @param isOnlyStock 是否只看有货
     * @param isOnlyPromotion 是否只看优惠
     */
    public void searchGoodByMulti(String title, int sortType, float minPrice, float maxPrice, Map<String, String> conditionMap,
                                  int pageSize, int pageIndex, String isOnlyStock, String isOnlyPromotion) {
        // The indicator is shown before the model call so that searchGoodSuccess or
        // searchGoodError can hide it when the response comes back.
        getView().showDataLoadingProcess("数据请求中...");
        proClassifyListModel.searchGoodByMulti(title,sortType,minPrice,maxPrice,conditionMap,pageSize,pageIndex,isOnlyStock,isOnlyPromotion);
    }

    /**
     * 筛选查询
     * @param firstClassId  根分类ID
     * @param filter    筛选条件
     * @param minPrice  最小值
     * @param maxPrice  最大值
     * @param pageNum 第几页
     * @param pageSize  条数
     * @param sortType  排序规则
     */
    public void querySkuListByClassIdMulti(String firstClassId, Map<String, String> filter, float minPrice, float maxPrice, int pageNum, int pageSize,
                                           int sortType) {
        // Shares searchGoodSuccess and searchGoodError with searchGoodByMulti, so both kinds of
        // query end in the same view callbacks.
        getView().showDataLoadingProcess("数据请求中...");
        proClassifyListModel.querySkuListByClassIdMulti(firstClassId,filter,minPrice,maxPrice,pageNum,pageSize,sortType);
    }


    /**
     * 商品搜索商品响应
     * @param lgProductSearchBean
     */
    public void searchGoodSuccess(LGProductSearchBean lgProductSearchBean) {
        getView().hideDataLoadingProcess();
        getView().searchGoodSuccess(lgProductSearchBean);
    }

    /**
     * 搜索商品失败响应
     * @param errorMsg
     */
    public void searchGoodError(String errorMsg) {
        getView().hideDataLoadingProcess();
        getView().searchGoodError(errorMsg);
    }


    /**
     * 获取商品三级分类
     * @param firstClassId  分类id
     */
    public void requestClassifyCondition(String firstClassId) {
        // TextUtils.isEmpty is true for null and for a zero-length string; in either case no
        // request is sent and no callback follows.
        if( TextUtils.isEmpty(firstClassId)){
            return;
        }
        getView().showNomalToastMessage("");
        proClassifyListModel.requestClassifyCondition(firstClassId);
    }

    /**
     * 获取商品 三分类树形数据成功
     */
    public void applyProductClassifySuccess(List<ProClassifyBean> proClassifyBeanList) {
        // Hides the indicator first, then hands the list to the view so it can rebuild the
        // classify pop-up window.
        getView().hideDataLoadingProcess();
        //通知View层刷新
        getView().refreshClassifyPopWindow(proClassifyBeanList);
    }

    /**
     * 获取商品 三分类树形数据失败
     */
    public void applyProductClassifyError(String errorMsg) {
        // Only the indicator is hidden; errorMsg is not passed on, so the view gets no failure
        // callback for this request.
        getView().hideDataLoadingProcess();
    }

    /**
     * 获取分类内容数据
     * @param msg
     */
    public void requestClassifyContent(List<ProClassifyBean> msg){
        // No loading indicator is shown here, and the matching content callbacks below forward
        // straight to the view without touching it.
        proClassifyListModel.getProClassifyContent(msg);
    }

    public void requestClassifyContentError(String msg){
        getView().requestClassifyContentError(msg);
    }

    public void requestClassifyContentSucess(List<ProClassifyBean> msg){
        getView().requestClassifyContentSucess(msg);
    }
}
