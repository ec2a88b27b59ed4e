/*
 * Holds one child SKU id and its quantity for a suite submission; the constructor sets both, and
 * the setters allow later edits.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product;

import java.io.Serializable;

/**
 * 套装提交时的一个子商品：子商品id及其数量
 */
public class LGSuiteChildSkuDetailBean implements Serializable {
    private String skuId;
    /**
     * No range check is made, so a zero or negative quantity is kept as given.
     */
    private int quantity;

    public LGSuiteChildSkuDetailBean(String skuId, int quantity) {
        this.skuId = skuId;
        this.quantity = quantity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
