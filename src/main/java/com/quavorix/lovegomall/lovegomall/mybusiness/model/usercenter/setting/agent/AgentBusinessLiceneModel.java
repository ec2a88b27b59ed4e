/*
 * Uploads a business-licence image in two steps. It first asks the backend for a Qiniu upload
 * token, then sends the file to Qiniu with that token. The token is also cached in
 * SharedPreferences under "qiniuUploadToken". Results return to AgentUpLoadCompanyPresenter as a
 * full image URL through uploadIdCardImageSuccess, or as a message through uploadIdCardImageError.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.agent.AgentUpLoadCompanyPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;

/**
 * 生活家营业执照
 */

public class AgentBusinessLiceneModel {
    /**
     * Presenter that receives every success and error callback from both steps.
     */
    AgentUpLoadCompanyPresenter agentUpLoadCompanyPresenter;
    public AgentBusinessLiceneModel(AgentUpLoadCompanyPresenter agentUpLoadCompanyPresenter){
        this.agentUpLoadCompanyPresenter = agentUpLoadCompanyPresenter;;
    }

    /**
     * 上传营业执照到七牛
     */
    public void upLoadAgentPic2QiNiu(final String userHeadFile) {
        OKHttpBSHandler.getInstance()
                .getQiniuUploadToken()
                .subscribe(new HttpObserver<QiNiuTokenBean>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        // An error that carries a message is reported with a fixed token-expired
                        // text instead of its own message; a null error or message gives an empty
                        // string.
                        if (e != null && e.getMessage() != null) {
                            agentUpLoadCompanyPresenter.uploadIdCardImageError("七牛云token失效");
                        }else{
                            agentUpLoadCompanyPresenter.uploadIdCardImageError("");
                        }
                    }

                    @Override
                    public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                        // The upload continues only on a non-empty token; a null bean or blank
                        // token ends the flow with no presenter callback.
                        if (qiNiuTokenBean !=null && !TextUtils.isEmpty(qiNiuTokenBean.getQiniuToken())){
                            // The token is cached before the upload starts, so it stays stored
                            // even if the upload then fails.
                            SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", qiNiuTokenBean.getQiniuToken());
                            upLoadAgentPic(userHeadFile, qiNiuTokenBean.getQiniuToken());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Second step, reached only from the token callback with a token already checked as non-empty.
     */
    private void upLoadAgentPic(String userHeadFile, String qiniuUploadToken) {
            QiNiuUploadService.getInstance().uploadFile(userHeadFile, qiniuUploadToken, new QiNiuUploadService.UploadListener() {
                @Override
                public void onUploadSuccess(String image) {
                    if (agentUpLoadCompanyPresenter!= null){
                        // The key returned by Qiniu is appended to a fixed image-host prefix to
                        // build the URL the presenter gets.
                        agentUpLoadCompanyPresenter.uploadIdCardImageSuccess("https://images.shop.example/"+image);
                    }
                }

                @Override
                public void onUploadFail(Error err) {
                        // Passes the upload error's own message through; without one, the
                        // presenter gets an empty string.
                        if (err !=null && err.getMessage() != null){
                            agentUpLoadCompanyPresenter.uploadIdCardImageError(err.getMessage().toString());
                        }else{
                            agentUpLoadCompanyPresenter.uploadIdCardImageError("");
                        }
                }
            });

    }
}
