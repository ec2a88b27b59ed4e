/*
 * Pairs one page of records with totalCount, the count across all pages. A caller can stop loading
 * once the loaded size reaches totalCount, for example 20 loaded of 20.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import java.io.Serializable;
import java.util.List;

/**
 * One page of withdraw applications.
 */
public class PresentRecordBean implements Serializable {

    private List<PresentRecordModel> records;
    private int totalCount;

    /**
     * Returns the stored list itself, and null when the response has no records.
     */
    public List<PresentRecordModel> getRecords() {
        return records;
    }

    public void setRecords(List<PresentRecordModel> records) {
        this.records = records;
    }

    /**
     * An int that reads 0 when absent, the same as an empty history.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
