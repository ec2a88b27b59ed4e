/*
 * Serializable record of one voucher order: id, order number, redemption code, a list of SKU
 * entries, a status code, a pay time and a total voucher count. Every accessor stores or returns
 * the value directly.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import java.io.Serializable;
import java.util.ArrayList;

public class LGMyVoucherData implements Serializable {
    private String id;
    private String orderNo; //订单号
    private String redeemCode;    //核销码
    /**
     * The getter hands out this same ArrayList, so a caller's changes alter this object; it is
     * null until set.
     */
    private ArrayList<LGMyVoucSkuData> rockOrderSkuDtos;
    /**
     * A numeric code whose meanings are not defined in this class; it reads 0 until set.
     */
    private int orderStatus;
    private long payTime;//付款时间 
    /**
     * Only stored and never computed, so it need not match the number of entries in the SKU list.
     */
    private int allVocherNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public ArrayList<LGMyVoucSkuData> getRockOrderSkuDtos() {
        return rockOrderSkuDtos;
    }

    public void setRockOrderSkuDtos(ArrayList<LGMyVoucSkuData> rockOrderSkuDtos) {
        this.rockOrderSkuDtos = rockOrderSkuDtos;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getAllVocherNum() {
        return allVocherNum;
    }

    public void setAllVocherNum(int allVocherNum) {
        this.allVocherNum = allVocherNum;
    }
}
