/*
 * Holds one bargain entry as plain fields with getters and setters and no logic. Prices are
 * floats, times are longs, and the is- flags are ints where 1 means yes as noted beside each.
 * countTime is the one value marked as computed on the page; the other fields come as received.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import java.io.Serializable;

/**
 * 砍价商品：活动、价格及用户的砍价进度（砍价列表、我的砍价、砍价详情的基础）
 */
public class LGBargainProBean implements Serializable {
    /**
     * id, activityId, activityInfoId, activitySkuId and userCutActivityId are distinct identifiers
     * and skuId names the plain product, so pass the one a request expects.
     */
    private String id;//砍价活动商品id
    private String activityId;//活动id
    private String activityInfoId;//活动信息id
    private String activitySkuId;//活动商品sku id
    private String userCutActivityId;//用户砍价id
    private String skuId;
    private String skuName;
    private String mainImg;
    private String specsValues;
    private int quantity;
    /**
     * Prices are floats, so compare them with a tolerance rather than with ==.
     */
    private float startPrice;//起始价
    private float endPrice;//底价
    /**
     * cutPrice and leftPrice are stored independently; nothing here keeps them consistent with
     * startPrice and endPrice, so show the received values rather than recomputing them.
     */
    private float cutPrice;//已砍金额
    private float leftPrice;//还差金额
    private float currentPrice;//当前价
    /**
     * An int with no range enforced here.
     */
    private int progress;//砍价进度
    /**
     * finishTime minus currentTime gives the time left on the server clock, e.g. 9000 and 4000
     * leave 5000 units, so a countdown built this way does not depend on the device clock.
     */
    private long startTime;
    private long finishTime;//砍价结束时间
    private long currentTime;//服务器当前时间
    /**
     * If the response lacks it, it is 0 until the page sets it.
     */
    private long countTime;//剩余倒计时（页面计算）
    /**
     * Held as a String; nothing here parses it.
     */
    private String yearMonth;//分组用的年月
    /**
     * The int flags default to 0 when absent, which reads as no under the 1-is-yes rule noted on
     * each.
     */
    private int isTakenIn;//是否已参与 1是
    private int isSaleOut;//是否已抢光 1是
    private int isFreeShipping;//是否包邮 0否 1是
    /**
     * Kept separate from isFreeShipping; which one applies is decided by callers.
     */
    private float freeShippingAmount;//包邮金额

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityInfoId() {
        return activityInfoId;
    }

    public void setActivityInfoId(String activityInfoId) {
        this.activityInfoId = activityInfoId;
    }

    public String getActivitySkuId() {
        return activitySkuId;
    }

    public void setActivitySkuId(String activitySkuId) {
        this.activitySkuId = activitySkuId;
    }

    public String getUserCutActivityId() {
        return userCutActivityId;
    }

    public void setUserCutActivityId(String userCutActivityId) {
        this.userCutActivityId = userCutActivityId;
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

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getSpecsValues() {
        return specsValues;
    }

    public void setSpecsValues(String specsValues) {
        this.specsValues = specsValues;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(float startPrice) {
        this.startPrice = startPrice;
    }

    public float getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(float endPrice) {
        this.endPrice = endPrice;
    }

    public float getCutPrice() {
        return cutPrice;
    }

    public void setCutPrice(float cutPrice) {
        this.cutPrice = cutPrice;
    }

    public float getLeftPrice() {
        return leftPrice;
    }

    public void setLeftPrice(float leftPrice) {
        this.leftPrice = leftPrice;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public int getIsTakenIn() {
        return isTakenIn;
    }

    public void setIsTakenIn(int isTakenIn) {
        this.isTakenIn = isTakenIn;
    }

    public int getIsSaleOut() {
        return isSaleOut;
    }

    public void setIsSaleOut(int isSaleOut) {
        this.isSaleOut = isSaleOut;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public float getFreeShippingAmount() {
        return freeShippingAmount;
    }

    public void setFreeShippingAmount(float freeShippingAmount) {
        this.freeShippingAmount = freeShippingAmount;
    }
}
