/*
 * Holds one page of thematic SKUs: the JSON records array becomes skuRecords, and the other page
 * fields come from ListPageBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.io.Serializable;
import java.util.List;

public class ThematicSkuRecord extends ListPageBean implements Serializable {

    /**
     * Left null when the response has no records key.
     */
    @SerializedName("records")
    private List<ThematicSkuBean> skuRecords;

    public List<ThematicSkuBean> getSkuRecords() {
        return skuRecords;
    }

    public void setSkuRecords(List<ThematicSkuBean> skuRecords) {
        this.skuRecords = skuRecords;
    }
}
