/*
 * Checks the app version for the about screen. The constructor builds a VersionUpdateManager and
 * registers a delegate that turns each of its three outcomes into a view call. requestAppVersion
 * shows a loading message and asks AboutUsModel for version data. The success path hides the
 * loading message and hands the AppVersionBean to the manager, which then reports back through
 * that delegate. Downloads are started separately through startAppUpdateDownLoad.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting;

import android.content.Context;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.AppVersionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.AboutUsModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.common.VersionUpdateManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.IAboutUsView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class AboutUsPresenter extends BasePresenter<IAboutUsView> {

    AboutUsModel aboutUsModel = new AboutUsModel(this);

    private VersionUpdateManager    versionUpdateManager;

    public AboutUsPresenter(Context context){

        versionUpdateManager =  new VersionUpdateManager(context);
        // Each callback calls getView() when it fires rather than capturing a view here, so it
        // reaches whatever view is attached at that moment.
        versionUpdateManager.setDelegate(new VersionUpdateManager.VersionUpdateManagerDelegate() {
            @Override
            public void needUpdate(String versionName, String content, String url, boolean isMustUpdateVersion) {
                getView().appNeedUpdate(versionName,content,url,isMustUpdateVersion);
            }

            @Override
            public void updateDownloading() {
                    getView().appUpdateDownloading();
            }

            @Override
            public void noNeedUpdate() {
                // Of the three delegate outcomes, this is the one that shows a toast itself
                // instead of handing details to the view.
                getView().showNomalToastMessage("当前已是最新版本!");
            }
        });
    }

    public void requestAppVersion(){
        getView().showDataLoadingProcess("获取版本信息...");
        aboutUsModel.requestAppVersion();
    }

    public void requestAppVersionSuccess(AppVersionBean versionBean){
        getView().hideDataLoadingProcess();
        if(versionUpdateManager != null){
            versionUpdateManager.appVersionCheck(versionBean);
        }
    }

    public void startAppUpdateDownLoad(String appDownloadUrl, String saveFile){
          versionUpdateManager.startDownload(appDownloadUrl,saveFile);
    }

    public void requestAppVersionFailed(String reason){
          getView().hideDataLoadingProcess();
    }
}
