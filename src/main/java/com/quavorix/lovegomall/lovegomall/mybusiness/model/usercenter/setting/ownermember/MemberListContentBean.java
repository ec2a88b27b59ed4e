/*
 * One member row that shares the MembershipBean base with other row types. The constructor sets
 * the inherited diplayType to 9, while the title rows use 8, so rows of mixed subclasses in one
 * list can be told apart by that value. The other eight fields are filled by a parser or by
 * setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow.MembershipBean;

/**
 * One member of the list (display type 9). userType 1 is a consumer, 3 a referrer, 4 a shop VIP;
 * monthCount is the number of members who joined in the member's month (the group header shows it).
 */
public class MemberListContentBean extends MembershipBean {

    /**
     * A primitive long, so a missing id reads as 0.
     */
    private long id;
    /**
     * The join date as text; group titles use a date of their own.
     */
    private String date;
    private String headUrl;
    private String userNickName;
    private String loveId;
    private String mobile;
    /**
     * Reads 0 when absent, outside the codes 1, 3 and 4, so code branching on the type needs a
     * default case.
     */
    private int userType;
    /**
     * The same count is repeated on every member of a month: three members who joined in one month
     * each carry 3.
     */
    private int monthCount;

    /**
     * Setting the type in the constructor gives every instance 9, including ones a parser builds
     * through this constructor. A response that carries its own diplayType key could still
     * overwrite it.
     */
    public MemberListContentBean() {
        this.diplayType = 9;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getLoveId() {
        return loveId;
    }

    public void setLoveId(String loveId) {
        this.loveId = loveId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }
}
