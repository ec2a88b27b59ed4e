/*
 * One page of list data: records holds this page's members and totalCount the total across pages.
 * A caller can compare the loaded count with totalCount to see that no page is left, for example
 * 40 of 40.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import java.io.Serializable;
import java.util.List;

/**
 * One page of members and the number of members in all.
 */
public class MemberFlowBean implements Serializable {

    private List<MemberListContentBean> records;
    private int totalCount;

    /**
     * Returns the stored list itself, and null when the response has no records.
     */
    public List<MemberListContentBean> getRecords() {
        return records;
    }

    public void setRecords(List<MemberListContentBean> records) {
        this.records = records;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
