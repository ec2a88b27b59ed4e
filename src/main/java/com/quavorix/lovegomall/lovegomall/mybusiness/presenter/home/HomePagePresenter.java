/*
 * Supplies the home page with its data, either from the server or from a local cache, and requests
 * the launch-page advertisement. Server requests go through a HomePageModel created with this
 * presenter. The home data request pairs a loading indicator with the Success and Failed methods,
 * which hide it and pass the result on to the view. The advert request shows no indicator.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.home;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomePageBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomePageModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.home.IHomePageView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;

public class HomePagePresenter extends BasePresenter<IHomePageView>{

    HomePageModel homePageModel = new HomePageModel(this);

    public void requestHomeData(){
        getView().showDataLoadingProcess("");
        homePageModel.requestHomeData();
    }

    public void requestHomeDataSuccess(HomePageBean data) {
        getView().hideDataLoadingProcess();
        getView().requestHomeDataSuccess(data);
    }

    public void requestHomeDataFailed(String msg) {
        getView().hideDataLoadingProcess();
        getView().requestHomeDataFailed(msg);
    }

    /**
     * Reads the cached home JSON stored under "data_home_page" synchronously. It returns null when
     * nothing is stored, otherwise the bean parsed by Gson; malformed JSON makes Gson throw.
     */
    public HomePageBean getLocalHomePageData(){
        String mHomeBannerJson = SharedPreferenceHandler.getInstance().getString(
                "data_home_page", "");
        if(TextUtils.isEmpty(mHomeBannerJson))
            return null;

        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<HomePageBean>() {
        }.getType();
        HomePageBean homePageBean = gson.fromJson(mHomeBannerJson, type);
        return homePageBean;
    }

    public void requestAdvertise(){//请求 启动页 图片
        homePageModel.requestAdvertise();
    }

    public void requestAdvertiseSucess(AdvertiseBean advertiseBean) {
        getView().requestAdvertiseSucess(advertiseBean);
    }

    /**
     * Advert failures are dropped. Because requestAdvertise shows no loading indicator, there is
     * nothing to hide here.
     */
    public void requestAdvertiseFailed(String errorMsg) {
    }
}
