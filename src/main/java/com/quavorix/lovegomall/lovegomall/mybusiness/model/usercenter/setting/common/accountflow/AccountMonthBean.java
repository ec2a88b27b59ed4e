package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the full account flow: the months of the page and the number of months in all.
 */
public class AccountMonthBean implements Serializable {

    private List<AccountFlowContentModel> records;
    /**
     * Counts every month, not just the records on this page; with a page of 10 records it can read
     * 30.
     */
    private int totalCount;

    public List<AccountFlowContentModel> getRecords() {
        return records;
    }

    public void setRecords(List<AccountFlowContentModel> records) {
        this.records = records;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
