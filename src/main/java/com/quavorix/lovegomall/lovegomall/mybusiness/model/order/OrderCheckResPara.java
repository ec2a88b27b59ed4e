/*
 * Collects the parameters of an order check request: the order's source and payment choices, its
 * SKU lines, the amounts and deductions applied, brokerage values and an optional pickup store. It
 * only holds properties and performs no validation or calculation. The caller must therefore set
 * every value correctly before the object is used.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 模块: 订单
 * 描述: 核算确认的请求参数
 */
public class OrderCheckResPara implements Serializable {
    /**
     * Starts at 2 rather than 0, so a new instance carries that value unless setOrderSource
     * replaces it.
     */
    private int orderSource = 2;//订单来源
    /**
     * Int fields without an initializer stay 0 until set, which cannot be told apart from an
     * explicit 0.
     */
    private int paySource;
    private int orderType;//订单类型
    private int payType;// 支付方式
    private int isShoppingCar;// 1 来自购物车
    private int promiseNoBack; //是否免费调换货

    //收货地址 id
    private String consignAddressId;

    /**
     * Null until setSkuList is called. The setter keeps the caller's list, so later changes to
     * that list show up here.
     */
    private List<OrderCheckSkuPara> skuList;

    /**
     * The three amounts are independent fields. Nothing here derives one from another, so
     * allAmount is not recomputed when disAmount or activityAmount changes.
     */
    private float allAmount;
    private float disAmount;//优惠券的金额
    private float activityAmount;//符合条件的活动商品的金额


    /**
     * These three are ints while the account values below are floats. Nothing in this class ties a
     * use field to an account balance.
     */
    private int userRedPacket;
    private int userPoint;
    private int userOil;

    private float accountPoint;   //账户积分
    private float accountOil;  //账户油卡
    private float accountRedpackage;  //账户红包

    /**
     * Null unless set. It holds a whole InviteAddressBean, whereas consignAddressId holds only an
     * id.
     */
    private InviteAddressBean storeDto; //上门自提是时 对应自提点地址

    /**
     * brokerageAmount and brokerage are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private float brokerageAmount;//佣金金额
    private float brokerageTax;//佣金的奖励税费
    private int brokerageType;//佣金类型
    private int userBrokerage;//使用的佣金
    private float brokerage;//佣金金额

    /**
     * Int-coded rule selector with no range check here.
     */
    private int ruleType;//规则
    /**
     * Elements are typed Object, so any element type is accepted and the caller decides what the
     * list contains.
     */
    private List<Object> oilDeductionAmountList;

    public int getIsShoppingCar() {
        return isShoppingCar;
    }

    public void setIsShoppingCar(int isShoppingCar) {
        this.isShoppingCar = isShoppingCar;
    }

    public String getConsignAddressId() {
        return consignAddressId;
    }

    public void setConsignAddressId(String consignAddressId) {
        this.consignAddressId = consignAddressId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPaySource() {
        return paySource;
    }

    public void setPaySource(int paySource) {
        this.paySource = paySource;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * Returns the stored list itself, so a caller can add or remove SKU lines in place.
     */
    public List<OrderCheckSkuPara> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<OrderCheckSkuPara> skuList) {
        this.skuList = skuList;
    }

    public int getPromiseNoBack() {
        return promiseNoBack;
    }

    public void setPromiseNoBack(int promiseNoBack) {
        this.promiseNoBack = promiseNoBack;
    }

    public float getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(float activityAmount) {
        this.activityAmount = activityAmount;
    }

    public float getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(float allAmount) {
        this.allAmount = allAmount;
    }

    public float getDisAmount() {
        return disAmount;
    }

    public void setDisAmount(float disAmount) {
        this.disAmount = disAmount;
    }

    public int getUserRedPacket() {
        return userRedPacket;
    }

    public void setUserRedPacket(int userRedPacket) {
        this.userRedPacket = userRedPacket;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    public int getUserOil() {
        return userOil;
    }

    public void setUserOil(int userOil) {
        this.userOil = userOil;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public InviteAddressBean getStoreDto() {
        return storeDto;
    }

    public void setStoreDto(InviteAddressBean storeDto) {
        this.storeDto = storeDto;
    }

    public float getAccountPoint() {
        return accountPoint;
    }

    public void setAccountPoint(float accountPoint) {
        this.accountPoint = accountPoint;
    }

    public float getAccountOil() {
        return accountOil;
    }

    public void setAccountOil(float accountOil) {
        this.accountOil = accountOil;
    }

    public float getAccountRedpackage() {
        return accountRedpackage;
    }

    public void setAccountRedpackage(float accountRedpackage) {
        this.accountRedpackage = accountRedpackage;
    }

    public float getBrokerageAmount() {
        return brokerageAmount;
    }

    public void setBrokerageAmount(float brokerageAmount) {
        this.brokerageAmount = brokerageAmount;
    }

    public float getBrokerageTax() {
        return brokerageTax;
    }

    public void setBrokerageTax(float brokerageTax) {
        this.brokerageTax = brokerageTax;
    }

    public int getBrokerageType() {
        return brokerageType;
    }

    public void setBrokerageType(int brokerageType) {
        this.brokerageType = brokerageType;
    }

    public int getUserBrokerage() {
        return userBrokerage;
    }

    public void setUserBrokerage(int userBrokerage) {
        this.userBrokerage = userBrokerage;
    }

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Object> getOilDeductionAmountList() {
        return oilDeductionAmountList;
    }

    public void setOilDeductionAmountList(List<Object> oilDeductionAmountList) {
        this.oilDeductionAmountList = oilDeductionAmountList;
    }
}
