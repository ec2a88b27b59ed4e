/*
 * Describes one order as a list entry: ids, status and type codes, item count, amounts, a bargain
 * flag and its SKUs. It only stores and returns values. The status codes jump from 5 to 11 and
 * then to 21 through 24, so a range check such as orderStatus > 5 also takes in cancelled and
 * after-sale states.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可申请售后的订单列表中的一项：订单及其商品
 */
public class LGAfterSaleListItemBean implements Serializable {
    private String orderId;
    private String orderNo;//订单编号
    //订单状态：1待付款 2待发货 3待收货 4交易成功 5待使用 11订单已取消 21申请退款中 22售后进行中 23交易关闭 24交易完成
    private int orderStatus;
    /**
     * Type 7 is the one case named as hiding freight, but freightAmount is stored whatever the
     * type.
     */
    private int orderType;//订单类型，7 不显示运费
    private int count;//商品数量
    /**
     * Both amounts are floats, so adding them can show rounding error. For example, 0.1f + 0.2f is
     * not exactly 0.3.
     */
    private float realpayAmount;//实付金额
    private float freightAmount;//运费
    /**
     * Kept as an int rather than a boolean, and the values it may take are not fixed here.
     */
    private int cutState;//是否砍价
    /**
     * Null until set. The getter returns the list itself rather than a copy.
     */
    private ArrayList<LGOrderSkuDetailBean> orderSkus;//订单商品

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getRealpayAmount() {
        return realpayAmount;
    }

    public void setRealpayAmount(float realpayAmount) {
        this.realpayAmount = realpayAmount;
    }

    public float getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
    }

    public int getCutState() {
        return cutState;
    }

    public void setCutState(int cutState) {
        this.cutState = cutState;
    }

    public ArrayList<LGOrderSkuDetailBean> getOrderSkus() {
        return orderSkus;
    }

    public void setOrderSkus(ArrayList<LGOrderSkuDetailBean> orderSkus) {
        this.orderSkus = orderSkus;
    }
}
