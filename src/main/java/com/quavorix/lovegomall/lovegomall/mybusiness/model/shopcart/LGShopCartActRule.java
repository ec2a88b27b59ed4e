/*
 * One tier of a promotion: a threshold, a benefit amount, an id, a level and a stacking flag.
 * LGProductActBean.getActTitleByTypeRule turns each tier into display text, and its isNoTop reads
 * isTop from the first tier of the list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LGShopCartActRule implements Serializable{

    //[{"activityNum":5.0,"fullNum":50.0,"id":"f259fc73649d4dbebc2bf9b479f0335f","level":""}]


    @SerializedName( "id" )
    private String ruleId;

    /**
     * Kept as a String and may be empty, as the sample above shows.
     */
    @SerializedName("level")
    private String ruleLevel;

    //满减金额
    @SerializedName("fullNum")
    private float fullNum;

    //优惠金额
    @SerializedName("activityNum")
    //满减、减价、折扣、满折 等 折扣数
    private float actDisNum;

    /**
     * A missing key leaves 0, which is what LGProductActBean.isNoTop then returns for the first
     * rule.
     */
    @SerializedName("isTop")
    private int isTop;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleLevel() {
        return ruleLevel;
    }

    public void setRuleLevel(String ruleLevel) {
        this.ruleLevel = ruleLevel;
    }

    /**
     * Stored as a float; the title builder casts it to int, which drops any fraction.
     */
    public float getFullNum() {
        return fullNum;
    }

    public void setFullNum(float fullNum) {
        this.fullNum = fullNum;
    }

    public float getActDisNum() {
        return actDisNum;
    }

    public void setActDisNum(float actDisNum) {
        this.actDisNum = actDisNum;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
}
