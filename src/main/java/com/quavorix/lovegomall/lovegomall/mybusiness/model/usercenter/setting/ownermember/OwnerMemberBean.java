/*
 * Serializable Gson model of the owner-member overview: a set of integer counts, each under its
 * own JSON key, plus a list of SevenDayItem records. Each int field stays 0 when its key is
 * missing from the response, and records stays null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;

import java.io.Serializable;
import java.util.List;

public class OwnerMemberBean implements Serializable {
    @SerializedName("areaAgentorCount")
    private int areaAgentorCount;
    @SerializedName("benefitUserCount")
    private int benefitUserCount;
    @SerializedName("channelCount")
    private int channelCount;
    @SerializedName("cityAgentorCount")
    private int cityAgentorCount;
    @SerializedName("consumerCount")
    private int consumerCount;
    @SerializedName("dayNewCount")
    private int dayNewCount;
    /**
     * The JSON key prepareChannelCount fills a field spelled prepareChannelCCount, and its getter
     * and setter use the same spelling. Callers must use that spelling, while the key must stay as
     * the server sends it.
     */
    @SerializedName("prepareChannelCount")
    private int prepareChannelCCount;
    /**
     * Unlike the other fields, this one has package access, so classes in this package can read it
     * without going through the getter.
     */
    @SerializedName("records")
    List<SevenDayItem> records;
    /**
     * Declared after records but mapped by its own key like the rest, so field order has no effect
     * on parsing.
     */
    @SerializedName("tooKeenCount")
    private int tooKeenCount;

    public int getTooKeenCount() {
        return tooKeenCount;
    }

    public void setTooKeenCount(int tooKeenCount) {
        this.tooKeenCount = tooKeenCount;
    }

    public int getAreaAgentorCount() {
        return areaAgentorCount;
    }

    public void setAreaAgentorCount(int areaAgentorCount) {
        this.areaAgentorCount = areaAgentorCount;
    }

    public int getBenefitUserCount() {
        return benefitUserCount;
    }

    public void setBenefitUserCount(int benefitUserCount) {
        this.benefitUserCount = benefitUserCount;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getCityAgentorCount() {
        return cityAgentorCount;
    }

    public void setCityAgentorCount(int cityAgentorCount) {
        this.cityAgentorCount = cityAgentorCount;
    }

    public int getConsumerCount() {
        return consumerCount;
    }

    public void setConsumerCount(int consumerCount) {
        this.consumerCount = consumerCount;
    }

    public int getDayNewCount() {
        return dayNewCount;
    }

    public void setDayNewCount(int dayNewCount) {
        this.dayNewCount = dayNewCount;
    }

    public int getPrepareChannelCCount() {
        return prepareChannelCCount;
    }

    public void setPrepareChannelCCount(int prepareChannelCCount) {
        this.prepareChannelCCount = prepareChannelCCount;
    }

    public List<SevenDayItem> getRecords() {
        return records;
    }

    public void setRecords(List<SevenDayItem> records) {
        this.records = records;
    }
}
