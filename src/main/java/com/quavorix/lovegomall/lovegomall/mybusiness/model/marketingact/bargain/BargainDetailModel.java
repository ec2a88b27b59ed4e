/*
 * Backs the bargain detail screen with four network calls and one local lookup, each reporting to
 * the single presenter set in the constructor. Each network method builds a TreeMap of string
 * parameters, subscribes to one OKHttpBSHandler request and maps onNext and onError to a matching
 * success or failure callback on the presenter. On failure it passes the exception's display
 * message. The calls fetch the activity detail, fetch a page of help-cut records, start a bargain
 * and confirm payment. getLocalUserDefalutAddress reads no network and only ever calls the success
 * callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain.BargainDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

import java.util.Map;
import java.util.TreeMap;

public class BargainDetailModel {

    private BargainDetailPresenter bargainDetailPresenter;

    public BargainDetailModel(BargainDetailPresenter bargainDetailPresenter) {
        this.bargainDetailPresenter = bargainDetailPresenter;
    }

    /**
     * 根据活动ID查询详情
     * @param bargainActivityId bargainActivityId
     * @param bargainSkuId
     */
    public void getBargainDetailById(String bargainActivityId, String bargainSkuId) {
        // TreeMap keeps the keys in sorted order, so the parameters are always iterated the same
        // way whatever order they are put in.
        Map<String, String> params = new TreeMap<>();
        // 活动商品skuID 必传
        params.put("activitySkuId", bargainSkuId);
        // 砍价活动ID，为空时不传
        if (!TextUtils.isEmpty(bargainActivityId)) {
            params.put("id", bargainActivityId);
        }

        OKHttpBSHandler.getInstance().getBargainDetailInfo(params).subscribe(new HttpObserver<LGBargainDetailBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            protected void onError(HttpRequestException exception) {
                bargainDetailPresenter.getBargainDetailByIdFailed(exception.getDisplayMessage());
            }

            @Override
            public void onNext(LGBargainDetailBean proBean) {
                // The detail bean is forwarded as received; no null check is made here, unlike
                // startLanchingBargain.
                bargainDetailPresenter.getBargainDetailByIdSuccess(proBean);
            }

        });
    }

    /**
     * 查询砍价记录
     * @param userCutId
     * @param currentPage
     * @param pageSize
     */
    public void getBargainDetailRecord (String userCutId, int currentPage, int pageSize) {
        Map<String, String> params = new TreeMap<>();
        // userCutId is put as given; a TreeMap accepts a null value, so no check stops an empty id
        // reaching the request.
        params.put("userCutId", userCutId);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));

        OKHttpBSHandler.getInstance().queryBargainRecord(params).subscribe(new HttpObserver<LGBargainRecord>() {
            @Override
            protected void onError(HttpRequestException exception) {
                bargainDetailPresenter.getBargainDetailRecordFailed(exception.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(LGBargainRecord lgBargainRecord) {
                bargainDetailPresenter.getBargainDetailRecordSuccess(lgBargainRecord);
            }
        });
    }

    /**
     * 我要发起
     * @param activityId
     * @param activitySkuId
     */
    public void startLanchingBargain(String activityId, String activitySkuId) {
        Map<String, String> params = new TreeMap<>();
        params.put("activityId", activityId);
        params.put("activitySkuId", activitySkuId);

        OKHttpBSHandler.getInstance().startLanchingBargain(params).subscribe(new HttpObserver<LGBargainProBean>() {
            @Override
            protected void onError(HttpRequestException exception) {
                bargainDetailPresenter.startBargainFailed(exception.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(LGBargainProBean lgBargainProBean) {
                // A null response is turned into the fixed failure message, so the presenter gets
                // either both ids or startBargainFailed, never a null bean.
                if (null != lgBargainProBean) {
                    // Only the activity SKU id and the user's cut-activity id are taken from the
                    // response; the rest of the bean is dropped.
                    bargainDetailPresenter.startBargainSuccess(lgBargainProBean.getActivitySkuId(), lgBargainProBean.getUserCutActivityId());
                } else {
                    bargainDetailPresenter.startBargainFailed("发起砍价失败");
                }
            }
        });
    }

    /**
     * 确认付款砍价商品
     * @param userCutActivityId
     */
    public void comfirmBargainPay(String userCutActivityId) {
        Map<String, String> params = new TreeMap<>();
        params.put("userCutActivityId", userCutActivityId);

        // The response is typed as Object and its content is never read, so any onNext counts as a
        // successful payment confirmation.
        OKHttpBSHandler.getInstance().buyInstantBargain(params).subscribe(new HttpObserver<Object>() {

            @Override
            protected void onError(HttpRequestException exception) {
                bargainDetailPresenter.comfirmBargainPayFailed(exception.getDisplayMessage());
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
                bargainDetailPresenter.comfirmBargainPaySuccess();
            }
        });
    }

    /**
     * 获取本地默认地址
     */
    public void getLocalUserDefalutAddress() {
        // The stored value is JSON text under the key "defaultAdd"; the "" default makes a missing
        // entry take the empty branch below.
        String resultBeanStr = SharedPreferenceHandler.getInstance().getString("defaultAdd", "");
        // With no stored address nothing is called at all: the presenter receives neither success
        // nor failure and must not wait for a callback.
        if (!StringUtils.isEmpty(resultBeanStr)) {
            Gson gson = new Gson();
            // For a non-generic class the TypeToken type is just ShopAddressBean; Gson throws
            // JsonSyntaxException on malformed text, and nothing in this method catches it.
            ShopAddressBean resultBean = gson.fromJson(resultBeanStr, new TypeToken<ShopAddressBean>() {
            }.getType());
            bargainDetailPresenter.getLocalDefalutAddressSuccess(resultBean);
        }
    }
}
