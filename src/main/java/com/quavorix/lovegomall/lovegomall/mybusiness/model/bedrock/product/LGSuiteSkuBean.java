/*
 * Holds one SKU entry of an activity suite. It covers ids for the record, activity, rule, SKU and
 * SPU, plus display data, supplier, stock figures and several prices. Suite fields include the
 * combined-suite flag, the virtual suite SKU id, the suite activity id and the ticket value. With
 * no constructor of its own and only plain getters and setters, any field never set stays at its
 * Java default: null for Strings and 0 for numbers.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product;

import java.io.Serializable;

public class LGSuiteSkuBean implements Serializable {


    /**
     * Record id, separate from skuId below; nothing in this class links the two.
     */
    private String id;

    private String activityInfoId;

    private String activityRuleId;

    private String skuId;

    private String skuCode;

    private String spuCode;

    private String skuName;

    private String specsValues;

    private String mainImg;

    /**
     * Integer type code; this class defines no values for it, and it is 0 when unset.
     */
    private int skuType;

    private String supplierId;

    private String supplierName;

    /**
     * Stock appears twice, as the int inventoryNum and the String stock; neither is derived from
     * the other here, so each must be set on its own.
     */
    private int inventoryNum;

    private String stock;

    private int activityNum;

    /**
     * All six prices here (activityPrice, salePrice, costPrice, price, ticketValue, virSalePrice)
     * are floats with binary rounding, e.g. 19.9 is held only as a close approximation, so exact
     * equality between them is unreliable.
     */
    private float activityPrice;

    private float salePrice;

    /**
     * giftNum and maxNum are counts held as Strings, so callers must parse them and handle null
     * when unset.
     */
    private String giftNum;

    private float costPrice;

    private String maxNum;

    private String poolCode;

    private float price;

    /**
     * A flag by convention only: the setter accepts any int, so values other than 0 and 1 pass
     * through unchanged.
     */
    private int unitNum; //是否是组合套装  0非，1是

    private String virSkuId;   //虚拟商品套装的skuid

    /**
     * Suite activity id, separate from activityInfoId; nothing here ties the two together.
     */
    private String activitySuitId;

    private float ticketValue;

    private float virSalePrice; //虚拟销售价


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityInfoId() {
        return activityInfoId;
    }

    public void setActivityInfoId(String activityInfoId) {
        this.activityInfoId = activityInfoId;
    }

    public String getActivityRuleId() {
        return activityRuleId;
    }

    public void setActivityRuleId(String activityRuleId) {
        this.activityRuleId = activityRuleId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSpecsValues() {
        return specsValues;
    }

    public void setSpecsValues(String specsValues) {
        this.specsValues = specsValues;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(int inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public float getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
    }

    public String getVirSkuId() {
        return virSkuId;
    }

    public void setVirSkuId(String virSkuId) {
        this.virSkuId = virSkuId;
    }

    public String getActivitySuitId() {
        return activitySuitId;
    }

    public void setActivitySuitId(String activitySuitId) {
        this.activitySuitId = activitySuitId;
    }

    public float getTicketValue() {
        return ticketValue;
    }

    public void setTicketValue(float ticketValue) {
        this.ticketValue = ticketValue;
    }

    public float getVirSalePrice() {
        return virSalePrice;
    }

    public void setVirSalePrice(float virSalePrice) {
        this.virSalePrice = virSalePrice;
    }
}
