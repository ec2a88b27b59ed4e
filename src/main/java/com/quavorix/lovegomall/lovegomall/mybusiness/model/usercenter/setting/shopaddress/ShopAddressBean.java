package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import java.io.Serializable;

/**
 * A delivery address of the user. uaIsDefault is "2" for the default address and "1" otherwise;
 * isFull is 1 when every part of the address is filled in and 0 when the region still has to be
 * chosen again. proCityCountName is the region part (province, city, county, street) alone, fullAddress
 * the region followed by the detail. checked marks the address picked in a list on the client.
 */
public class ShopAddressBean implements Serializable {

    private String id;
    private String userName;
    private String userPhone;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String streetId;
    private String streetName;
    private String detailAddress;
    /**
     * Returned as stored and never rebuilt from the parts. After changing any part of the address,
     * set fullAddress too, or it goes stale.
     */
    private String fullAddress;
    private String proCityCountName;
    /**
     * A string, so compare it with "2" using equals. A missing key gives null, which is neither
     * default nor non-default.
     */
    private String uaIsDefault;
    /**
     * Also 0 when the key is absent, so such an address is treated as needing its region chosen
     * again.
     */
    private int isFull;
    /**
     * Client state, but not transient, so Gson writes it into JSON too.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    /** The server fills it; for an address built from the region dialog, the province, city and county names. */
    public String getProCityCountName() {
        // A stored value, even an empty one, always wins. With nothing stored and no provinceName,
        // the result is null. Otherwise the three names are joined with no separator and no
        // street: "Guangdong" + "Shenzhen" + "Nanshan" gives "GuangdongShenzhenNanshan". A null
        // city or county is joined as the text "null".
        return proCityCountName != null || provinceName == null ? proCityCountName : provinceName + cityName + countyName;
    }

    public void setProCityCountName(String proCityCountName) {
        this.proCityCountName = proCityCountName;
    }

    public String getUaIsDefault() {
        return uaIsDefault;
    }

    public void setUaIsDefault(String uaIsDefault) {
        this.uaIsDefault = uaIsDefault;
    }

    public int getIsFull() {
        return isFull;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
