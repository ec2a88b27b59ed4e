/*
 * Holds the detail of an after-sale order as plain fields with getters and setters: int service
 * and order state codes, float amounts for the order, points and oil, the order's SKU lines, and
 * further int and String values such as skuMaxCount and externalPlatform. Fields left unset keep
 * Java defaults: 0 for ints and floats, null for the strings and the list. Being Serializable, it
 * can be written only when orderSkus is null or holds serializable elements.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

public class LGAfterSaleDetailBean implements Serializable {

    private int serviceType;
    private int orderState;
    private float serviceOrderAmount;
    private float returnPoint;
    private float returnOil;
    /**
     * orderSkus is stored and returned by reference, so changes made through the list from
     * getOrderSkus affect this bean.
     */
    private ArrayList<LGOrderSkuDetailBean> orderSkus;

    /**
     * skuMaxCount is only stored; nothing here compares it with the size of orderSkus.
     */
    private int skuMaxCount;
    private int goodsStatus;
    private int serviceReason;
    /**
     * returnAmountTip is kept as text, separate from the float amounts above.
     */
    private String returnAmountTip;
    private int serviceStatus;
    private int successExchange;
    /**
     * externalPlatform is a String and orderType an int; neither is checked here.
     */
    private String externalPlatform;
    private int orderType;


    public ArrayList<LGOrderSkuDetailBean> getOrderSkus() {
        return orderSkus;
    }

    public void setOrderSkus(ArrayList<LGOrderSkuDetailBean> orderSkus) {
        this.orderSkus = orderSkus;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getSkuMaxCount() {
        return skuMaxCount;
    }

    public void setSkuMaxCount(int skuMaxCount) {
        this.skuMaxCount = skuMaxCount;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getServiceReason() {
        return serviceReason;
    }

    public void setServiceReason(int serviceReason) {
        this.serviceReason = serviceReason;
    }

    public String getReturnAmountTip() {
        return returnAmountTip;
    }
    public void setReturnAmountTip(String returnAmountTip) {
        this.returnAmountTip = returnAmountTip;
    }

    public float getServiceOrderAmount() {
        return serviceOrderAmount;
    }

    public void setServiceOrderAmount(float serviceOrderAmount) {
        this.serviceOrderAmount = serviceOrderAmount;
    }

    public float getReturnPoint() {
        return returnPoint;
    }

    public void setReturnPoint(float returnPoint) {
        this.returnPoint = returnPoint;
    }

    public float getReturnOil() {
        return returnOil;
    }

    public void setReturnOil(float returnOil) {
        this.returnOil = returnOil;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getSuccessExchange() {
        return successExchange;
    }

    public void setSuccessExchange(int successExchange) {
        this.successExchange = successExchange;
    }

    public String getExternalPlatform() {
        return externalPlatform;
    }

    public void setExternalPlatform(String externalPlatform) {
        this.externalPlatform = externalPlatform;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
