/*
 * Describes one SKU line of an after-sale request: id, int quantity and combine type. Only skuId
 * has a getter, and the no-arg constructor leaves quantity at 0.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

public class CreatAfterSaleSkuBean {
    private String skuId;
    private int quantity;
    private String skuCombineType;

    public CreatAfterSaleSkuBean() {
    }

    public CreatAfterSaleSkuBean(String skuId, int quantity, String skuCombineType) {
        this.skuId = skuId;
        this.quantity = quantity;
        this.skuCombineType = skuCombineType;
    }

    public String getSkuId() {
        return skuId;
    }
}
