/*
 * Read-only holder of a user's benefit counts; with no setters, values come from deserialization
 * and stay zero when absent.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

/**
 * 个人权益信息
 */

public class UserRightBean {
    private long loveOil;
    private float lovePoint;
    private int redpackage;
    public long getLoveOil() {
        return loveOil;
    }
    public float getLovePoint() {
        return lovePoint;
    }
    public int getRedpackage() {
        return redpackage;
    }

}
