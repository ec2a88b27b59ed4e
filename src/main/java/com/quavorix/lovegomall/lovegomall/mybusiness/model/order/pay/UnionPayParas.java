/*
 * Gson target that maps the server's tn field to unionPayParas; OrderPayModel treats a null or
 * empty value as a failed UnionPay request.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 银联支付参数
 */

public class UnionPayParas implements Serializable {
    private @SerializedName("tn")
    String unionPayParas;

    public String getUnionPayParas() {
        return unionPayParas;
    }

    public void setUnionPayParas(String unionPayParas) {
        this.unionPayParas = unionPayParas;
    }
}
