/*
 * Holds one gift SKU offered by an activity: the ids that tie it to an activity and a rule,
 * catalogue text, supplier, stock and give-away counters, prices and taxes, and a pool code. The
 * class has only fields with plain getters and setters. It does no checks and derives no values,
 * so each number is kept exactly as it was set. It implements Serializable, so instances can go
 * through Java object serialization.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before that change can no longer be
 * read back.
 */
public class ActiveGiftSkuBean implements Serializable {
    /**id */
    private String id;
    /**活动信息id */
    private String activityInfoId;
    /**活动规则id */
    private String activityRuleId;
    /**商品sku主键id */
    private String skuId;
    /**sku编码 */
    private String skuCode;
    /**spu编码 */
    private String spuCode;
    /**sku的名称 */
    private String skuName;
    /**sku规格名称 */
    private String specsValues;
    /**商品主图 */
    private String mainImg;
    /**一级商品分类名称 */
    private String oneCategoryName;
    /**二级商品分类名称 */
    private String twoCategoryName;
    /**三级商品分类名称 */
    private String threeCategoryName;
    /**SPU的类型 */
    private int skuType;
    /**供应商Id */
    private String supplierId;
    /**供应商名称 */
    private String supplierName;
    /**库存 */
    private int inventoryNum;
    /**活动应送数量 */
    private int activityNum;
    /**活动已送数量 */
    private int activityUsNum;
    /**活动参加价格 */
    private float activityPrice;
    /**商城售价 */
    private float salePrice;
    /**赠品数量 */
    private int giftNum;
    /**成本价 */
    private float costPrice;
    /**采购税 */
    private float inputTax;
    /**销项税 */
    private float outputTax;
    /**经营成本 */
    private float operatingCosts;
    /**红包 */
    private int redPackage;
    /**赠送油分 */
    private int sendOilPoint;
    /**池子编码 */
    private String poolCode;
    /**
     * Has no description; like every int field here it is 0 until set, and nothing in the class
     * reads or changes it.
     */
    private int selectNum;
    /**
     * Plain int with no range check; the class gives its values no meaning of its own.
     */
    private int status;

    public String getId() {
        return id;
    }

    /**
     * Like every String setter here, this stores the reference it is given, null included, with no
     * trimming or format check.
     */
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

    public String getOneCategoryName() {
        return oneCategoryName;
    }

    public void setOneCategoryName(String oneCategoryName) {
        this.oneCategoryName = oneCategoryName;
    }

    public String getTwoCategoryName() {
        return twoCategoryName;
    }

    public void setTwoCategoryName(String twoCategoryName) {
        this.twoCategoryName = twoCategoryName;
    }

    public String getThreeCategoryName() {
        return threeCategoryName;
    }

    public void setThreeCategoryName(String threeCategoryName) {
        this.threeCategoryName = threeCategoryName;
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

    /**
     * The value can be any int, including a negative one; the class does not compare stock with
     * activityNum or giftNum.
     */
    public int getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(int inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public int getActivityNum() {
        return activityNum;
    }

    /**
     * Nothing ties this total to activityUsNum, so a given count above the total is stored without
     * complaint; any remaining count must be worked out by the caller.
     */
    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public int getActivityUsNum() {
        return activityUsNum;
    }

    public void setActivityUsNum(int activityUsNum) {
        this.activityUsNum = activityUsNum;
    }

    /**
     * All prices, taxes and costs here are float, so decimal amounts are held approximately; for
     * example 0.1f added three times is not exactly 0.3f, and amounts should be rounded before
     * they are shown or compared.
     */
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

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public float getCostPrice() {
        return costPrice;
    }

    /**
     * Cost, the two taxes and operating costs are stored side by side, and no margin or after-tax
     * figure is derived from them here.
     */
    public void setCostPrice(float costPrice) {
        this.costPrice = costPrice;
    }

    public float getInputTax() {
        return inputTax;
    }

    public void setInputTax(float inputTax) {
        this.inputTax = inputTax;
    }

    public float getOutputTax() {
        return outputTax;
    }

    public void setOutputTax(float outputTax) {
        this.outputTax = outputTax;
    }

    public float getOperatingCosts() {
        return operatingCosts;
    }

    public void setOperatingCosts(float operatingCosts) {
        this.operatingCosts = operatingCosts;
    }

    public int getRedPackage() {
        return redPackage;
    }

    public void setRedPackage(int redPackage) {
        this.redPackage = redPackage;
    }

    public int getSendOilPoint() {
        return sendOilPoint;
    }

    public void setSendOilPoint(int sendOilPoint) {
        this.sendOilPoint = sendOilPoint;
    }

    public String getPoolCode() {
        return poolCode;
    }

    public void setPoolCode(String poolCode) {
        this.poolCode = poolCode;
    }

    /**
     * Starts at 0 and is only changed through this setter pair, so a caller that counts selections
     * must store the new count back here itself.
     */
    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
