/*
 * Carries one gift item for a cart request as five values fixed at construction. There are no
 * getters or setters, so the private fields leave the object only through serialization or
 * reflection.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import java.io.Serializable;

/**
 * 加入购物车的满赠商品:赠品 sku、所属活动、数量、名称和仓库
 */
public class AddGiftSkuBean implements Serializable {
    private String skuId;
    private String activityId;
    private int    num;
    private String skuName;
    private String wareId;

    /**
     * Stores each argument as given, without checks; a null id or a zero or negative num passes
     * through unchanged.
     */
    public AddGiftSkuBean(String skuId, String activityId, int num, String skuName, String wareId) {
        this.skuId = skuId;
        this.activityId = activityId;
        this.num = num;
        this.skuName = skuName;
        this.wareId = wareId;
    }
}
