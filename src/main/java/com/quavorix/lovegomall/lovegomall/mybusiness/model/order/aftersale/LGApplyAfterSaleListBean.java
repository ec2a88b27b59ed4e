/*
 * Holds one page of LGApplyAfterSaleListItemBean entries. Paging fields live in ListPageBean, and
 * the JSON records array fills the list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.util.ArrayList;

/**
 * 可申请售后的订单列表（分页）
 */
public class LGApplyAfterSaleListBean extends ListPageBean {

    @SerializedName("records")
    private ArrayList<LGApplyAfterSaleListItemBean> records;

    public ArrayList<LGApplyAfterSaleListItemBean> getRecords() {
        return records;
    }
}
