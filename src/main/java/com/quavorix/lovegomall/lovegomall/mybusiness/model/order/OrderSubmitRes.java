/*
 * Holds the server's reply to an order submission and turns its order numbers into the forms
 * callers need. The single orderNO and the orderNos list overlap. getOrderNos and getOrderNoList
 * both fill a null or empty list from orderNO, so after either call the list is never null and
 * holds orderNO when no list came back. getOrderListBySplit reads the list as it is, with no such
 * fallback, so calling one of the two list getters first can change its result.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderSubmitRes implements Serializable {

    private String isActivityPrice;
    private String orderNO;
    private List<String> orderNos;
    private String orderId;
    private String orderIds;
    private float orderAmount;

    private int orderType;
    private long orderExpirationTime; //订单支付过期时间

    private String payWeiXinUrl;  //获取微信支付返回链接

    private String orderPayDescription; //支付完成返回的描述

    private String orderPayProDes; //购买的产品描述

    private String orderProName;//购买返回的产品名称

    private String userCutId;   // 拼团时的userCutId


    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    /**
     * Returns the order numbers as a JSON array string built by Gson. For example, orderNO "A1"
     * with no list gives ["A1"]. With neither set it gives [] and leaves an empty list stored in
     * the field.
     */
    public String getOrderNos() {
        if ((orderNos == null || orderNos.size() == 0) && !TextUtils.isEmpty(orderNO)) {
            orderNos = new ArrayList<>();
            orderNos.add(orderNO);
        }

        if (orderNos == null) {
            orderNos = new ArrayList<>();
        }
        return new Gson().toJson(orderNos);
    }

    /**
     * Uses the same fallback as getOrderNos but returns the stored list itself, so changes the
     * caller makes to it show up in later calls.
     */
    public List<String> getOrderNoList() {
        if ((orderNos == null || orderNos.size() == 0) && !TextUtils.isEmpty(orderNO)) {
            orderNos = new ArrayList<>();
            orderNos.add(orderNO);
        }

        if (orderNos == null) {
            orderNos = new ArrayList<>();
        }
        return orderNos;
    }

    /**
     * Joins the list with commas and no trailing comma, so ["A1","B2"] gives "A1,B2". A null or
     * empty list gives an empty string even when orderNO is set.
     */
    public String getOrderListBySplit() {
        String result = "";

        if (orderNos == null || orderNos.size() == 0) {
            return result;
        }
        for (int i = 0; i < orderNos.size(); i++) {
            if (i == orderNos.size() - 1) {
                result += orderNos.get(i);
            } else {
                result += orderNos.get(i) + ",";
            }
        }
        return result;

    }

    /**
     * Replaces the list; passing null or an empty list lets the two list getters fall back to
     * orderNO again.
     */
    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getOrderExpirationTime() {
        return orderExpirationTime;
    }

    public void setOrderExpirationTime(long orderExpirationTime) {
        this.orderExpirationTime = orderExpirationTime;
    }

    public String getPayWeiXinUrl() {
        return payWeiXinUrl;
    }

    public void setPayWeiXinUrl(String payWeiXinUrl) {
        this.payWeiXinUrl = payWeiXinUrl;
    }

    public String getOrderProName() {
        return orderProName;
    }

    public void setOrderProName(String orderProName) {
        this.orderProName = orderProName;
    }

    public String getOrderPayDescription() {
        return orderPayDescription;
    }

    public void setOrderPayDescription(String orderPayDescription) {
        this.orderPayDescription = orderPayDescription;
    }

    public String getOrderPayProDes() {
        return orderPayProDes;
    }

    public void setOrderPayProDes(String orderPayProDes) {
        this.orderPayProDes = orderPayProDes;
    }

    public String getIsActivityPrice() {
        return isActivityPrice;
    }

    public void setIsActivityPrice(String isActivityPrice) {
        this.isActivityPrice = isActivityPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getUserCutId() {
        return userCutId;
    }

    public void setUserCutId(String userCutId) {
        this.userCutId = userCutId;
    }
}
