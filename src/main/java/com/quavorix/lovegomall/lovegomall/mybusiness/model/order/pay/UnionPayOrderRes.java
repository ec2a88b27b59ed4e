/*
 * Holds a payment status query result: the order number and a numeric status. An unset status
 * reads as 0, which is not the paid value.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay;

import java.io.Serializable;

/**
 * 订单支付状态查询结果
 */

public class UnionPayOrderRes implements Serializable {
    private String orderNo;
    private int payStatus;  // 1 表示支付完成

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
