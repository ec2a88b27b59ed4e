/*
 * Holds one page of red-packet mall products. Paging fields come from ListPageBean, and Gson fills
 * the list from the records key.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 红包商城 - 分页数据
 */
public class RedpMallSearchBean extends ListPageBean implements Serializable {
    @SerializedName(value = "records")
    private List<RedpMallProductBean> records;//商品列表

    /**
     * Returns the list as stored, which is null if the page had no records key.
     */
    public List<RedpMallProductBean> getRecords() {
        return records;
    }

    public void setRecords(List<RedpMallProductBean> records) {
        this.records = records;
    }
}
