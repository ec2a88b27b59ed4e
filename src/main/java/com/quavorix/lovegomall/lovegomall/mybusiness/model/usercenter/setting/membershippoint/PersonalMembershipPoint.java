/*
 * Carries one user's membership-point summary parsed from JSON by Gson. Its JSON keys match the
 * field names, and its amounts are held as float. The love-oil summary holds its amounts as long,
 * but both use the same SevenDayItem list type.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersonalMembershipPoint implements Serializable {
    private long id;
    /**
     * Stored as float even though it is a count. A float holds integers exactly only up to
     * 16,777,216, so larger counts lose precision.
     */
    @SerializedName("count")
    private float count;
    @SerializedName("pointAmount")
    private float pointAmount; //积分总量
    @SerializedName("usefulPoint")
    private float usefulPoint; //可用积分
    @SerializedName("dayNewCount")
    private float dayNewCount;
    @SerializedName("freezePoint")
    private float freezePoint; //冻结积分
    @SerializedName("date")
    private String date; //日期
    @SerializedName("records")
    private List<SevenDayItem> records;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getDayNewCount() {
        return dayNewCount;
    }

    public void setDayNewCount(float dayNewCount) {
        this.dayNewCount = dayNewCount;
    }

    public float getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(float pointAmount) {
        this.pointAmount = pointAmount;
    }

    public float getUsefulPoint() {
        return usefulPoint;
    }

    public void setUsefulPoint(float usefulPoint) {
        this.usefulPoint = usefulPoint;
    }

    public float getFreezePoint() {
        return freezePoint;
    }

    public void setFreezePoint(float freezePoint) {
        this.freezePoint = freezePoint;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SevenDayItem> getRecords() {
        return records;
    }

    public void setRecords(List<SevenDayItem> records) {
        this.records = records;
    }
}
