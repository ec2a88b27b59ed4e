/*
 * Carries the deduction quote returned by BRSubmitModel.cutDownDiscount. It holds a total amount,
 * plus three fields each for red packets, oil and points: an availability flag, an allowed
 * deduction and a needed deduction. It also holds an optional nested BRSubmitBrokerageBean. It is
 * a plain value holder that neither validates nor relates the amounts.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import java.io.Serializable;

/*
获取磐石结算接口请求的抵扣信息
 */

public class LGBRSubmBalanceData implements Serializable{

    private float totalAmount;
    /**
     * The availability flags are ints, not booleans. This class assigns no meaning to particular
     * values.
     */
    private int isRedPackage;
    private int isOil;
    private int isPoint;
    /**
     * Defaults to false. Its getter is named isIsopen because the field name already begins with
     * "is".
     */
    private boolean isopen;
    /**
     * Each resource has an allowDeduct and a needDeduct amount. Both are stored as received, with
     * no check that one stays within the other.
     */
    private float allowDeductRedPackage;
    private float needDeductRedPackage;
    private float allowDeductOil;
    private float needDeductOil;
    private float allowDeductPoint;
    private float needDeductPoint;
    /**
     * Null when the response has no brokerage block. Callers must check before reading brokerage
     * figures.
     */
    private BRSubmitBrokerageBean brokerageDeductBO;

    public float getNeedDeductRedPackage() {
        return needDeductRedPackage;
    }

    public void setNeedDeductRedPackage(float needDeductRedPackage) {
        this.needDeductRedPackage = needDeductRedPackage;
    }

    public float getAllowDeductRedPackage() {
        return allowDeductRedPackage;
    }

    public void setAllowDeductRedPackage(float allowDeductRedPackage) {
        this.allowDeductRedPackage = allowDeductRedPackage;
    }

    public float getNeedDeductOil() {
        return needDeductOil;
    }

    public void setNeedDeductOil(float needDeductOil) {
        this.needDeductOil = needDeductOil;
    }

    public float getAllowDeductOil() {
        return allowDeductOil;
    }

    public void setAllowDeductOil(float allowDeductOil) {
        this.allowDeductOil = allowDeductOil;
    }

    public float getNeedDeductPoint() {
        return needDeductPoint;
    }

    public void setNeedDeductPoint(float needDeductPoint) {
        this.needDeductPoint = needDeductPoint;
    }

    public float getAllowDeductPoint() {
        return allowDeductPoint;
    }

    public void setAllowDeductPoint(float allowDeductPoint) {
        this.allowDeductPoint = allowDeductPoint;
    }

    /**
     * Float like every amount here, so sums built from these fields carry float rounding.
     */
    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getIsRedPackage() {
        return isRedPackage;
    }

    public void setIsRedPackage(int isRedPackage) {
        this.isRedPackage = isRedPackage;
    }

    public int getIsOil() {
        return isOil;
    }

    public void setIsOil(int isOil) {
        this.isOil = isOil;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public boolean isIsopen() {
        return isopen;
    }

    public void setIsopen(boolean isopen) {
        this.isopen = isopen;
    }

    public BRSubmitBrokerageBean getBrokerageDeductBO() {
        return brokerageDeductBO;
    }

    public void setBrokerageDeductBO(BRSubmitBrokerageBean brokerageDeductBO) {
        this.brokerageDeductBO = brokerageDeductBO;
    }
}
