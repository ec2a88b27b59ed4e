/*
 * Updates the signed-in user's profile; a new avatar goes through two chained steps before the
 * profile fields are saved. uploadUserHeadToQiniu first fetches an upload token from the server
 * and stores it in SharedPreferenceHandler. It then hands the file and token to
 * QiNiuUploadService, and the resulting value is joined to a fixed image host and given to the
 * presenter. updateUserInfo sends only the non-empty fields, so that avatar URL can be passed in
 * as headUrl. Every outcome goes to PersonnalInfoPresenter without null checks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.account.PersonnalInfoPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;

import java.util.HashMap;
import java.util.Map;

public class PersonnalInfoModel {

    private PersonnalInfoPresenter personnalInfoPresenter;

    public PersonnalInfoModel(PersonnalInfoPresenter personnalInfoPresenter) {
        this.personnalInfoPresenter = personnalInfoPresenter;
    }

    /**
     * 上传用户头像文件至七牛服务器
     * @param userHeadFile
     */
    public void uploadUserHeadToQiniu(final String userHeadFile) {
        //从后台获取七牛Token
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>(){
            @Override
            protected void onError(HttpRequestException e) {
                // This path uses getMessage rather than getDisplayMessage, and falls back to an
                // empty string when the exception or its message is null.
                if (e != null && e.getMessage() != null) {
                    personnalInfoPresenter.uploadUserHeadImageError(e.getMessage().toString());
                } else {
                    personnalInfoPresenter.uploadUserHeadImageError("");
                }
            }

            @Override
            public void onNext(QiNiuTokenBean qiNiuTokenBean) {
                // A null bean or an empty token ends the flow here: no upload starts, and the
                // presenter gets neither a success nor an error.
                if (qiNiuTokenBean != null && !TextUtils.isEmpty(qiNiuTokenBean.getQiniuToken())) {
                    //token存储本地
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", qiNiuTokenBean.getQiniuToken());
                    //文件上传至七牛
                    upLoadHeadPic(userHeadFile, qiNiuTokenBean.getQiniuToken());
                }
            }

            @Override
            public void onCompleted() {
            }

        });
    }

    /**
     * 根据token上传文件
     *
     * @param filePath
     * @param tokenRecord
     */
    private void upLoadHeadPic(String filePath, String tokenRecord) {
        // Runs only after a token was obtained; it receives the same token value that was just
        // stored under qiniuUploadToken.
        QiNiuUploadService.getInstance().uploadFile(filePath, tokenRecord, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                // The value reported by the upload is appended to a fixed host prefix; for
                // example, a value a.jpg yields the prefix followed directly by a.jpg.
                String finalUrl = "https://images.mall.example/" + url;
                personnalInfoPresenter.uploadUserHeadImageSuccess(finalUrl);
            }

            @Override
            public void onUploadFail(Error error) {
                // An Error without a message is reported as an empty string, the same as on the
                // token failure path.
                if (error != null && error.getMessage() != null) {
                    personnalInfoPresenter.uploadUserHeadImageError(error.getMessage().toString());
                } else {
                    personnalInfoPresenter.uploadUserHeadImageError("");
                }
            }
        });
    }

    /**
     * 更新用户头像、昵称信息，用户更新头像时，需要重新获取七牛token、上传到服务器后才能调用
     * @param headUrl
     * @param nickName
     * @param sex
     * @param overUTCDate
     */
    public void updateUserInfo(String headUrl, String nickName, String sex, String overUTCDate) {
        // For example, a call with only a nickname set and the other three arguments null or empty
        // sends a map with a single entry, nickname.
        Map<String, String> params = new HashMap<>();
        //空值的字段不放入请求参数
        if (!TextUtils.isEmpty(headUrl)) {
            params.put("headUrl", headUrl);
        }
        if (!TextUtils.isEmpty(nickName)) {
            // The JSON key is nickname in lower case, and overUTCDate is sent below as birthDay.
            params.put("nickname", nickName);
        }

        if (!TextUtils.isEmpty(sex)){
            params.put("sex", sex);
        }

        if (!TextUtils.isEmpty(overUTCDate)){
            params.put("birthDay", overUTCDate);
        }

        OKHttpBSHandler.getInstance().modifyUserInfo(params).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                personnalInfoPresenter.modifyUserInfoError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                personnalInfoPresenter.modifyUserInfoSuccess();
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
