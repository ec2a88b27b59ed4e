/*
 * Plain serializable holder for brokerage deduction figures. It travels inside LGBRSubmBalanceData
 * as that class's brokerageDeductBO field, which BRSubmitModel.cutDownDiscount hands to the
 * presenter. No field carries @SerializedName, so any Gson mapping uses the field names as keys. A
 * key missing from the input leaves its field at the default of 0.0, 0 or false.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import java.io.Serializable;

/**
 * 折扣信息
 */

public class BRSubmitBrokerageBean implements Serializable{
    /**
     * Money amounts are binary floats, so a value such as 0.1 is held only approximately. Display
     * code must round before showing it.
     */
    private float privateBrokerage;
    private float publicBrokerage;
    /**
     * The allow-prefixed fields pair with the unprefixed ones. The class stores both as given and
     * enforces no relation between them.
     */
    private float allowPrivateBrokerage;
    private float allowPublicBrokerage;
    private float taxCost;
    /**
     * A bare int code; this class defines no meaning for its values.
     */
    private int ruleType;
    private boolean auditStatus;

    private boolean open;
    private boolean gt2W;
    private boolean withdraw;

    /**
     * The boolean accessors use the is prefix. Reflection-based bean tools therefore see
     * properties named withdraw, gt2W, open and auditStatus.
     */
    public boolean isWithdraw() {
        return withdraw;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }

    public boolean isGt2W() {
        return gt2W;
    }

    public void setGt2W(boolean gt2W) {
        this.gt2W = gt2W;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public float getPrivateBrokerage() {
        return privateBrokerage;
    }

    public void setPrivateBrokerage(float privateBrokerage) {
        this.privateBrokerage = privateBrokerage;
    }

    public float getPublicBrokerage() {
        return publicBrokerage;
    }

    public void setPublicBrokerage(float publicBrokerage) {
        this.publicBrokerage = publicBrokerage;
    }

    public float getAllowPrivateBrokerage() {
        return allowPrivateBrokerage;
    }

    public void setAllowPrivateBrokerage(float allowPrivateBrokerage) {
        this.allowPrivateBrokerage = allowPrivateBrokerage;
    }

    public float getAllowPublicBrokerage() {
        return allowPublicBrokerage;
    }

    public void setAllowPublicBrokerage(float allowPublicBrokerage) {
        this.allowPublicBrokerage = allowPublicBrokerage;
    }

    public float getTaxCost() {
        return taxCost;
    }

    public void setTaxCost(float taxCost) {
        this.taxCost = taxCost;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public boolean isAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(boolean auditStatus) {
        this.auditStatus = auditStatus;
    }
}
