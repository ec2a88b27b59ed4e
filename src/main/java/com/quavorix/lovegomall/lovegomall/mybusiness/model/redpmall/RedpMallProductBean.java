/*
 * Holds one product entry of the Redp mall list, filled by Gson and implementing Serializable.
 * Each annotated field reads the JSON key of the same name, except activityTags, which reads
 * "activityTagList". brokerage has no annotation, so Gson matches it by its field name. The
 * accessors only read or assign fields, with no checks or conversions.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs every LGActivityTag in activityTags to be
 * serializable.
 */
public class RedpMallProductBean implements Serializable {
    //---id
    @SerializedName("id")
    private String id;
    //---skuName
    @SerializedName("skuName")
    private String skuName;
    //spu主图
    @SerializedName("spuMainImag")
    private String spuMainImag;
    /**
     * Primitive fields such as this one keep 0 when their key is missing from the JSON.
     */
    @SerializedName("activityNum")
    private int activityNum;
    //售价
    @SerializedName("price")
    private float price;
    //兑换率
    @SerializedName("exchangeNum")
    private float exchangeNum;
    //每人限用几次
    @SerializedName("activityUseNum")
    private int activityUseNum;

    //spuid
    @SerializedName("spuId")
    private String spuId;
    //库存
    @SerializedName("stock")
    private String stock;
    //最大红包使用金额
    @SerializedName("maxNum")
    private int maxNum;
    //skuid
    @SerializedName("skuId")
    private String skuId;
    //库存数量
    @SerializedName("stockNumber")
    private int stockNumber;
    //活动标签
    @SerializedName("activityTagList")
    private List<LGActivityTag> activityTags;

    //佣金
    private float brokerage;

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSpuMainImag() {
        return spuMainImag;
    }

    public void setSpuMainImag(String spuMainImag) {
        this.spuMainImag = spuMainImag;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    /**
     * price and exchangeNum are floats, so decimal values in the JSON are kept, subject to float
     * precision.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(float exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public int getActivityUseNum() {
        return activityUseNum;
    }

    public void setActivityUseNum(int activityUseNum) {
        this.activityUseNum = activityUseNum;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    /**
     * Stock is kept twice: as this String and as the int stockNumber, each filled from its own
     * key.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(int stockNumber) {
        this.stockNumber = stockNumber;
    }

    /**
     * Null when "activityTagList" is absent; the setter stores the caller's list reference, not a
     * copy.
     */
    public List<LGActivityTag> getActivityTags() {
        return activityTags;
    }

    public void setActivityTags(List<LGActivityTag> activityTags) {
        this.activityTags = activityTags;
    }
}
