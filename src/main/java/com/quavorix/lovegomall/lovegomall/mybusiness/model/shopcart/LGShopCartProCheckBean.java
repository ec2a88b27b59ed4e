/*
 * Request body for ticking one cart item: a sku id and an int flag, both set through setters
 * before use.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import java.io.Serializable;

/**
 * 购物车商品勾选请求参数:skuId 和选中状态(1 选中,0 未选中)
 */
public class LGShopCartProCheckBean implements Serializable {
    private String skuId;
    /**
     * Defaults to 0 when never set, which the class comment reads as not selected.
     */
    private int selected;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
