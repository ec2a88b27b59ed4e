/*
 * Fetches home page data and the advertisement through the shared OKHttpBSHandler and reports each
 * outcome to the HomePagePresenter given at construction. Each request subscribes an HttpObserver.
 * Its onNext forwards the parsed bean to a success method, its onError forwards the exception's
 * display message to a failure method, and its onCompleted does nothing. The two requests are
 * independent and may be issued in any order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.home;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.home.HomePagePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class HomePageModel {

    /**
     * This field is package-private, so code in this package can set it to null; every callback
     * checks it before use.
     */
    HomePagePresenter homePagePresenter;

    public HomePageModel(HomePagePresenter presenter){
        homePagePresenter = presenter;
    }

    //获取首页相关信息
    public void requestHomeData(){
        OKHttpBSHandler.getInstance().getHomePage().subscribe(new HttpObserver<HomePageBean>() {
            @Override
            protected void onError(HttpRequestException httpRe) {
                if (null != homePagePresenter) {
                    homePagePresenter.requestHomeDataFailed(httpRe.getDisplayMessage());
                }
            }

            @Override
            public void onCompleted() {

            }

            // Hands the whole parsed HomePageBean to the presenter; nothing is cached here.
            @Override
            public void onNext(HomePageBean bean) {
                if (null != homePagePresenter) {
                    homePagePresenter.requestHomeDataSuccess(bean);
                }
            }
        });
    }

    /**
     * Asks for advertisements with a single parameter, position, set to the string 1; the response
     * arrives as an AdvertiseBean.
     */
    public void requestAdvertise() {
        Map<String, String> map = new HashMap<>();
        map.put("position","1");

        OKHttpBSHandler.getInstance().requestAdvertise(map).subscribe(
                new HttpObserver<AdvertiseBean>() {
                    @Override
                    protected void onError(HttpRequestException httpRe) {
                        if ((null != homePagePresenter)){
                            homePagePresenter.requestAdvertiseFailed(httpRe.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(AdvertiseBean bean) {
                        if (null != homePagePresenter){
                            homePagePresenter.requestAdvertiseSucess(bean);
                        }

                    }
                }
        );
    }
}
