/*
 * Models one SKU line inside an order item, either a physical product or a virtual card or
 * voucher. Besides plain accessors it has a constructor that copies id, promotion type, price,
 * selected count and face value from an LGVirtualCardVoucher, leaving all other fields at their
 * defaults. The write-off counters and limits are stored as given, and nothing in this class
 * relates them to quantity or to each other.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGVirtualCardVoucher;

import java.io.Serializable;

/**
 * LGChildSkuDetailBean:订单商品详情信息（商品）
 */
public class LGChildSkuDetailBean implements Serializable {
    private String skuId;//商品ID 1.虚拟商品： 卡券id/虚拟商品id
    private String skuName;//商品名称  1.虚拟商品：卡券名/虚拟商品名
    private String mainImg;//商品主图  1.产品主图/卡券的图/虚拟商品的图
    private String specValues;//商品规格名
    private int quantity;//商品数量
    private int isGift;//是否为赠品 1是\0不是
    private int preferentialType;//优惠类型
    private float salePrice;//售价
    /**
     * Gson maps this field to the JSON key "voucherValue", not "marketPrice", so data naming the
     * key marketPrice would leave it at 0, and serializing writes it back under voucherValue.
     */
    @SerializedName("voucherValue")
    private float marketPrice;//商品原价--1.虚拟商品：市场价/面值
    /**
     * The int fields from here to the end have no initializer and start at 0, so an absent value
     * cannot be told apart from a real 0.
     */
    private int hasInventoryType;
    private int writeOff;//已核销
    private int unwriteOff;//未核销
    private int invalid;//失效
    private String id;//id
    private int skuMaxCount;//商品限购数量
    private int aftersalesStatus;
    private int bugNumber;
    private int serviceQuantity;


    /**
     * Declaring the voucher constructor removes Java's implicit no-argument constructor, so this
     * empty one is what keeps plain new LGChildSkuDetailBean() available.
     */
    public LGChildSkuDetailBean() {
    }

    /**
     * Builds a line from a selected virtual card. A null voucher returns at once and leaves every
     * field at its default. For example, a voucher priced 9.9 with face value 10 and 2 selected
     * gives salePrice 9.9, marketPrice 10 and quantity 2, while skuName, mainImg and specValues
     * stay null.
     */
    public LGChildSkuDetailBean(LGVirtualCardVoucher virtualCardVoucher) {
        if (virtualCardVoucher == null) {
            return;
        }
        this.skuId = virtualCardVoucher.getVirCardId();
        // The activity bean is optional; without it preferentialType stays 0 rather than throwing
        // a NullPointerException.
        if (virtualCardVoucher.getProductActBean() != null) {
            this.preferentialType = virtualCardVoucher.getProductActBean().getActivityType();
        }
        this.salePrice = virtualCardVoucher.getVirCardPrice();
        this.quantity = virtualCardVoucher.getSelectedNum();
        // The voucher's face value goes into marketPrice, which is the field tied to the
        // voucherValue key above.
        this.marketPrice = virtualCardVoucher.getVirCardValue();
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

    public String getSpecValues() {
        return specValues;
    }

    public void setSpecValues(String specValues) {
        this.specValues = specValues;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public int getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(int preferentialType) {
        this.preferentialType = preferentialType;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getHasInventoryType() {
        return hasInventoryType;
    }

    public void setHasInventoryType(int hasInventoryType) {
        this.hasInventoryType = hasInventoryType;
    }

    public int getWriteOff() {
        return writeOff;
    }

    public void setWriteOff(int writeOff) {
        this.writeOff = writeOff;
    }

    public int getUnwriteOff() {
        return unwriteOff;
    }

    public void setUnwriteOff(int unwriteOff) {
        this.unwriteOff = unwriteOff;
    }

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSkuMaxCount() {
        return skuMaxCount;
    }

    public void setSkuMaxCount(int skuMaxCount) {
        this.skuMaxCount = skuMaxCount;
    }

    public int getAftersalesStatus() {
        return aftersalesStatus;
    }

    public void setAftersalesStatus(int aftersalesStatus) {
        this.aftersalesStatus = aftersalesStatus;
    }

    public int getBugNumber() {
        return bugNumber;
    }

    public void setBugNumber(int bugNumber) {
        this.bugNumber = bugNumber;
    }

    public int getServiceQuantity() {
        return serviceQuantity;
    }

    public void setServiceQuantity(int serviceQuantity) {
        this.serviceQuantity = serviceQuantity;
    }
}
