/*
 * Describes one SKU in a thematic floor's list, parsed by Gson from the records of a
 * ThematicSkuRecord: id and name, quantity, prices, main image, activity tags and several type
 * codes. Five fields use Java names that differ from their JSON keys through @SerializedName, so
 * look those keys up in the annotations, not the field names. Prices are float, so a value such as
 * 0.1 is held only approximately.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;

import java.io.Serializable;
import java.util.List;

public class ThematicSkuBean implements Serializable {
    private float brokerage;
    private String skuId;
    private String skuName;
    private int skuCombineType;
    private int quantity;
    private float marketPrice;
    private float salePrice;
    private String mainImg;
    /**
     * The JSON key preferentialType lands in activityType, and the code is kept exactly as the
     * server sent it.
     */
    @SerializedName("preferentialType")
    private int activityType;
    private float specPrice;
    @SerializedName("activityTagList")
    private List<LGActivityTag> activityTags;
    /**
     * isNewRed is kept as an int rather than a boolean, so the server's numeric value is stored
     * unchanged.
     */
    @SerializedName("isNewRed")
    private int isNewRedPackage;
    /**
     * productType arrives as spuType and virtualProductCategory as businessType; the getters use
     * the Java names.
     */
    @SerializedName("productType")
    private int spuType;
    @SerializedName("virtualProductCategory")
    private int businessType;

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getSkuCombineType() {
        return skuCombineType;
    }

    public void setSkuCombineType(int skuCombineType) {
        this.skuCombineType = skuCombineType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public float getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(float specPrice) {
        this.specPrice = specPrice;
    }

    public List<LGActivityTag> getActivityTags() {
        return activityTags;
    }

    public void setActivityTags(List<LGActivityTag> activityTags) {
        this.activityTags = activityTags;
    }

    public int getIsNewRedPackage() {
        return isNewRedPackage;
    }

    public void setIsNewRedPackage(int isNewRedPackage) {
        this.isNewRedPackage = isNewRedPackage;
    }

    public int getSpuType() {
        return spuType;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
