/*
 * Serializable Gson wrapper for the owner member-list response: one page of results plus the
 * filter conditions the server returns alongside it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter.AccountFilterBean;

import java.io.Serializable;
import java.util.List;

public class MemberBean implements Serializable {
    /**
     * Filled from the JSON key pageList rather than from a key named after the field.
     */
    @SerializedName("pageList")
    MemberFlowBean memberFlowBean;
    /**
     * Stays null when the response omits filterConditionList.
     */
    @SerializedName("filterConditionList")
    List<AccountFilterBean> filterConditionList;

    public MemberFlowBean getMemberFlowBean() {
        return memberFlowBean;
    }

    public void setMemberFlowBean(MemberFlowBean memberFlowBean) {
        this.memberFlowBean = memberFlowBean;
    }

    public List<AccountFilterBean> getFilterConditionList() {
        return filterConditionList;
    }

    public void setFilterConditionList(List<AccountFilterBean> filterConditionList) {
        this.filterConditionList = filterConditionList;
    }
}
