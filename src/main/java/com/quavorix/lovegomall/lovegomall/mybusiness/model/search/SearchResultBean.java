/*
 * Holds one keyword search result that Gson fills from the productType, virtualProductCategory and
 * skuNum keys. Every field is a String and is null when its key is missing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchResultBean implements Serializable {
    @SerializedName("productType")
    private String productType;
    @SerializedName("virtualProductCategory")
    private String virtualProductCategory;
    @SerializedName("skuNum")
    private String skuNum;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getVirtualProductCategory() {
        return virtualProductCategory;
    }

    public void setVirtualProductCategory(String virtualProductCategory) {
        this.virtualProductCategory = virtualProductCategory;
    }

    /**
     * skuNum is kept as text, so a caller needing a number must parse it.
     */
    public String getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(String skuNum) {
        this.skuNum = skuNum;
    }
}
