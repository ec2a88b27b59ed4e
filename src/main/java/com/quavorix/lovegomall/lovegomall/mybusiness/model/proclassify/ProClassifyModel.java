/*
 * Loads the category tree in two steps for ProclassifyPresenter: first-level categories for a
 * theme id, then the second and third levels under one first-level id. Each request sends a single
 * id parameter through OKHttpBSHandler and reports success or failure to the presenter; only the
 * first-level result is also cached as JSON in SharedPreferences under data_visual_class_first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.proclassify.ProclassifyPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.Map;
import java.util.TreeMap;

public class ProClassifyModel {

    private ProclassifyPresenter proclassifyPresenter;

    public ProClassifyModel(ProclassifyPresenter presenter) {
        proclassifyPresenter = presenter;
    }

    //根据主题id获取一级目录
    public void getAllProductClasses(String id) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", id);
        OKHttpBSHandler.getInstance().getVisualFirstClassByThemeId(params).subscribe(new HttpObserver<ProVisualClassFirstBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                proclassifyPresenter.resGetAllProClassesFailed(e.getDisplayMessage());
            }

            @Override
            public void onNext(ProVisualClassFirstBean visualClassFirstBean) {
                // A null body or null list counts as failure with a fixed no-data message, while
                // an empty list still counts as success and is cached.
                if(visualClassFirstBean != null && visualClassFirstBean.getVirtualCategoryDTOS() != null)
                {
                    // The presenter is notified before the cache write, and the whole wrapper
                    // object is stored, not just the list handed to the presenter.
                    proclassifyPresenter.resGetAllProClassesSuccess(visualClassFirstBean.getVirtualCategoryDTOS());
                    //把目录第一层数据存在本地
                    SharedPreferenceHandler.getInstance().setString("data_visual_class_first", new Gson().toJson(visualClassFirstBean));
                }else {
                    proclassifyPresenter.resGetAllProClassesFailed("暂无分类数据");
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //根据目录一级id获取子目录二三级
    public void getSecondThirdProClasses(String id) {
        Map<String, String> params = new TreeMap<>();
        params.put("id", id);
        OKHttpBSHandler.getInstance().getVisualSecondThirdByFirst(params).subscribe(new HttpObserver<ProClassFirstBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                proclassifyPresenter.getSecondThirdProClassesFailed(e.getDisplayMessage());
            }

            @Override
            public void onNext(ProClassFirstBean proClassFirstBean) {
                // Passed through without a null check, unlike the first-level response.
                proclassifyPresenter.getSecondThirdProClassesSuccess(proClassFirstBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}
