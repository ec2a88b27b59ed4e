/*
 * Loads data for a Redp mall product detail screen and reports each result to the presenter passed
 * to the constructor. Each request method subscribes to a call on the shared OKHttpBSHandler and
 * routes onNext and onError to a matching success or failure method on that presenter; onCompleted
 * does nothing. The saved address and the province list come from SharedPreferenceHandler as JSON
 * strings parsed with Gson. The network is asked for provinces only when no cached list parses,
 * and a non-empty network list is written back to that cache.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.redpmall.RedpMallDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedpMallDetailModel {
    /**
     * Every callback below calls this presenter without a null check, so it must be non-null
     * whenever a response arrives.
     */
    RedpMallDetailPresenter redpMallDetailPresenter;
    public RedpMallDetailModel(RedpMallDetailPresenter redpMallPresenter) {
        this.redpMallDetailPresenter = redpMallPresenter;

    }


    /**
     * Prefers the "addLastSelected" entry and falls back to "defaultAdd"; returns null only when
     * both are empty, otherwise the stored JSON parsed as a ShopAddressBean.
     */
    public ShopAddressBean getDefaultAddress() {
        String s = SharedPreferenceHandler.getInstance().getString("addLastSelected", "");
        if (StringUtils.isEmpty(s)) {
            s = SharedPreferenceHandler.getInstance().getString("defaultAdd", "");
            if (StringUtils.isEmpty(s)) return null;

        }
        Gson gson = new Gson();
        ShopAddressBean shopAddressBean = gson.fromJson(s, new TypeToken<ShopAddressBean>() {
        }.getType());
        return shopAddressBean;
    }

    /**
     * Requests the product detail for proId and normalises the bean before handing it to the
     * presenter; failures pass the exception's display message instead.
     */
    public void queryGoodDetailById(final String proId) {

        OKHttpBSHandler.getInstance().getProductDetailInfoById(proId, 1).subscribe(new HttpObserver<LGProductDetailBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                redpMallDetailPresenter.queryGoodDetailByIdFailed(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGProductDetailBean detailBean) {
                // A null response is replaced by an empty bean, so the success callback never
                // receives null.
                if (detailBean == null)
                    detailBean = new LGProductDetailBean();
                // Clamps the minimum order quantity to at least 1: a response with 0 or -2 becomes
                // 1, while 3 stays 3.
                if (detailBean.getMinimumOrderQuantity() < 1)
                    detailBean.setMinimumOrderQuantity(1);
                // Stamps the id that was requested onto the bean, overriding whatever id the
                // response carried.
                detailBean.setProId(proId);
                redpMallDetailPresenter.queryGoodDetailByIdSuccess(detailBean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Asks the server for the delivery fee of buyCount units of one SKU sent to a province, city
     * and county given by id; buyCount is sent as a decimal string, e.g. 2 becomes "2".
     */
    public void calculateDeliveryFee(String skuId, String address_pro_id, String address_city_id, String address_area_id, int buyCount) {
        Map<String, String> params = new HashMap<>();
        params.put("skuId", skuId);
        // The address is identified only by the three region ids, so the saved-address id is
        // always sent empty.
        params.put("receAddreId", "");
        params.put("provinceId", address_pro_id);
        params.put("cityId", address_city_id);
        params.put("countyId", address_area_id);
        params.put("count", String.valueOf(buyCount));

        OKHttpBSHandler.getInstance().calculateSkuDeliveryFee(params).subscribe(new HttpObserver<String>() {

            @Override
            protected void onError(HttpRequestException e) {
                redpMallDetailPresenter.calculateDeliveryFeeError(e.getDisplayMessage());
            }

            @Override
            public void onNext(String deliveryCost) {

                // The fee arrives as text: "12.5" yields 12.5f on the success path, while an empty
                // or null string, or text such as "abc" that makes parseFloat throw, ends in the
                // error callback with an empty message.
                if (!TextUtils.isEmpty(deliveryCost)) {
                    try {
                        float fDeliveryFee = Float.parseFloat(deliveryCost);
                        redpMallDetailPresenter.calculateDeliveryFeeSuccess(fDeliveryFee);
                    } catch (Exception e) {
                        e.printStackTrace();
                        redpMallDetailPresenter.calculateDeliveryFeeError("");
                    }

                } else {
                    redpMallDetailPresenter.calculateDeliveryFeeError("");
                }

            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * 获取所有的地址信息，优先使用本地缓存数据；本地无缓存时从网络获取
     * 网络获取失败或数据为空时，再尝试使用本地缓存数据
     */
    public void getProvinceCityInfo() {

        // A cached list is served without any network call. Cached JSON "[]" parses to a non-null
        // empty list, so it also counts as a hit.
        List<ProvinceBean> localList = parseLocalData();
        if (localList != null) {
            redpMallDetailPresenter.getAllProvinceInfoSuccess(localList);
        } else {
            OKHttpBSHandler.getInstance().usercenterAllProvinces().subscribe(new HttpObserver<List<ProvinceBean>>() {
                @Override
                protected void onError(HttpRequestException e) {
                    // Rereads the cache when the request fails, so a list stored after the call
                    // began is still delivered as success before the error message is used.
                    List<ProvinceBean> localList = parseLocalData();
                    if (localList != null) {
                        redpMallDetailPresenter.getAllProvinceInfoSuccess(localList);
                    } else {
                        redpMallDetailPresenter.getAllProvinceInfoError(e.getDisplayMessage());
                    }

                }

                @Override
                public void onNext(List<ProvinceBean> provinceBeanList) {

                    // When the server returns nothing and there is no cache, the error callback
                    // fires with an empty message.
                    if (provinceBeanList == null || provinceBeanList.size() == 0) {
                        List<ProvinceBean> localList = parseLocalData();
                        if (localList != null) {
                            redpMallDetailPresenter.getAllProvinceInfoSuccess(localList);
                        } else {
                            redpMallDetailPresenter.getAllProvinceInfoError("");
                        }
                    } else {
                        // The list reaches the presenter before it is cached. Writing
                        // "provinceInfo" is what makes later parseLocalData calls succeed and skip
                        // the network.
                        redpMallDetailPresenter.getAllProvinceInfoSuccess(provinceBeanList);
                        SharedPreferenceHandler.getInstance().setString("appVersion", "1");
                        SharedPreferenceHandler.getInstance().setString("provinceInfo", new Gson().toJson(provinceBeanList));
                        //记录当前本地缓存所对应的服务器版本号
                        SharedPreferenceHandler.getInstance().setString("currentIpVersion", SharedPreferenceHandler.getInstance().getString("serverIpVersion"));
                    }

                }

                @Override
                public void onCompleted() {

                }
            });

        }

    }

    /**
     * Returns null when "provinceInfo" is empty; otherwise returns the stored JSON parsed with
     * Gson as a list of ProvinceBean.
     */
    public List<ProvinceBean> parseLocalData() {
        String s = SharedPreferenceHandler.getInstance().getString("provinceInfo", "");

        if (StringUtils.isEmpty(s)) return null;
        Gson gson = new Gson();
        List<ProvinceBean> provinceBeanList = gson.fromJson(s, new TypeToken<List<ProvinceBean>>() {
        }.getType());
        return provinceBeanList;
    }

    /**
     * Forwards the evaluation bean exactly as received, null included, and on failure passes the
     * display message.
     */
    public void getProEvalData(String proId) {
        OKHttpBSHandler.getInstance().getProEvalData(proId).subscribe(new HttpObserver<ProDetailEvalBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                redpMallDetailPresenter.getProEvalDataError(e.getDisplayMessage());
            }

            @Override
            public void onNext(ProDetailEvalBean proDetailEvalBean) {
                redpMallDetailPresenter.getProEvalDataSuccess(proDetailEvalBean);
            }


            @Override
            public void onCompleted() {

            }
        });
    }
}
