/*
 * Gson-bound container for one account info response. It groups the user profile, rights, VIP
 * rights, order status counts and the unread message count, and exposes them through getters only.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderStatusNumBean;

/**
 * 获取用户帐号信息实体类
 */
public class UserAccountInfoBean {

    //用户信息，权益，VIP权益
    @SerializedName("user")
    private UserInfoBean userInfoBean;

    /**
     * This field is unannotated, so it binds to the JSON field userRight by name; the same holds
     * for userVIPRight and orderStatusCountBO.
     */
    private UserRightBean userRight;

    /**
     * VIP权益信息
     */
    private UserVIPRightBean userVIPRight;

    private OrderStatusNumBean orderStatusCountBO;

    /**
     * 用户未读消息数
     */
    @SerializedName("msgUnReadNum")
    private int msgUnReadNum;

    public UserRightBean getUserRight() {
        return userRight;
    }

    public UserVIPRightBean getUserVIPRight() {
        return userVIPRight;
    }

    public OrderStatusNumBean getOrderStatusCountBO() {
        return orderStatusCountBO;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * If the field is absent from the JSON, the count stays 0, the int default.
     */
    public int getMsgUnReadNum(){
        return msgUnReadNum;
    }
}
