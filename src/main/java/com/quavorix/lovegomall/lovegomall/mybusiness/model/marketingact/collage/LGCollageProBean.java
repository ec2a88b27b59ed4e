/*
 * One group-buy item as a flat record with getters and setters and no logic. It carries counts
 * that callers combine, such as collageNumber against cutNumber, plus server-side times, grouping
 * text and a boolean pay flag. countTime is the field marked as page-computed; the others come as
 * received.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage;

import java.io.Serializable;

/**
 * 拼团商品：活动、价格、成团人数及用户参团进度（拼团列表、我的拼团、拼团详情的入参）
 */
public class LGCollageProBean implements Serializable {
    /**
     * id, activityId and activitySkuId are separate identifiers, userCutActivityId at the end
     * names the user's own group, and skuId is the plain product.
     */
    private String id;//拼团活动id
    private String activityId;//活动id
    private String activitySkuId;//活动商品id
    private String skuId;
    private String skuName;
    private String mainImg;
    private float startPrice;//原售价
    private float endPrice;//火拼价
    /**
     * Members still needed follow from collageNumber - cutNumber, e.g. 5 - 3 = 2; nothing here
     * keeps cutNumber at or below collageNumber.
     */
    private int collageNumber;//成团人数
    private int cutNumber;//已参团人数
    /**
     * A separate count; it is also 0 when the key is absent.
     */
    private int activityStock;//活动库存
    /**
     * Defaults to 0, which reads as not joined under the 1-is-yes rule.
     */
    private int isTakenIn;//是否已参团 1是
    private int progress;//拼团进度
    /**
     * finishTime - currentTime is the time left on the server clock, e.g. 8000 - 3000 = 5000.
     */
    private long finishTime;//拼团结束时间
    private long currentTime;//服务器当前时间
    /**
     * Set by the page, not derived here; it does not update on its own.
     */
    private long countTime;//剩余倒计时（页面计算）
    /**
     * year, month and yearMonth are three independent Strings; nothing here derives yearMonth from
     * the other two, so set every one a view reads.
     */
    private String year;
    private String month;
    private String yearMonth;//分组用的年月
    /**
     * Unlike the int flags, showPayFlag is a real boolean and defaults to false.
     */
    private boolean showPayFlag;//是否显示去支付
    private String userCutActivityId;//用户拼团id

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

    public String getActivitySkuId() {
        return activitySkuId;
    }

    public void setActivitySkuId(String activitySkuId) {
        this.activitySkuId = activitySkuId;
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

    public int getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(int collageNumber) {
        this.collageNumber = collageNumber;
    }

    public int getCutNumber() {
        return cutNumber;
    }

    public void setCutNumber(int cutNumber) {
        this.cutNumber = cutNumber;
    }

    public int getActivityStock() {
        return activityStock;
    }

    public void setActivityStock(int activityStock) {
        this.activityStock = activityStock;
    }

    public int getIsTakenIn() {
        return isTakenIn;
    }

    public void setIsTakenIn(int isTakenIn) {
        this.isTakenIn = isTakenIn;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public boolean isShowPayFlag() {
        return showPayFlag;
    }

    public void setShowPayFlag(boolean showPayFlag) {
        this.showPayFlag = showPayFlag;
    }

    public String getUserCutActivityId() {
        return userCutActivityId;
    }

    public void setUserCutActivityId(String userCutActivityId) {
        this.userCutActivityId = userCutActivityId;
    }
}
