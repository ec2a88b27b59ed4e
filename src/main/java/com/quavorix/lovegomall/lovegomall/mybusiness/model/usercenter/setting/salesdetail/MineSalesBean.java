/*
 * Holds the sales summary that MineSalesModel receives and passes to the presenter. Gson fills the
 * fields by their JSON keys, which here match the field names. Each figure has a today value and a
 * running total. Agency, channel, grow and not-grow figures also carry seven-day record lists.
 * Getters and setters only read and write fields, with no computation or checks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.salesdetail;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the whole summary, lists included, can go through Java serialization;
 * that works only when the list elements are serializable too.
 */
public class MineSalesBean implements Serializable {
    /**
     * A float field whose key is absent from the JSON stays at 0, so a missing figure and a real
     * zero look the same to callers.
     */
    @SerializedName("todaySaleAmount")
    private float todaySaleAmount;//实时销售额
    @SerializedName("addupSaleAmount")
    private float addupSaleAmount;//累计销售额
    @SerializedName("todayAgencyAmount")
    private float todayAgencyAmount;//实时代理销售额
    @SerializedName("addupAgencyAmount")
    private float addupAgencyAmount;//累计代理销售额
    /**
     * The rebate keys are spelled differently for agency and channel: Btwunt here, BtwAmount
     * below. A key renamed on either side stops Gson from filling the field.
     */
    @SerializedName("todayAgencyBtwunt")
    private float todayAgencyBtwunt;//实时代理返利
    @SerializedName("addupAgencyBtwunt")
    private float addupAgencyBtwunt;//累计代理返利
    @SerializedName("todayChannelAmount")
    private float todayChannelAmount;//实时渠道销售额
    @SerializedName("addupChannelAmount")
    private float addupChannelAmount;//累计渠道销售额
    @SerializedName("todayChannelBtwAmount")
    private float todayChannelBtwAmount;//实时渠道返利
    @SerializedName("addupChannelBtwAmount")
    private float addupChannelBtwAmount;//累计渠道返利
    /**
     * A list field whose key is absent stays null rather than empty, so readers must check for
     * null before iterating.
     */
    @SerializedName("agencyRecords")
    private List<SevenDayItem> agencyRecords;//代理7天销售额
    @SerializedName("agencyBtRecords")
    private List<SevenDayItem> agencyBtRecords;//代理7天返利
    @SerializedName("channelRecords")
    private List<SevenDayItem> channelRecords;//渠道7天销售额
    @SerializedName("channelBtRecords")
    private List<SevenDayItem> channelBtRecords;//渠道7天返利
    /**
     * The grow pair uses total as its prefix where the figures above use addup.
     */
    @SerializedName("todayGrowAmount")
    private float todayGrowAmount;//实时已增值金额
    @SerializedName("totalGrowAmount")
    private float totalGrowAmount;//累计已增值金额
    @SerializedName("todayNotGrowAmount")
    private float todayNotGrowAmount;//实时未增值金额
    @SerializedName("totalNotGrowAmount")
    private float totalNotGrowAmount;//累计未增值金额
    @SerializedName("growAmountRecords")
    private List<SevenDayItem> growAmountRecords;//实时已增值金额近7天
    @SerializedName("notGrowAmountRecords")
    private List<SevenDayItem> notGrowAmountRecords;//实时未增值金额近7天

    /**
     * A float keeps about seven significant digits. An amount of 12345678.9 is held as 12345679.0,
     * so large totals can lose their cents.
     */
    public float getTodaySaleAmount() {
        return todaySaleAmount;
    }

    public void setTodaySaleAmount(float todaySaleAmount) {
        this.todaySaleAmount = todaySaleAmount;
    }

    public float getAddupSaleAmount() {
        return addupSaleAmount;
    }

    public void setAddupSaleAmount(float addupSaleAmount) {
        this.addupSaleAmount = addupSaleAmount;
    }

    public float getTodayAgencyAmount() {
        return todayAgencyAmount;
    }

    public void setTodayAgencyAmount(float todayAgencyAmount) {
        this.todayAgencyAmount = todayAgencyAmount;
    }

    public float getAddupAgencyAmount() {
        return addupAgencyAmount;
    }

    public void setAddupAgencyAmount(float addupAgencyAmount) {
        this.addupAgencyAmount = addupAgencyAmount;
    }

