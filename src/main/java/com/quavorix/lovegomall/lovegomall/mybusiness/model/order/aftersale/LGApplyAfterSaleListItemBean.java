/*
 * Describes one after-sale service entry: its service id, the order number, order and service
 * status codes, and the SKUs under service. The order status uses the same code set as
 * LGAfterSaleListItemBean. Values are only stored and returned, and nothing here links the order
 * state to the service state.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 售后服务单列表中的一项：服务单、所属订单及售后商品
 */
public class LGApplyAfterSaleListItemBean implements Serializable {
    private String serviceId;//售后id
    private String orderNo;//订单编号
    //订单状态：1待付款 2待发货 3待收货 4交易成功 5待使用 11订单已取消 21申请退款中 22售后进行中 23交易关闭 24交易完成
    private int orderStatus;
    /**
     * Stored as a bare int, and nothing here checks that it lies within the listed range.
     */
    private int serviceStatus;//售后状态 1 填写申请 ... 17 售后待发货
    private int orderType;//订单类型
    /**
     * Null until set. The getter returns the list itself, so a caller that sorts or filters it
     * changes this bean.
     */
    private ArrayList<LGOrderSkuDetailBean> serviceSkus;//售后商品

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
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

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public ArrayList<LGOrderSkuDetailBean> getServiceSkus() {
        return serviceSkus;
    }

    public void setServiceSkus(ArrayList<LGOrderSkuDetailBean> serviceSkus) {
        this.serviceSkus = serviceSkus;
    }
}
