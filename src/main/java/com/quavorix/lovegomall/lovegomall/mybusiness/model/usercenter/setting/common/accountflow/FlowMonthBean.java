/*
 * Gson-mapped response for one month of account flow: a month total and a group date as strings,
 * one page of detail entries, and the filter groups offered for that list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter.AccountFilterBean;

import java.io.Serializable;
import java.util.List;

public class FlowMonthBean implements Serializable {

    @SerializedName("monthTotal")
    private String monthTotal;
    @SerializedName("groupDate")
    private String groupDate;
    /**
     * Despite the key name, this maps to a single FlowMonthDetailBean object, so the server's
     * "pageList" value must be a JSON object, not an array.
     */
    @SerializedName("pageList")
    FlowMonthDetailBean pageList;
    /**
     * Reuses AccountFilterBean, so each entry brings its own item list.
     */
    @SerializedName("filterConditionList")
    List<AccountFilterBean> filterConditionList;

    public String getMonthTotal() {
        return monthTotal;
    }

    public void setMonthTotal(String monthTotal) {
        this.monthTotal = monthTotal;
    }

    public String getGroupDate() {
        return groupDate;
    }

    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    public FlowMonthDetailBean getPageList() {
        return pageList;
    }

    public void setPageList(FlowMonthDetailBean pageList) {
        this.pageList = pageList;
    }

    public List<AccountFilterBean> getFilterConditionList() {
        return filterConditionList;
    }

    public void setFilterConditionList(List<AccountFilterBean> filterConditionList) {
        this.filterConditionList = filterConditionList;
    }
}
