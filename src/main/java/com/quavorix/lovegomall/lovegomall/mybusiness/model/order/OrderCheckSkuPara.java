/*
 * Describes one SKU line inside an order check or confirmation request: the SKU and warehouse,
 * quantity, buyer message, exchange amount, and any activity, gift or postal data attached. Gson
 * annotations fix the JSON keys, and two of them differ from the Java field names.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.PostalActivityBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;

import java.io.Serializable;
import java.util.List;

/**
 * 模块: 订单
 * 描述: 订单确认或者核算的商品填充
 */
public class OrderCheckSkuPara implements Serializable {
    /**
     * The JSON key is id, not skuId, so code reading the raw JSON must look for id.
     */
    @SerializedName("id")
    private String skuId;
    /**
     * inventoryId is written and read under warehouseId, the same key LGOrderWareHouseDemo uses
     * for its own warehouseId field.
     */
    @SerializedName("warehouseId")
    private String inventoryId;//仓位对应的id
    /**
     * Quantity for this line. No lower bound is enforced, so 0 or a negative value is stored as
     * given.
     */
    @SerializedName("skuNum")
    private int skuNum;
    @SerializedName("buyMessage")
    private String buyMessage;
    private float exchangeAmount;//使用的兑换券对应的金额

    @SerializedName("activityInfoDto")
    private LGProductActBean skuActivityBean;

    /**
     * Null when no gifts are attached. The key giftSkuDtos matches the one LGOrderWareHouseDemo
     * uses.
     */
    @SerializedName("giftSkuDtos")
    private List<LGProductBean> giftSkuList;

    private String userCutId;
    /**
     * postalactivityDto keeps its lowercase a. Changing that spelling stops this field from
     * binding to that JSON key.
     */
    @SerializedName("postalactivityDto")
    private PostalActivityBean postalActivityBean;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public String getBuyMessage() {
        return buyMessage;
    }

    public void setBuyMessage(String buyMessage) {
        this.buyMessage = buyMessage;
    }

    public float getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(float exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public LGProductActBean getSkuActivityBean() {
        return skuActivityBean;
    }

    public void setSkuActivityBean(LGProductActBean skuActivityBean) {
        this.skuActivityBean = skuActivityBean;
    }

    public List<LGProductBean> getGiftSkuList() {
        return giftSkuList;
    }

    public void setGiftSkuList(List<LGProductBean> giftSkuList) {
        this.giftSkuList = giftSkuList;
    }

    public String getUserCutId() {
        return userCutId;
    }

    public void setUserCutId(String userCutId) {
        this.userCutId = userCutId;
    }

    public PostalActivityBean getPostalActivityBean() {
        return postalActivityBean;
    }

    public void setPostalActivityBean(PostalActivityBean postalActivityBean) {
        this.postalActivityBean = postalActivityBean;
    }
}
