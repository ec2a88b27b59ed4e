/*
 * Holds one SKU line of an order with its warehouse, supplier, price, quantity, freight and
 * after-sale state as plain get/set properties, with no logic of its own. Gson fills it from JSON.
 * Three fields take fixed keys through @SerializedName, and the rest are matched by their field
 * names. It implements Serializable, so an instance and the nested lists and beans it references
 * can be passed whole through Java serialization, which works only if those nested types are
 * serializable too.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.PostalActivityBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LGOrderWareHouseDemo implements Serializable {

    /**
     * Unannotated fields such as this one bind to the JSON key spelled exactly like the field, so
     * renaming a field means it is no longer filled from the same key.
     */
    private String id;
    private String skuId;
    private String supplierId;

    private String orderId;
    private String skuName;
    private String mainImg;
    private String specsValues;

    /**
     * Numeric fields keep their Java default of 0 when their key is missing from the JSON, so a
     * missing price, quantity or freight reads as 0 rather than causing an error.
     */
    private float salePrice;
    private int quantity;
    private float freightAmount;
    private String warehouseId;
    private int skuCombineType;

    private String warehouseName;
    private String supplierName;
    private int aftersalesStatus;

    private int skuType;
    private float exchangeAmount;
    /**
     * OrderCheckSkuPara has a field with this same name, so both use the key userCutId.
     */
    private String userCutId;
    private int virtualProductCategory;

    /**
     * This stays null when the JSON has no orderSkuDetails key, so code that iterates it needs a
     * null check first. It is declared as ArrayList, so the getter and setter expose that concrete
     * type.
     */
    private ArrayList<LGChildSkuDetailBean> orderSkuDetails;

    /**
     * Bound to giftSkuDtos, the same key OrderCheckSkuPara uses for its gift list, so both classes
     * read and write gift lists in the same JSON shape.
     */
    @SerializedName("giftSkuDtos")
    private List<LGProductBean> giftSkuBeanList;

    /**
     * Bound to activityInfoDto, the key OrderCheckSkuPara also uses for its activity bean.
     */
    @SerializedName("activityInfoDto")
    private LGProductActBean productActBean;

    /**
     * The key is postalactivityDto with a lowercase a. It must match that spelling exactly, and it
     * is the same key OrderCheckSkuPara uses.
     */
    @SerializedName("postalactivityDto")
    private PostalActivityBean postalActivityBean;

    private String activityId;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getAftersalesStatus() {
        return aftersalesStatus;
    }

    public void setAftersalesStatus(int aftersalesStatus) {
        this.aftersalesStatus = aftersalesStatus;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public float getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public int getSkuCombineType() {
        return skuCombineType;
    }

    public void setSkuCombineType(int skuCombineType) {
        this.skuCombineType = skuCombineType;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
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

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is visible
     * through this bean.
     */
    public ArrayList<LGChildSkuDetailBean> getOrderSkuDetails() {
        return orderSkuDetails;
    }

    public void setOrderSkuDetails(ArrayList<LGChildSkuDetailBean> orderSkuDetails) {
        this.orderSkuDetails = orderSkuDetails;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public float getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(float exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public LGProductActBean getProductActBean() {
        return productActBean;
    }

    public void setProductActBean(LGProductActBean productActBean) {
        this.productActBean = productActBean;
    }

    public List<LGProductBean> getGiftSkuBeanList() {
        return giftSkuBeanList;
    }

    public void setGiftSkuBeanList(List<LGProductBean> giftSkuBeanList) {
        this.giftSkuBeanList = giftSkuBeanList;
    }

    public PostalActivityBean getPostalActivityBean() {
        return postalActivityBean;
    }

    public void setPostalActivityBean(PostalActivityBean postalActivityBean) {
        this.postalActivityBean = postalActivityBean;
    }

    public int getVirtualProductCategory() {
        return virtualProductCategory;
    }

    public void setVirtualProductCategory(int virtualProductCategory) {
        this.virtualProductCategory = virtualProductCategory;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getUserCutId() {
        return userCutId;
    }

    public void setUserCutId(String userCutId) {
        this.userCutId = userCutId;
    }
}
