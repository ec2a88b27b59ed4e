/*
 * Fetches the home screen's bottom navigation data over HTTP and caches it in shared preferences
 * as JSON under "data_home_bottom_nav". It caches only when the response holds at least four
 * navigation items. A failed request or a short list is only logged, so whatever was cached before
 * stays in place.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.welcomepage;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeBottomNaviBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.welcomepage.WelcomePagePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.LogUitl;

/**
 * 描述： 欢迎页面model层
 */

public class WelcomePageModel {

    private WelcomePagePresenter welcomePagePresenter;

    public WelcomePageModel(WelcomePagePresenter welcomePagePresenter) {

        this.welcomePagePresenter = welcomePagePresenter;
    }

    public void getHomeBottomNavData(){
        // The call returns at once. Results arrive only through the observer callbacks below, and
        // nothing is returned to the caller.
        OKHttpBSHandler.getInstance().getHomeBottomNaviData().subscribe(new HttpObserver<HomeBottomNaviBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                LogUitl.E("请求首页底部栏数据失败",e.getDisplayMessage());
            }

            @Override
            public void onNext(HomeBottomNaviBean bean) {
                // A null bean, a null list or too few items are all rejected. For example, a list
                // of 3 items fails the size check and nothing is written.
                if (bean != null &&bean.getNavigationItemBeanList()!=null&& bean.getNavigationItemBeanList().size() >=4){

                    // The whole bean is written, not just the item list, so readers must parse the
                    // cached JSON back into a HomeBottomNaviBean.
                    SharedPreferenceHandler.getInstance().setString("data_home_bottom_nav",new Gson().toJson(bean));

                }else{
                    LogUitl.E("请求的首页底部栏数据不合法","底部栏数据不完整");
                }

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
