/*
 * Holds one child item of a bundled product: its id, name and main image address, set and read
 * through setters and getters with no other logic.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import java.io.Serializable;

/**
 * 组合商品中的子商品
 */
public class LGProChildSkuBean implements Serializable {
    private String id;//子商品id
    private String skuName;//子商品名称
    private String mainImg;//子商品主图

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
