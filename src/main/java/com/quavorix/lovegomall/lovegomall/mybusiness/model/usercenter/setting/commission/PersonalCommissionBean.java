/*
 * Gson-mapped commission summary for the user: accumulated and today's totals, immediately usable
 * and not-yet-credited amounts, promotion and sales amounts, and a list of SevenDayItem records.
 * Each field has a plain getter and setter that store and return the value with no conversion. The
 * class is Serializable, so it can be written out with Java serialization as long as its record
 * items can be too.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commission;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;

import java.io.Serializable;
import java.util.List;

public class PersonalCommissionBean implements Serializable {

    private long id;
    /**
     * These annotation keys equal the field names, so the JSON keys stay fixed only through the
     * annotations if a field is renamed.
     */
    @SerializedName("addupAmount")
    private float addupAmount;
    @SerializedName("todayAddAmount")
    private float todayAddAmount;
    @SerializedName("usableAmount")// 立即可用金额
    private float usableAmount;
    @SerializedName("unUsableAmount")// 未存入金额
    private float unUsableAmount;
    /**
     * Stays null when the JSON has no "records" key; getRecords returns the stored list, not a
     * copy.
     */
    @SerializedName("records")
    private List<SevenDayItem> records;
    @SerializedName("promotionAmount")
    private float promotionAmount;
    @SerializedName("saleAmount")
    private float saleAmount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getTodayAddAmount() {
        return todayAddAmount;
    }

    public void setTodayAddAmount(float todayAddAmount) {
        this.todayAddAmount = todayAddAmount;
    }

    public float getAddupAmount() {
        return addupAmount;
    }

    public void setAddupAmount(float addupAmount) {
        this.addupAmount = addupAmount;
    }

    public float getUsableAmount() {
        return usableAmount;
    }

    public void setUsableAmount(float usableAmount) {
        this.usableAmount = usableAmount;
    }

    public float getUnUsableAmount() {
        return unUsableAmount;
    }

    public void setUnUsableAmount(float unUsableAmount) {
        this.unUsableAmount = unUsableAmount;
    }

    public List<SevenDayItem> getRecords() {
        return records;
    }

    public void setRecords(List<SevenDayItem> records) {
        this.records = records;
    }

    public float getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(float promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public float getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(float saleAmount) {
        this.saleAmount = saleAmount;
    }
}
