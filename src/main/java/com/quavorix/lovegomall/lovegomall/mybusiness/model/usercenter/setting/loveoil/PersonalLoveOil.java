/*
 * Holds one user's love-oil summary parsed from JSON by Gson. It is Serializable, so the whole
 * object can be passed around as one value. Whole-number amounts are kept as long, and the list of
 * SevenDayItem entries uses the same type as the membership-point summary.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.loveoil;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint.SevenDayItem;

import java.io.Serializable;
import java.util.List;

public class PersonalLoveOil implements Serializable {
    private long id;
    @SerializedName("count")
    private int count;
    @SerializedName("loveuAmount")
    private long loveuAmount; //爱心总额
    /**
     * The JSON key usefulLoveu differs from the field name usefulPoint. Gson goes by the
     * annotation, so the key string, not the field name, must match the response.
     */
    @SerializedName("usefulLoveu")
    private long usefulPoint; //可用积分
    @SerializedName("dayNewCount")
    private long dayNewCount;
    /**
     * In the same way, the key freezeLoveu fills the field freezePoint.
     */
    @SerializedName("freezeLoveu")
    private long freezePoint; //冻结积分
    @SerializedName("date")
    private String date; //日期

    public List<SevenDayItem> getRecords() {
        return records;
    }

    public void setRecords(List<SevenDayItem> records) {
        this.records = records;
    }

    /**
     * Declared after its accessors, which makes no difference to parsing; Gson leaves it null when
     * the response has no records key.
     */
    @SerializedName("records")
    private List<SevenDayItem> records;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDayNewCount() {
        return dayNewCount;
    }

    public void setDayNewCount(long dayNewCount) {
        this.dayNewCount = dayNewCount;
    }

    public long getLoveuAmount() {
        return loveuAmount;
    }

    public void setLoveuAmount(long loveuAmount) {
        this.loveuAmount = loveuAmount;
    }

    public long getUsefulPoint() {
        return usefulPoint;
    }

    public void setUsefulPoint(long usefulPoint) {
        this.usefulPoint = usefulPoint;
    }

    public long getFreezePoint() {
        return freezePoint;
    }

    public void setFreezePoint(long freezePoint) {
        this.freezePoint = freezePoint;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
