/*
 * Backs address editing: it builds JSON bodies to create and update an address, loads the
 * province-city-county tree and fetches the streets of one county. Every outcome is reported to
 * the presenter given at construction. The region tree is cache-first: getCityInfo shows the tree
 * saved in shared preferences at once and refreshes it in the background. It waits on the server
 * only when no cache exists. Each successful server load rewrites the cache, so later calls see
 * the newer tree.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress.AddAddressPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAddressModel {

    /**
     * The add, update and region callbacks call it without a null check, so it must be set before
     * any of them run.
     */
    private AddAddressPresenter mAddAddressPresenter;

    public AddAddressModel(AddAddressPresenter mAddAddressPresenter) {
        this.mAddAddressPresenter = mAddAddressPresenter;
    }

    /**
     * 用户添加地址
     */
    public void addAddress(ShopAddressBean shopAddressBean) {
        // Keys differ from the bean's getter names, for example userName is sent as consignName.
        // Gson serializes the values as the getters return them.
        Map<String, Object> parmars = new HashMap<>();
        parmars.put("consignName", shopAddressBean.getUserName());
        parmars.put("consignTel", shopAddressBean.getUserPhone());
        parmars.put("provinceId", shopAddressBean.getProvinceCode());
        parmars.put("cityId", shopAddressBean.getCityCode());
        parmars.put("countyId", shopAddressBean.getCountyCode());
        parmars.put("detailAddress", shopAddressBean.getDetailAddress());
        // The full address joins the names with no separators and leaves out a null or empty
        // street. Province A, city B, county C, no street and detail D give ABCD.
        parmars.put("fullAddress", shopAddressBean.getProvinceName() + shopAddressBean.getCityName() + shopAddressBean.getCountyName() + (TextUtils.isEmpty(shopAddressBean.getStreetName())?"":shopAddressBean.getStreetName())  + shopAddressBean.getDetailAddress());
        // Gson leaves map entries with a null value out by default, so a null street id does not
        // appear in the body.
        parmars.put("streetId",shopAddressBean.getStreetId());
        Gson gson = new Gson();
        String json = gson.toJson(parmars);
        OKHttpBSHandler.getInstance().usercenterAddAddress(json).subscribe(new HttpObserver<AddShopAddressBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                // Passes the error code along with the display message, unlike the region and
                // street errors, which pass only the message.
                mAddAddressPresenter.addError(exception.getDisplayMessage(), exception.getErrcode());
            }

            @Override
            public void onNext(AddShopAddressBean response) {
                mAddAddressPresenter.addSuccess(response);
            }
        });
    }


    /**
     * 用户更新地址
     */
    public void updateAddress(ShopAddressBean shopAddressBean) {
        Map<String, Object> parmars = new HashMap<>();
        // The body is the same as in addAddress plus the id, turned into a string with
        // String.valueOf; every other key is built the same way.
        parmars.put("id", String.valueOf(shopAddressBean.getId()));
        parmars.put("consignName", shopAddressBean.getUserName());
        parmars.put("consignTel", shopAddressBean.getUserPhone());
        parmars.put("provinceId", shopAddressBean.getProvinceCode());
        parmars.put("cityId", shopAddressBean.getCityCode());
        parmars.put("countyId", shopAddressBean.getCountyCode());
        parmars.put("detailAddress", shopAddressBean.getDetailAddress());
        parmars.put("fullAddress", shopAddressBean.getProvinceName() + shopAddressBean.getCityName() + shopAddressBean.getCountyName()  + (TextUtils.isEmpty(shopAddressBean.getStreetName())?"":shopAddressBean.getStreetName())  + shopAddressBean.getDetailAddress());
        parmars.put("streetId",shopAddressBean.getStreetId());
        Gson gson = new Gson();
        String json = gson.toJson(parmars);
        OKHttpBSHandler.getInstance().usercenterModifyAddress(json).subscribe(new HttpObserver<ShopAddressBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                mAddAddressPresenter.updateError(exception.getDisplayMessage(), exception.getErrcode());
            }

            @Override
            public void onNext(ShopAddressBean response) {
                mAddAddressPresenter.updateSuccess(response);
            }
        });
    }


    /**
     * 获取省份及信息
     */
    public void getCityInfo() {
        // A cached tree is shown without waiting, then requestProCityInfo refreshes the cache. The
        // fresh data is not shown now, only on a later call.
        List<ProvinceBean> provinceBeans = parseLocalData();
        if(provinceBeans != null){
            mAddAddressPresenter.getAllProvinceInfoSuccess(provinceBeans);
            requestProCityInfo();
        }else{
            OKHttpBSHandler.getInstance().usercenterAllProvinces().subscribe(new HttpObserver<List<ProvinceBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                protected void onError(HttpRequestException exception) {
                    // On failure the cache is read again, since another request may have filled it
                    // after the first check. Only when there is still no cache does the error
                    // reach the presenter.
                    List<ProvinceBean> provinceBeanInfo = parseLocalData();
                    if(provinceBeanInfo != null){
                        mAddAddressPresenter.getAllProvinceInfoSuccess(provinceBeanInfo);
                    }else{
                        mAddAddressPresenter.getAllProvinceInfoError(exception.getDisplayMessage());
                    }
                }

                @Override
                public void onNext(List<ProvinceBean> response) {
                    // Only a non-empty list is shown and cached; an empty or null body is handled
                    // like a miss.
                    if(response != null && response.size() !=0){
                        mAddAddressPresenter.getAllProvinceInfoSuccess(response);
                        // Three keys are written together: a fixed appVersion of 1, the tree as
                        // Gson JSON, and the value of serverIpVersion copied into
                        // currentIpVersion.
                        SharedPreferenceHandler.getInstance().setString("appVersion", "1");
                        SharedPreferenceHandler.getInstance().setString("provinceInfo",new Gson().toJson(response));
                        SharedPreferenceHandler.getInstance().setString("currentIpVersion",SharedPreferenceHandler.getInstance().getString("serverIpVersion"));
                    }else{
                        // With an empty response and no cache, the error callback fires with an
                        // empty message.
                        List<ProvinceBean> provinceBeanInfo = parseLocalData();
                        if(provinceBeanInfo != null){
                            mAddAddressPresenter.getAllProvinceInfoSuccess(provinceBeanInfo);
                        }else{
                            mAddAddressPresenter.getAllProvinceInfoError("");
                        }
                    }
                }
            });
        }
    }

    /**
     * 后台刷新本地缓存的省市区县信息
     */
    private void requestProCityInfo(){
        // Errors are ignored because the cached tree is already on screen; a failed refresh just
        // leaves the old cache in place.
        OKHttpBSHandler.getInstance().usercenterAllProvinces().subscribe(new HttpObserver<List<ProvinceBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
            }

            @Override
            public void onNext(List<ProvinceBean> response) {
                if(response != null && response.size() !=0){
                    SharedPreferenceHandler.getInstance().setString("appVersion", "1");
                    SharedPreferenceHandler.getInstance().setString("provinceInfo",new Gson().toJson(response));
                    SharedPreferenceHandler.getInstance().setString("currentIpVersion",SharedPreferenceHandler.getInstance().getString("serverIpVersion"));
                }
            }
        });
    }

    /**
     * 解析本地缓存的ip地址信息
     */
    public List<Object> parseLocalIpData() {
        // Returns null when StringUtils.isEmpty accepts the stored text, including the empty
        // default used for a missing key. Otherwise Gson parses the text into generic values, maps
        // for objects and Double for numbers.
        String ipProvinceRegionInfo =
                SharedPreferenceHandler.getInstance().getString("ipAddress", "");
        if (StringUtils.isEmpty(ipProvinceRegionInfo)) {
            return null;
        } else {
            List<Object> ipProvinceBeanList = new Gson().fromJson(ipProvinceRegionInfo, new TypeToken<List<Object>>() {
            }.getType());
            return ipProvinceBeanList;
        }
    }

    /**
     * 解析本地省市区县信息
     */
    public List<ProvinceBean> parseLocalData() {
        // Works like parseLocalIpData but is typed to ProvinceBean. Each call parses the full JSON
        // again and returns a new list.
        String ipProvinceRegionInfo =
                SharedPreferenceHandler.getInstance().getString("provinceInfo", "");
        if (StringUtils.isEmpty(ipProvinceRegionInfo)) {
            return null;
        } else {
            List<ProvinceBean> ipProvinceBeanList = new Gson().fromJson(ipProvinceRegionInfo, new TypeToken<List<ProvinceBean>>() {
            }.getType());
            return ipProvinceBeanList;
        }
    }

    public void requestStreetByCountry(String countyId){
        // The county id is passed as a String-to-String map rather than serialized JSON, and the
        // presenter is null-checked in both callbacks.
        Map<String, String> params = new HashMap<>();
        params.put("countyId", countyId);
        OKHttpBSHandler.getInstance().requestStreetByCountry(params).subscribe(new HttpObserver<StreetBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                if (mAddAddressPresenter != null) {
                    mAddAddressPresenter.requestStreetByCountryFailed(exception.getDisplayMessage());
                }
            }

            @Override
            public void onNext(StreetBean response) {
                if (mAddAddressPresenter != null) {
                    mAddAddressPresenter.requestStreetByCountrySucess(response);
                }
            }
        });
    }
}
