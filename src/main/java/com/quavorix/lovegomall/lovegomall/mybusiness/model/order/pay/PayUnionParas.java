/*
 * Holds the fields of a UnionPay payment request: one or several order numbers, order type, amount
 * and description, with nothing beyond getters and setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay;

import java.io.Serializable;
import java.util.List;

/**
 * 银联支付请求参数(转为JSON后作为请求体发送)
 */

public class PayUnionParas implements Serializable {
    private String orderNo;          //单笔订单号
    /**
     * As with the single order number above, nothing ties the two fields together, and callers
     * decide which one to fill.
     */
    private List<String> orderNos;   //多笔订单号
    private String orderType;
    /**
     * Kept as a string, so any formatting of the amount is done by the caller before it is set.
     */
    private String payAmount;
    private String orderDesc;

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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
}
