package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.membershippoint;

import java.io.Serializable;

/**
 * One day of a seven-day chart: the day and its amount.
 */
public class SevenDayItem implements Serializable {

    private String date;
    /**
     * A float keeps only about seven significant digits. That is enough to plot a chart but not to
     * hold an exact amount.
     */
    private float count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

}
