/*
 * Holds a province, city and county selection, each as a display name and an id, with Gson key
 * mappings for all six fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

public class LGDeliveryInfo {

    @SerializedName("provinceName")
    private String provinceName ;
    @SerializedName("cityName")
    private String cityName ;
    @SerializedName("countyName")
    private String countyName ;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("countyId")
    private String countyId;

    /**
     * Overwrites all six fields from the address, taking its Code values as the ids. A null
     * address leaves the previous values in place instead of clearing them.
     */
    public void resetProvinceCityCounty(ShopAddressBean addressBean){
        if(addressBean != null){
            provinceName = addressBean.getProvinceName();
            cityName = addressBean.getCityName();
            countyName = addressBean.getCountyName();
            provinceId = addressBean.getProvinceCode();
            cityId = addressBean.getCityCode();
            countyId = addressBean.getCountyCode();
        }
    }

}
