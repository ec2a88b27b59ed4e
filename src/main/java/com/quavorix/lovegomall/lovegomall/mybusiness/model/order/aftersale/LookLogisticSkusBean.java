/*
 * Describes one SKU inside a shipped package: id, name, main image address and number of pieces.
 * Values are stored and returned without checks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;

/**
 * 物流包裹中的商品：商品图及件数
 */
public class LookLogisticSkusBean implements Serializable {
    private String skuId;
    private String skuName;
    private String mainImg;
    /**
     * Defaults to 0 when the field is absent, which reads the same as a count of zero.
     */
    private int quantity;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
