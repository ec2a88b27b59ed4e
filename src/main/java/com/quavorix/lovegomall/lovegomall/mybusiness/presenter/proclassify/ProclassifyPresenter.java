/*
 * Loads product category data for the classify screen through ProClassifyModel, and reads two JSON
 * values that were cached earlier in SharedPreferenceHandler. The two remote requests show a
 * loading indicator and then call the model. Every model callback first checks isViewAttached, so
 * a result that arrives after the view is gone is dropped before getView() is used. The two parse
 * methods run synchronously on the caller's thread. They read the keys "data_visual_class_first"
 * and "data_home_bottom_nav" and decode them with Gson.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.proclassify;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeBottomNaviBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.NavigationItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProVisualClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.IProClassifyView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

import java.util.List;

public class ProclassifyPresenter extends BasePresenter<IProClassifyView> {

    private ProClassifyModel proClassifyModel;

    public ProclassifyPresenter() {
        proClassifyModel = new ProClassifyModel(this);
    }

    /**
     * 获取所有商品分类
     *
     * @param marketId 主题
     */
    public void getAllProClasses(String marketId) {
        getView().showDataLoadingProcess("获取商品分类数据中...");
        // The result comes back through resGetAllProClassesSuccess or resGetAllProClassesFailed.
        proClassifyModel.getAllProductClasses(marketId);
    }

    /**
     * 收到 所有商品分类 成功
     *
     * @param classes 商品分类
     */
    public void resGetAllProClassesSuccess(List<ProClassFirstBean> classes) {
        // When the view is detached, this returns without hiding the indicator or forwarding
        // classes; the same guard opens each callback in this class.
        if (!isViewAttached()) {
            return;
        }
        getView().hideDataLoadingProcess();
        getView().resGetAllProClassesSuccess(classes);
    }

    /**
     * 所有商品分类 失败
     *
     * @param errorMessage 错误信息
     */
    public void resGetAllProClassesFailed(String errorMessage) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideDataLoadingProcess();
        getView().resGetAllProClassesFailed(errorMessage);
    }

    /**
     * 获取所有二、三级分类数据
     *
     * @param firstClassId 一级分类ID
     */
    public void getSecondThirdProClasses(String firstClassId) {
        getView().showDataLoadingProcess("获取商品分类数据中...");
        // The result comes back through getSecondThirdProClassesSuccess or
        // getSecondThirdProClassesFailed.
        proClassifyModel.getSecondThirdProClasses(firstClassId);
    }

    /**
     * 收到 二、三级分类数据 成功
     */
    public void getSecondThirdProClassesSuccess(ProClassFirstBean proClassFirstBean) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideDataLoadingProcess();
        getView().getSecondThirdProClassesSuccess(proClassFirstBean);
    }

    /**
     * 二、三级分类数据 失败
     *
     * @param errorMessage 错误信息
     */
    public void getSecondThirdProClassesFailed(String errorMessage) {
        if (!isViewAttached()) {
            return;
        }
        getView().hideDataLoadingProcess();
        getView().getSecondThirdProClassesFailed(errorMessage);
    }


    /**
     * 解析本地缓存的可视化第一页分类数据
     */
    public ProVisualClassFirstBean parseLocalVisualFirstClassData(){
        // Asks for an empty-string default, so a missing key and an empty stored value are handled
        // the same way by the check below.
        String proVisualFirstClass = SharedPreferenceHandler.getInstance().getString("data_visual_class_first","");
        if (StringUtils.isEmpty(proVisualFirstClass)){
            // Returns an empty bean rather than null when nothing is cached, so callers always get
            // an object on that path.
            return new ProVisualClassFirstBean();
        }else {
            Gson gson = new Gson();
            // With malformed JSON, Gson throws JsonSyntaxException, which is not caught here. A
            // stored literal "null" makes fromJson return null.
            ProVisualClassFirstBean proVisualClassFirstBean = gson.fromJson(proVisualFirstClass, new TypeToken<ProVisualClassFirstBean>() {
            }.getType());
            return proVisualClassFirstBean;
        }
    }

    /**
     * 首页底部navi栏 热购对应的跳转主题ID
     * @return
     */
    public String parseHomeBottomNavVisualClassThemeId(){
        HomeBottomNaviBean homeBottomNaviBean = new HomeBottomNaviBean();
        // The navigation bar JSON is read from the cache only; no network request is made by this
        // method.
        String navJson = SharedPreferenceHandler.getInstance().getString("data_home_bottom_nav", "");
        if (StringUtils.isEmpty(navJson)){
            return "";
        }
        Gson gson = new Gson();
        homeBottomNaviBean = gson.fromJson(navJson,new TypeToken<HomeBottomNaviBean>(){}.getType());
        // Both checks are needed because fromJson can return null and the list field may be
        // missing from the stored JSON.
        if (homeBottomNaviBean != null && homeBottomNaviBean.getNavigationItemBeanList() != null) {
            for (NavigationItemBean navigationItemBean : homeBottomNaviBean.getNavigationItemBeanList()) {
                // The first item with menuType 2 wins. For items with menuType 1, then 2 with
                // classType "A", then 2 with classType "B", the method returns "A".
                if (navigationItemBean.getMenuType() == 2){
                    //热购 对应的主题ID
                    return navigationItemBean.getClassType();
                }
            }
        }
        // An empty string covers three cases: no cache, no list, and no item with menuType 2.
        return "";
    }

}
