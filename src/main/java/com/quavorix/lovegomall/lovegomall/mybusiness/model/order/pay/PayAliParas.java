/*
 * Collects the fields of an Alipay payment request: payment type, one or several order numbers,
 * currency, amount, description, expiry and token. It has no logic. Callers set the fields, and
 * deciding whether orderNo or orderNos is filled is left to them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay;

import java.io.Serializable;
import java.util.List;

/**
 * 支付宝支付请求参数(转为JSON后作为请求体发送)
 */

public class PayAliParas implements Serializable {
    private String paymentType;
    private String orderNo;          //单笔订单号
    /**
     * The single and multiple order fields sit side by side, and nothing here stops both being set
     * or both left null.
     */
    private List<String> orderNos;   //多笔订单号
    private String currency;
    /**
     * The amount is a string, so the caller controls its formatting and no numeric check happens
     * here.
     */
    private String payAmount;
    private String orderDesc;
    /**
     * The expiry is also a string, and no format or range is enforced on it.
     */
    private String orderExpireTime;
    private String token;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<String> getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getOrderExpireTime() {
        return orderExpireTime;
    }

    public void setOrderExpireTime(String orderExpireTime) {
        this.orderExpireTime = orderExpireTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
