/*
 * Holds one page of LGAfterSaleListItemBean entries. Paging fields come from ListPageBean, and the
 * JSON records array fills the list below.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.util.ArrayList;

/**
 * 售后服务单列表（分页）
 */
public class LGAfterSaleListBean extends ListPageBean {

    @SerializedName("records")
    private ArrayList<LGAfterSaleListItemBean> records;

    public ArrayList<LGAfterSaleListItemBean> getRecords() {
        return records;
    }
}
