/*
 * Request body for the discount check that BRSubmitPresenter.cutDownDiscount fills and serializes
 * with Gson. Gson names JSON keys after the fields, so renaming a field changes what is sent. The
 * type is Serializable, and every field has a plain getter and setter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.bedrock.order;

import java.io.Serializable;

public class CutDownDisBeam implements Serializable{
    private float needDeductRedPackage;
    private float needDeductPoint;
    private float needDeductOil;

    /**
     * Filled from the constructor's skuTotalAmount parameter, so the parameter name and the JSON
     * key differ.
     */
    private float totalAmount;
    private int warehouseCount;

    /**
     * Filled from the presenter's totalBrokerageBalanceUsed argument.
     */
    private float needDeductBrokerage;
    /**
     * Filled unchanged from the presenter's balanceType argument.
     */
    private int brokerageDeductType;

    //needDeductRedPackage 使用红包金额
    //needDeductOil 使用油卡金额
    //needDeductPoint 使用积分金额
    //warehouseCount 子单个数


    public CutDownDisBeam(float needDeductRedPackage, float needDeductPoint, float needDeductOil, float skuTotalAmount, int warehouseCount,float needDeductBrokerage, int brokerageDeductType) {
        // The constructor is positional and most parameters are floats. Swapping the point and oil
        // arguments compiles but silently swaps the amounts sent.
        this.needDeductRedPackage = needDeductRedPackage;
        this.needDeductPoint = needDeductPoint;
        this.needDeductOil = needDeductOil;
        this.totalAmount = skuTotalAmount;
        this.warehouseCount = warehouseCount;
        this.needDeductBrokerage=needDeductBrokerage;
        this.brokerageDeductType=brokerageDeductType;
    }

    public float getNeedDeductRedPackage() {
        return needDeductRedPackage;
    }

    public void setNeedDeductRedPackage(float needDeductRedPackage) {
        this.needDeductRedPackage = needDeductRedPackage;
    }

    public float getNeedDeductOil() {
        return needDeductOil;
    }

    public void setNeedDeductOil(float needDeductOil) {
        this.needDeductOil = needDeductOil;
    }

    public float getNeedDeductPoint() {
        return needDeductPoint;
    }

    public void setNeedDeductPoint(float needDeductPoint) {
        this.needDeductPoint = needDeductPoint;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    /**
     * After construction, any setter changes the serialized request only if it runs before
     * Gson.toJson.
     */
    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getWarehouseCount() {
        return warehouseCount;
    }

    public void setWarehouseCount(int warehouseCount) {
        this.warehouseCount = warehouseCount;
    }

    public float getNeedDeductBrokerage() {
        return needDeductBrokerage;
    }

    public void setNeedDeductBrokerage(float needDeductBrokerage) {
        this.needDeductBrokerage = needDeductBrokerage;
    }

    public int getBrokerageDeductType() {
        return brokerageDeductType;
    }

    public void setBrokerageDeductType(int brokerageDeductType) {
        this.brokerageDeductType = brokerageDeductType;
    }
}
