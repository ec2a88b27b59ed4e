/*
 * Handles the server-side steps of adding a bank card: uploading a card image, and registering the
 * card. The upload is chained. upLoadAgentPic2QiNiu first fetches an upload token and caches it in
 * SharedPreferences under "qiniuUploadToken". It then calls upLoadAgentPic, which uploads the file
 * and reports the resulting image URL. addBankCard sends the card details, including an image URL,
 * as a JSON body and returns the created BankCardModel. All outcomes reach the
 * AddBankCardPresenter through its success and error callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.AddBankCardPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;

import java.util.HashMap;
import java.util.Map;

/**
 * 增加银行卡
 */

public class AddBankInfoModel {


    AddBankCardPresenter addBankCardPresenter;

    public AddBankInfoModel(AddBankCardPresenter addBankCardPresenter) {
        this.addBankCardPresenter = addBankCardPresenter;
    }

    /**
     * Parameter names map to different keys: accountId is sent as "cardNum", id as "bankId", url
     * as "bankFront", cashRoad as "subbranchBankName" and loveId as "owner". The raw map is
     * serialized to one JSON string with Gson, so values keep their Java types; for example,
     * bankId is written as a JSON number.
     */
    public void addBankCard(String loveId, String accountId, long id, String cashRoad, String url) {
        Map params = new HashMap();
        params.put("cardNum", accountId);
        params.put("bankId", id);
        params.put("bankFront", url);
        params.put("subbranchBankName", cashRoad);
        params.put("owner", loveId);
        params.put("type", "1");  //银行卡
        String json = new Gson().toJson(params);
        OKHttpBSHandler.getInstance().addAccountBankCard(json).subscribe(new HttpObserver<BankCardModel>() {

            @Override
            protected void onError(HttpRequestException e) {
                if (addBankCardPresenter != null) {
                    addBankCardPresenter.addBankCardFailed(e.getDisplayMessage());
                }

            }

            @Override
            public void onNext(BankCardModel mBankCard) {
                if (addBankCardPresenter != null) {
                    addBankCardPresenter.addBankCardSucess(mBankCard);
                }
            }

            @Override
            public void onCompleted() {

            }

        });

    }

    /**
     * 获取七牛云的token
     */
    public void upLoadAgentPic2QiNiu(final String userHeadFile) {
        // A new token is requested on every call. The cached preference written below is not read
        // in this class.
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                // A null exception or message yields empty error text. Any other error is reported
                // with a fixed token-failure text rather than the exception's own message.
                if (e == null || e.getMessage() == null) {
                    addBankCardPresenter.uploadImageError("");
                } else {
                    addBankCardPresenter.uploadImageError("七牛云token失效");
                }
            }

            @Override
            public void onNext(QiNiuTokenBean mQiNiuTokenBean) {
                // Only a non-null bean with a non-empty token leads to caching and upload.
                // Otherwise onNext ends with no presenter callback.
                if (mQiNiuTokenBean != null && !TextUtils.isEmpty(mQiNiuTokenBean.getQiniuToken())) {
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", mQiNiuTokenBean.getQiniuToken());
                    upLoadAgentPic(userHeadFile, mQiNiuTokenBean.getQiniuToken());
                }

            }

            @Override
            public void onCompleted() {

            }

        });

    }

    /**
     * 上传七牛云
     *
     * @param userHeadFile 图片地址
     */
    private void upLoadAgentPic(final String userHeadFile, String mToken) {
        // The upload uses the token passed in. On success, the returned file key is appended to a
        // fixed base address. For example, key "abc" becomes that base followed by "abc", and this
        // is passed to uploadImageSuccess.
        QiNiuUploadService.getInstance().uploadFile(userHeadFile, mToken, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String fileKey) {
                if (addBankCardPresenter != null) {
                    addBankCardPresenter.uploadImageSuccess("https://images.example/" + fileKey);
                }
            }

            @Override
            public void onUploadFail(Error error) {
                // Mirrors the token error path: empty text when the Error or its message is null,
                // and otherwise the Error's own message.
                if (error == null || error.getMessage() == null) {
                    addBankCardPresenter.uploadImageError("");
                } else {
                    addBankCardPresenter.uploadImageError(error.getMessage().toString());
                }

            }
        });
    }


}
