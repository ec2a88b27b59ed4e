/*
 * Carries one coupon line of a voucher SKU: SKU id, face value, number issued, validity window and
 * how many remain usable. Fields are stored and returned with no checks between them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import java.io.Serializable;

/**
 * One coupon of a voucher SKU: face value, count, validity and how many are still unused.
 */
public class LGMyVouchCouponBean implements Serializable {
    private String skuId;
    /**
     * Held as a float, so a value such as 0.1 is not stored exactly and should be formatted before
     * display rather than printed raw.
     */
    private float voucherValue;   //面额
    private int quantity;         //张数
    /**
     * Start and end are plain longs, and nothing here checks that start comes before end.
     */
    private long startTime;       //有效期开始
    private long endTime;         //有效期结束
    private int unwriteOff;       //未核销(可使用)张数

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public float getVoucherValue() {
        return voucherValue;
    }

    public void setVoucherValue(float voucherValue) {
        this.voucherValue = voucherValue;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getUnwriteOff() {
        return unwriteOff;
    }

    public void setUnwriteOff(int unwriteOff) {
        this.unwriteOff = unwriteOff;
    }
}
