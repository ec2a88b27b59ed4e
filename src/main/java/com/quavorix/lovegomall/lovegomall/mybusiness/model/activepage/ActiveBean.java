/*
 * Holds the sign-in state returned by the sign-in query and the red-packet claim. The
 * @SerializedName annotations map server JSON keys onto fields whose Java names differ, e.g. key
 * continueDay fills signInDays.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 签到信息类型
 */

public class ActiveBean implements Serializable{
    int activeType;
    /**
     * The day count and all three amounts are kept as strings exactly as received. No numeric
     * parsing or formatting happens in this class.
     */
    @SerializedName("continueDay")
    String signInDays;  //签到天数
    @SerializedName("amount")
    String signTodayAmount;  //今天签到红包金额
    @SerializedName("tomorrowAmount")
    String signTomorrowAmount;  //明天签到红包金额
    @SerializedName("maxAmount")
    String signEveryDayAmount;  //每日连续签到最大红包
    /**
     * Stored as an int rather than a boolean. This class gives no meaning to particular values.
     */
    @SerializedName("isSigned")
    int  signType;   //今日签到情况
    public String getSignInDays() {
        return signInDays;
    }

    public void setSignInDays(String signInDays) {
        this.signInDays = signInDays;
    }

    public String getSignTodayAmount() {
        return signTodayAmount;
    }

    public void setSignTodayAmount(String signTodayAmount) {
        this.signTodayAmount = signTodayAmount;
    }

    public String getSignTomorrowAmount() {
        return signTomorrowAmount;
    }

    public void setSignTomorrowAmount(String signTomorrowAmount) {
        this.signTomorrowAmount = signTomorrowAmount;
    }

    public String getSignEveryDayAmount() {
        return signEveryDayAmount;
    }

    public void setSignEveryDayAmount(String signEveryDayAmount) {
        this.signEveryDayAmount = signEveryDayAmount;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }
}
