/*
 * Describes one rule of a gift promotion: an id, a threshold, a gift count and the gift SKUs to
 * choose from, with no checks between them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import java.util.ArrayList;

import java.io.Serializable;

/**
 * 满赠活动的一条规则：满多少（元或件）送几件，及可选的赠品
 */
public class ActiveGiftRuleBean implements Serializable {
    private String id;
    /**
     * The threshold is a string while activityNum is an int, so comparing a cart total with
     * fullNum needs parsing and handling of null or bad text.
     */
    private String fullNum;
    private int activityNum;
    private ArrayList<ActiveGiftSkuBean> activityGiftSkus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullNum() {
        return fullNum;
    }

    public void setFullNum(String fullNum) {
        this.fullNum = fullNum;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public ArrayList<ActiveGiftSkuBean> getActivityGiftSkus() {
        return activityGiftSkus;
    }

    public void setActivityGiftSkus(ArrayList<ActiveGiftSkuBean> activityGiftSkus) {
        this.activityGiftSkus = activityGiftSkus;
    }
}