    public float getTodayAgencyBtwunt() {
        return todayAgencyBtwunt;
    }

    public void setTodayAgencyBtwunt(float todayAgencyBtwunt) {
        this.todayAgencyBtwunt = todayAgencyBtwunt;
    }

    public float getAddupAgencyBtwunt() {
        return addupAgencyBtwunt;
    }

    public void setAddupAgencyBtwunt(float addupAgencyBtwunt) {
        this.addupAgencyBtwunt = addupAgencyBtwunt;
    }

    public float getTodayChannelAmount() {
        return todayChannelAmount;
    }

    public void setTodayChannelAmount(float todayChannelAmount) {
        this.todayChannelAmount = todayChannelAmount;
    }

    public float getAddupChannelAmount() {
        return addupChannelAmount;
    }

    public void setAddupChannelAmount(float addupChannelAmount) {
        this.addupChannelAmount = addupChannelAmount;
    }

    public float getTodayChannelBtwAmount() {
        return todayChannelBtwAmount;
    }

    public void setTodayChannelBtwAmount(float todayChannelBtwAmount) {
        this.todayChannelBtwAmount = todayChannelBtwAmount;
    }

    public float getAddupChannelBtwAmount() {
        return addupChannelBtwAmount;
    }

    public void setAddupChannelBtwAmount(float addupChannelBtwAmount) {
        this.addupChannelBtwAmount = addupChannelBtwAmount;
    }

    /**
     * Hands back the stored list itself, not a copy, so a caller that changes it also changes this
     * bean.
     */
    public List<SevenDayItem> getAgencyRecords() {
        return agencyRecords;
    }

    /**
     * Keeps the passed list reference as it is; null is accepted and is later returned by the
     * getter.
     */
    public void setAgencyRecords(List<SevenDayItem> agencyRecords) {
        this.agencyRecords = agencyRecords;
    }

    public List<SevenDayItem> getAgencyBtRecords() {
        return agencyBtRecords;
    }

    public void setAgencyBtRecords(List<SevenDayItem> agencyBtRecords) {
        this.agencyBtRecords = agencyBtRecords;
    }

    public List<SevenDayItem> getChannelRecords() {
        return channelRecords;
    }

    public void setChannelRecords(List<SevenDayItem> channelRecords) {
        this.channelRecords = channelRecords;
    }

    public List<SevenDayItem> getChannelBtRecords() {
        return channelBtRecords;
    }

    public void setChannelBtRecords(List<SevenDayItem> channelBtRecords) {
        this.channelBtRecords = channelBtRecords;
    }

    public float getTodayGrowAmount() {
        return todayGrowAmount;
    }

    public void setTodayGrowAmount(float todayGrowAmount) {
        this.todayGrowAmount = todayGrowAmount;
    }

    /**
     * Reads back exactly what Gson or a setter stored. No getter derives a value from other
     * fields, so totals are never checked against the seven-day lists.
     */
    public float getTotalGrowAmount() {
        return totalGrowAmount;
    }

    public void setTotalGrowAmount(float totalGrowAmount) {
        this.totalGrowAmount = totalGrowAmount;
    }

    public float getTodayNotGrowAmount() {
        return todayNotGrowAmount;
    }

    public void setTodayNotGrowAmount(float todayNotGrowAmount) {
        this.todayNotGrowAmount = todayNotGrowAmount;
    }

    public float getTotalNotGrowAmount() {
        return totalNotGrowAmount;
    }

    public void setTotalNotGrowAmount(float totalNotGrowAmount) {
        this.totalNotGrowAmount = totalNotGrowAmount;

    }

    public List<SevenDayItem> getGrowAmountRecords() {
        return growAmountRecords;
    }

    public void setGrowAmountRecords(List<SevenDayItem> growAmountRecords) {
        this.growAmountRecords = growAmountRecords;
    }

    /**
     * Like every list getter, this may return null when the response had no notGrowAmountRecords
     * key.
     */
    public List<SevenDayItem> getNotGrowAmountRecords() {
        return notGrowAmountRecords;
    }

    public void setNotGrowAmountRecords(List<SevenDayItem> notGrowAmountRecords) {
        this.notGrowAmountRecords = notGrowAmountRecords;
    }
}
