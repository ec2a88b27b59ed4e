/*
 * Builds request parameters for product search and filter lookups, sends them through the shared
 * OKHttpBSHandler, and reports each outcome back to the ProclassifyListPresenter given at
 * construction. Each method subscribes with an HttpObserver whose onNext forwards the parsed body
 * to a success callback and whose onError forwards the exception's display message to an error
 * callback; onCompleted does nothing. The two product queries share the same presenter callbacks,
 * so the presenter cannot tell which query a result came from.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.proclassify.ProclassifyListPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProClassifyListModel {

    /**
     * Only getProClassifyContent checks this for null; the other callbacks call it directly.
     */
    private ProclassifyListPresenter proclassifyListPresenter;

    public ProClassifyListModel(ProclassifyListPresenter proclassifyListPresenter) {
        this.proclassifyListPresenter = proclassifyListPresenter;
    }

    /**
     * 搜索商品
     */
    //支持多条件
    public void searchGoodByMulti(String keywords, int sort, float priceFrom, float priceTo, Map<String, String> extraParams, int currentPage, int pageSize, String productType, String classId) {
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and an empty string alike, so either one leaves keyword
        // out of the request.
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keyword", keywords);
        }
        params.put("sort", String.valueOf(sort));
        // Both bounds go in together or not at all: from -1, or from 10 to 5, sends neither, while
        // 0 to 0 sends both as "0.0" because String.valueOf(float) keeps the decimal.
        if (priceFrom >= 0 && priceTo >= priceFrom) {
            params.put("priceFrom", String.valueOf(priceFrom));
            params.put("priceTo", String.valueOf(priceTo));
        }
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("productType", productType);
        // A missing class id is sent as "0" rather than omitted.
        params.put("virtualProductCategory", TextUtils.isEmpty(classId) ? "0" : classId);
        // Added last, so an extra parameter with the same key as any set above replaces it.
        if(extraParams != null && !extraParams.isEmpty()) {
            params.putAll(extraParams);
        }
        OKHttpBSHandler.getInstance().searchGoodsByMulti(params).subscribe(new HttpObserver<LGProductSearchBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                proclassifyListPresenter.searchGoodError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGProductSearchBean lgProductSearchBean) {
                proclassifyListPresenter.searchGoodSuccess(lgProductSearchBean);
            }
        });
    }

    //根据虚拟分类id获取对应的商品列表
    public void querySkuListByClassIdMulti(String id, Map<String, String> extraParams, float priceFrom, float priceTo, int sort, int currentPage, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf on a null id yields the text "null" instead of failing.
        params.put("virtualCategoryId", String.valueOf(id));
        // Added first here, so the price, sort and paging keys set afterwards override extra
        // entries with the same name, the reverse of searchGoodByMulti.
        if(extraParams != null && !extraParams.isEmpty())
        {
            params.putAll(extraParams);
        }
        // Each bound is checked on its own and only when above zero: 0 to 50 sends only priceTo,
        // and 20 to 0 sends only priceFrom.
        if(priceFrom > 0)
        {
            params.put("priceFrom", String.valueOf(priceFrom));
        }
        if(priceTo > 0)
        {
            params.put("priceTo", String.valueOf(priceTo));
        }
        params.put("sort", String.valueOf(sort));
        params.put("currentPage",String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        OKHttpBSHandler.getInstance().getProductListByVisualClass(params).subscribe(new HttpObserver<LGProductSearchBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                proclassifyListPresenter.searchGoodError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGProductSearchBean lgProductSearchBean) {
                proclassifyListPresenter.searchGoodSuccess(lgProductSearchBean);
            }
        });
    }

    /**
     * 获取商品的筛选类目
     */
    public void requestClassifyCondition(String proClass) {
        OKHttpBSHandler.getInstance().applyProductClassify(proClass)
                .subscribe(new HttpObserver<List<ProClassifyBean>>() {

                    @Override
                    protected void onError(HttpRequestException e) {
                        proclassifyListPresenter.applyProductClassifyError(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(List<ProClassifyBean> proClassifyBeanList) {
                        proclassifyListPresenter.applyProductClassifySuccess(proClassifyBeanList);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 请求筛选项内容
     */
    public void getProClassifyContent(List<ProClassifyBean> proClassifyBeanList) {

        // The whole list, including each isSelected flag, becomes one JSON string sent as the
        // filter request.
        String classifyCondition = new Gson().toJson(proClassifyBeanList);

        OKHttpBSHandler.getInstance().getFilterData(classifyCondition).subscribe(new HttpObserver<List<ProClassifyBean>>() {

            @Override
            protected void onError(HttpRequestException e) {
                if (proclassifyListPresenter != null)
                    proclassifyListPresenter.requestClassifyContentError(e.getDisplayMessage());
            }

            @Override
            public void onNext(List<ProClassifyBean> proClassifyBeen) {
                if (proclassifyListPresenter != null)
                    proclassifyListPresenter.requestClassifyContentSucess(proClassifyBeen);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
