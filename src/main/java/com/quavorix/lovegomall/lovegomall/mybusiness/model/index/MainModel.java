/*
 * Fetches the latest app version and resolves a share code, forwarding each result to the
 * MainPresenter given at construction. Each request subscribes an HttpObserver to the matching
 * OKHttpBSHandler call and passes onNext or onError back to the presenter; onCompleted does
 * nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.index;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.AppVersionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.index.MainPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.Map;
import java.util.TreeMap;

public class MainModel {

    private MainPresenter mainPresenter;

    public MainModel(MainPresenter mainPresenter) {
        this.mainPresenter = mainPresenter;
    }

    /**
     * Asks for the latest version with type "1"; only a success reaches the presenter, because
     * onError is empty.
     */
    public void requestAppVersion() {
        Map<String, String> mapParam = new TreeMap<>();
        mapParam.put("type", "1");

        OKHttpBSHandler.getInstance().getAppLatestVersion(mapParam).subscribe(new HttpObserver<AppVersionBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {

            }

            @Override
            public void onNext(AppVersionBean appVersionBean) {
                // Skips the callback when no presenter was supplied; the share-code callbacks
                // below have no such check.
                if (mainPresenter != null) {
                    mainPresenter.requestAppVersionSuccess(appVersionBean);
                }
            }
        });
    }

    /**
     * Sends shareCode to the server; shareProCodeBean is not read here and is handed unchanged to
     * getShareProCodeSuccess with the response string.
     */
    public void shareCodeGet(String shareCode, final ShareProCodeBean shareProCodeBean) {
        OKHttpBSHandler.getInstance().shareProCodeGet(shareCode).subscribe(new HttpObserver<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                // A failure sends only the exception's display message to the presenter.
                mainPresenter.getShareProCodeError(e.getDisplayMessage());
            }

            @Override
            public void onNext(String s) {
                mainPresenter.getShareProCodeSuccess(s, shareProCodeBean);
            }
        });
    }
}
