package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;

/**
 * The title row of a group of members (display type 8): the date of the group and its count; with
 * classify the row shows the count of the filtered list instead.
 */
public class MemberListTitleBean extends MembershipBean {

    private String date;
    /**
     * total is a String, unlike the int monthCount on members, so a count has to be turned into
     * text before it is set here.
     */
    private String total;
    private boolean classify;

    /**
     * Type 8 is set here, so every title row carries it, whether it was built in code or parsed.
     */
    public MemberListTitleBean() {
        this.diplayType = 8;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isClassify() {
        return classify;
    }

    public void setClassify(boolean classify) {
        this.classify = classify;
    }

}
