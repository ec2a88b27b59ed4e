/*
 * Asks the server for the latest app version and hands the outcome to the presenter supplied at
 * construction. requestAppVersion builds a one-entry parameter map and subscribes to the shared
 * HTTP handler. A reply goes to the presenter's success callback, and an error goes to its failure
 * callback as the error's display message. The completion callback does nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.AppVersionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.AboutUsPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.Map;
import java.util.TreeMap;

/**
 * Description :  关于我们的model
 */

public class AboutUsModel {

    /**
     * Every callback checks this for null first, so a model built with null still sends the
     * request but drops the result.
     */
    AboutUsPresenter aboutUsPresenter;

    public AboutUsModel(AboutUsPresenter aboutUsPresenter) {
        this.aboutUsPresenter = aboutUsPresenter;
    }

    /**
     * 请求app的最新版本
     */
    public void requestAppVersion() {
        // TreeMap keeps the parameters ordered by key; it holds a single entry here, "type" set to
        // "1".
        Map<String, String> map = new TreeMap<>();
        map.put("type", "1");
        OKHttpBSHandler.getInstance().getAppLatestVersion(map)
                .subscribe(new HttpObserver<AppVersionBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        if (aboutUsPresenter != null) {
                            aboutUsPresenter.requestAppVersionFailed(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onNext(AppVersionBean value) {
                        if (aboutUsPresenter != null) {
                            aboutUsPresenter.requestAppVersionSuccess(value);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
