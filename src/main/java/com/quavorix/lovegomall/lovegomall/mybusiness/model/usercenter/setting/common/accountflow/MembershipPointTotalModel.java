package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

/**
 * The total row above the entries of a month (display type 1): the month, its total as a string,
 * and whether the list is filtered (then the row shows the count of the filtered entries).
 */
public class MembershipPointTotalModel extends MembershipBean {

    private String date;
    /**
     * A string as sent; it is shown without being parsed.
     */
    private String totalMoney;
    private boolean classifyFilter;

    /**
     * Gson builds parsed totals through this no-argument constructor, so every total row carries
     * display type 1.
     */
    public MembershipPointTotalModel() {
        this.diplayType = 1;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public boolean isClassifyFilter() {
        return classifyFilter;
    }

    public void setClassifyFilter(boolean classifyFilter) {
        this.classifyFilter = classifyFilter;
    }

}
