/*
 * Holds a gift promotion's preferential type and its list of rules. Each rule is an
 * ActiveGiftRuleBean with its own gift SKUs.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 满赠活动的赠品信息：活动的优惠类型及各条规则（每条规则的可选赠品）
 */
public class ActiveGiftProBean implements Serializable {
    private int preferentialType;
    /**
     * Null until set. The getter returns the list itself, not a copy.
     */
    private ArrayList<ActiveGiftRuleBean> activityRuleDtos;

    public int getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(int preferentialType) {
        this.preferentialType = preferentialType;
    }

    public ArrayList<ActiveGiftRuleBean> getActivityRuleDtos() {
        return activityRuleDtos;
    }

    public void setActivityRuleDtos(ArrayList<ActiveGiftRuleBean> activityRuleDtos) {
        this.activityRuleDtos = activityRuleDtos;
    }
}
