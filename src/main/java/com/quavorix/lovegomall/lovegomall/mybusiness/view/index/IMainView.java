/*
 * Callbacks from the main screen's presenter: update prompts, either a download in progress or a
 * new version's name, text, download URL and whether it is forced, and the result of fetching a
 * share code as a URL with its bean or an error text.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.index;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.ShareProCodeBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IMainView extends IBaseView {

    void appUpdateDownloading();
    void appNeedUpdate(String versionName,String conntect,String downloadUrl,boolean isForce);
    void getShareProCodeSuccess(String url,ShareProCodeBean bean);
    void getShareProCodeError(String errorInfo);
}
