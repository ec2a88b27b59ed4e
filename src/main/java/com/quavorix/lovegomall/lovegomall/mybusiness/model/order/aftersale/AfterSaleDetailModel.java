/*
 * Backs the after-sale detail screen by running its network requests and reporting each result to
 * AfterSaleDetailPresenter, which is set once and used without a null check. The requests cover
 * the detail record, the reason list, a product's details, creation of an after-sale record and
 * picture upload. Picture upload is a chain: upLoadImageToQiniu first fetches an upload token and
 * caches it, then upLoadHeadPic sends the file and builds the image URL. The index is carried
 * through both steps so the presenter knows which picture finished.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import android.text.TextUtils;
import android.util.Log;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.QiNiuTokenBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.AfterSaleDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.uploadservice.QiNiuUploadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AfterSaleDetailModel {

    private AfterSaleDetailPresenter mPresenter;

    public AfterSaleDetailModel(AfterSaleDetailPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 请求售后详情
     *
     * @param userId
     * @param serviceId
     * @param serviceOrderId
     */
    public void getAfterSaleDetailData(String userId, String serviceId, String serviceOrderId) {
        // Failures pass the exception's display message; a successful reply goes to getDataSuccess
        // as received.
        OKHttpBSHandler.getInstance().getAfterSaleDetailData(userId, serviceId, serviceOrderId).subscribe(new HttpObserver<LGAfterSaleDetailBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.getDataError(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(LGAfterSaleDetailBean afterSaleDetailBean) {
                mPresenter.getDataSuccess(afterSaleDetailBean);
            }
        });
    }

    /**
     * 请求原因列表
     *
     * @param type
     */
    public void getReasonData(int type) {
        Map<String, Integer> map = new HashMap<>();
        // The type is sent under the key "status" in the request map.
        map.put("status", type);
        OKHttpBSHandler.getInstance().getReasonData(map).subscribe(new HttpObserver<ArrayList<LGAfterSaleReasonBean>>() {
            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.getReasonDataError(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ArrayList<LGAfterSaleReasonBean> listBean) {
                mPresenter.getReasonDataSuccess(listBean);
            }
        });
    }

    //根据skuId 查询商品详情
    public void queryGoodDetailById(final String skuId) {
        // A fixed version of 0 is always sent with the skuId.
        int version = 0;
        OKHttpBSHandler.getInstance().getProductDetailInfoById(skuId, version).subscribe(new HttpObserver<LGProductDetailBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.queryGoodDetailByIdError(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(LGProductDetailBean productDetail) {
                // The skuId captured from the call is passed back with the result, so the
                // presenter receives the requested id along with the reply.
                mPresenter.queryGoodDetailByIdSuccess(productDetail, skuId);
            }
        });
    }

    public void creatAfterSaleRecord(String paras) {
        // Logs the full request string at error level before sending it.
        Log.e("AfterSaleDetail", "---paras---" + paras);
        OKHttpBSHandler.getInstance().creatAfterSaleRecord(paras).subscribe(new HttpObserver<String>() {

            @Override
            protected void onError(HttpRequestException e) {
                mPresenter.creatAfterSaleRecordError(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(String res) {
                mPresenter.creatAfterSaleRecordSuccess(res);
            }
        });
    }

    /**
     * Starts the two-step upload for the picture at index. The file path is passed unchanged to
     * upLoadHeadPic once a token arrives.
     */
    public void upLoadImageToQiniu(final int index, final String userHeadFile) {
        OKHttpBSHandler.getInstance().getQiniuUploadToken().subscribe(new HttpObserver<QiNiuTokenBean>() {

            @Override
            protected void onError(HttpRequestException e) {
                // Unlike the other requests, this reports getMessage rather than the display
                // message, and an empty string when there is no message.
                if (e != null && e.getMessage() != null) {
                    mPresenter.upLoadImageError(e.getMessage());
                } else {
                    mPresenter.upLoadImageError("");
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(QiNiuTokenBean res) {
                // If the reply or its token is null or empty, no upload starts and neither
                // presenter callback fires.
                if (res != null && !TextUtils.isEmpty(res.getQiniuToken())) {
                    // The token is also stored in shared preferences under "qiniuUploadToken"
                    // before use.
                    SharedPreferenceHandler.getInstance().setString("qiniuUploadToken", res.getQiniuToken());
                    upLoadHeadPic(index, userHeadFile, res.getQiniuToken());
                }
            }
        });
    }


    private void upLoadHeadPic(final int index, final String filePath, String token) {
        QiNiuUploadService.getInstance().uploadFile(filePath, token, new QiNiuUploadService.UploadListener() {
            @Override
            public void onUploadSuccess(String key) {
                //上传成功回调
                String imageUrl = "https://images.shop.example/" + key;
                // imageUrl is the fixed prefix plus the key returned by the upload, and index is
                // the one given to upLoadImageToQiniu.
                mPresenter.upLoadImageSuccess(index, imageUrl);
            }

            @Override
            public void onUploadFail(Error e) {
                //上传失败
                if (e != null && e.getMessage() != null) {
                    mPresenter.upLoadImageError(e.getMessage());
                } else {
                    mPresenter.upLoadImageError("");
                }
            }
        });
    }

}
