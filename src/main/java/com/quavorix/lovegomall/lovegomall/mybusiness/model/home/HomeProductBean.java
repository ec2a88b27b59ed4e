/*
 * Gson-mapped product card for a home-page section with sku id, name, price and image. salePrice
 * is a String, so it is shown as sent and must be parsed before any arithmetic.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 首页专区楼层里的商品
 */
public class HomeProductBean implements Serializable {

    /** 商品 sku id */
    @SerializedName("skuId")
    private String skuId;
    /** 商品名称 */
    @SerializedName("name")
    private String name;
    /** 售价 */
    @SerializedName("salePrice")
    private String salePrice;
    /** 商品主图 */
    @SerializedName("mainImg")
    private String mainImg;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returned verbatim; null if the key was missing.
     */
    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

}
