package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the entries of a month and the number of entries in all.
 */
public class FlowMonthDetailBean implements Serializable {

    private List<MembershipPointDetailModel> records;
    /**
     * Counts every entry of the month across pages, so it can exceed records.size(). records is
     * null when its key is absent.
     */
    private int totalCount;

    public List<MembershipPointDetailModel> getRecords() {
        return records;
    }

    public void setRecords(List<MembershipPointDetailModel> records) {
        this.records = records;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
