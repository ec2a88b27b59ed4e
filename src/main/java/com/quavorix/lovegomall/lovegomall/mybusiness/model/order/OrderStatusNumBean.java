/*
 * Holds per-status order counts read from the keys waitPay, waitDeliver, waitReceipt and
 * cusService. There are only getters, so values come solely from reflective deserialization, and a
 * key missing from the JSON leaves its count at 0.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.annotations.SerializedName;

public class OrderStatusNumBean {

    @SerializedName("waitPay")
    private int orderWaitPayNum;

    @SerializedName("waitDeliver")
    private int orderWaitSendNum;

    @SerializedName("waitReceipt")
    private int orderWaitReceipt;

    @SerializedName("cusService")
    private int orderSaleServiceNum;

    public int getOrderWaitPayNum() {
        return orderWaitPayNum;
    }

    public int getOrderWaitSendNum() {
        return orderWaitSendNum;
    }

    public int getOrderWaitReceipt() {
        return orderWaitReceipt;
    }

    public int getOrderSaleServiceNum() {
        return orderSaleServiceNum;
    }
}
