/*
 * Carries one person record: nine fields with accessors. An empty constructor serves parsers, and
 * a second one sets only name and mobile, leaving the rest null, 0 or false.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage;

import java.io.Serializable;

/**
 * A traveller (or the contact) of the user. idType 1 is an ID card, 2 a passport, 3 a household
 * register; userType 1 marks the contact of an order and 2 a beneficiary. checked marks the
 * travellers picked for an order.
 */
public class TravellerBean implements Serializable {

    /**
     * The id is a String, not a number, so compare ids with equals.
     */
    private String id;
    private String userId;
    private String orderId;
    private String userName;
    private String mobile;
    /**
     * Reads 0 when unset, which matches none of the three codes in the class comment.
     */
    private int idType;
    private String idNum;
    /**
     * Reads 0 when unset, neither the contact nor the beneficiary code.
     */
    private int userType;
    /**
     * Client-side pick state. It is not transient, so Java serialization keeps it, and a bean
     * passed through an Intent arrives still ticked.
     */
    private boolean checked;

    public TravellerBean() {
    }

    /**
     * Sets only name and phone; id, userId, orderId and idNum stay null, idType and userType 0,
     * and checked false.
     */
    public TravellerBean(String userName, String mobile) {
        this.userName = userName;
        this.mobile = mobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
