/*
 * Models one product line in an order or after-sale service, which may be a single item, a
 * combination or a virtual item, as skuCombineType indicates. It nests LGChildSkuDetailBean lists
 * for the bought SKUs, for gifts and for lines returned when adding products, and it also stores
 * the service id and service type that the line belongs to. Every member is a plain accessor, so
 * all consistency between quantities, prices and lists rests with whoever fills it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * LGOrderSkuDetailBean:订单商品详情信息（商品）
 */
public class LGOrderSkuDetailBean implements Serializable {
    private String skuId;//商品ID  1.虚拟商品:可对应为虚拟商品id，套装为套装id，实体商品为skuId
    private String skuName;//商品名称   1.虚拟商品:可对应为虚拟商品名字
    private String mainImg;//商品主图  1.虚拟商品:可对应为虚拟商品主图
    private String specValues;//商品规格名   1.虚拟商品:可对应为虚拟商品规格
    /**
     * quantity and orderQuantity are stored separately and never reconciled here; one can differ
     * from the other.
     */
    private int quantity;//商品数量
    /**
     * realPayPrice is kept apart from salePrice, so a refund display can use the amount actually
     * paid rather than the list price.
     */
    private float realPayPrice; //实付金额
    private int serviceSkuStatus; //（1 正常 2 退款 状态）
    private float salePrice;//售价  1.虚拟商品:可对应为虚拟商品价格
    /**
     * The three child lists have no initializer and are null until set; each getter returns the
     * stored list itself, not a copy.
     */
    private ArrayList<LGChildSkuDetailBean> skuDetails;//购买的sku商品
    /**
     * The codes in the comment are not validated, so an unknown value is stored unchanged.
     */
    private int skuCombineType;//skuCombineType 1 组合商品  0：单品 2:虚拟商品
    private ArrayList<LGChildSkuDetailBean> gifySkuDetails;//购买的赠品列表
    private ArrayList<LGChildSkuDetailBean> serviceSkuDetail;//添加商品时候返回的列表
    private int orderQuantity;//订单商品数量
    /**
     * serviceId and serviceType repeat values the detail bean also holds, letting a single line be
     * handled apart from its parent record.
     */
    private String serviceId; //售后id
    private int serviceType;//申请类型
    private int virtualProductCategory; //卡券品类

    public float getRealPayPrice() {
        return realPayPrice;
    }

    public void setRealPayPrice(float realPayPrice) {
        this.realPayPrice = realPayPrice;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getServiceSkuStatus() {
        return serviceSkuStatus;
    }

    public void setServiceSkuStatus(int serviceSkuStatus) {
        this.serviceSkuStatus = serviceSkuStatus;
    }

    public String getSpecValues() {
        return specValues;
    }

    public void setSpecValues(String specValues) {
        this.specValues = specValues;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public ArrayList<LGChildSkuDetailBean> getSkuDetails() {
        return skuDetails;
    }

    public void setSkuDetails(ArrayList<LGChildSkuDetailBean> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public int getSkuCombineType() {
        return skuCombineType;
    }

    public void setSkuCombineType(int skuCombineType) {
        this.skuCombineType = skuCombineType;
    }

    public int getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(int orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public int getVirtualProductCategory() {
        return virtualProductCategory;
    }

    public void setVirtualProductCategory(int virtualProductCategory) {
        this.virtualProductCategory = virtualProductCategory;
    }

    public ArrayList<LGChildSkuDetailBean> getServiceSkuDetail() {
        return serviceSkuDetail;
    }

    public void setServiceSkuDetail(ArrayList<LGChildSkuDetailBean> serviceSkuDetail) {
        this.serviceSkuDetail = serviceSkuDetail;
    }

    /**
     * Accessor names follow the gifySkuDetails field spelling, so any Gson mapping uses the key
     * gifySkuDetails.
     */
    public ArrayList<LGChildSkuDetailBean> getGifySkuDetails() {
        return gifySkuDetails;
    }

    public void setGifySkuDetails(ArrayList<LGChildSkuDetailBean> gifySkuDetails) {
        this.gifySkuDetails = gifySkuDetails;
    }
}
