/*
 * Uploads butler-service images and submits the butler request, reporting each result to the
 * presenter. An image upload is a two-step chain: upLoadImageToQiniu first fetches an upload token
 * from the API and caches it in shared preferences. It then calls upLoadHeadPic, which sends the
 * file through QiNiuUploadService and turns the returned key into a full URL. The caller's index
 * travels through both steps unchanged, so the presenter can match each URL to its image slot.
 * toSubmitButler posts an already built parameter string and forwards the server's String
 * response.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.butlerservice;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.butlerservice.ButlerServicePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;

public class ButlerServiceModel {

    ButlerServicePresenter mPresenter;
    public ButlerServiceModel(ButlerServicePresenter presenter){
        this.mPresenter = presenter;
    }

    /**
     * If the token response is null or its token is empty, onNext returns without calling the
     * presenter, so neither success nor error is reported for that image.
     */
    public void upLoadImageToQiniu(final int index, final String userHeadFile){
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {
            @Override
            protected void onError(HttpRequestException exception) {
                // Errors in both upload steps report getMessage rather than the display message
                // that toSubmitButler uses; a null exception or message gives an empty string, so
                // the presenter still gets an error callback.
                if (exception != null && exception.getMessage() != null){
                    mPresenter.upLoadImageError(exception.getMessage().toString());
                    return;
                }
                mPresenter.upLoadImageError("");
            }

            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                if (qiNiuTokenBean == null || TextUtils.isEmpty(qiNiuTokenBean.getQiniuToken())){
                    return;
                }
                // The token is cached under "qiniuUploadToken" before the upload starts, so it
                // stays stored even if the upload then fails.
                SharedPreferenceHandler.getInstance().setString("qiniuUploadToken",qiNiuTokenBean.getQiniuToken());
                upLoadHeadPic(index,userHeadFile,qiNiuTokenBean.getQiniuToken());
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Runs only from upLoadImageToQiniu after a non-empty token has been obtained; filePath is
     * handed to the uploader as given.
     */
    private void upLoadHeadPic(final int index,String filePath,String qiniuToken){
        QiNiuUploadService.getInstance().uploadFile(filePath, qiniuToken, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String filesUrl) {
                //拼接完整url
                String userHeadUrl = "https://images.mall.example/" + filesUrl;
                // The URL passed on is the uploader's returned key appended directly to the fixed
                // image host prefix, paired with the slot index from the first step.
                mPresenter.upLoadImageSuccess(index,userHeadUrl);
            }

            @Override
            public void onUploadFail(Error error) {
                // Uses the same empty-string fallback as the token step, so a failed upload always
                // ends in upLoadImageError.
                if (error != null && error.getMessage() != null){
                    mPresenter.upLoadImageError(error.getMessage().toString());
                    return;
                }
                mPresenter.upLoadImageError("");
            }
        });
    }

    /**
     * params goes to the API as-is; any serialization of the request is done by the caller.
     */
    public void toSubmitButler(String params){

        OKHttpBSHandler.getInstance().toSubmitButler(params).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException exception) {
                mPresenter.toSubmitButlerError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(String response) {
                mPresenter.toSubmitButlerSuccess(response);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
