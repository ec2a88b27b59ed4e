/*
 * Holds one hot-search entry. With no annotations, Gson fills keyword, commodityType and
 * productType from the JSON keys matching the field names, leaving any absent key null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.search;

import java.io.Serializable;

public class SearchHotBean implements Serializable {

    private String keyword;
    private String commodityType;
    private String productType;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCommodityType() {
        return commodityType;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
