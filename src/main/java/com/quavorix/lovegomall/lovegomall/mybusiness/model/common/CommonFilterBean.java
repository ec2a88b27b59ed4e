/*
 * Serializable holder that carries a list of account filter conditions, set through the
 * constructor or the setter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.common;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter.AccountFilterBean;

import java.io.Serializable;
import java.util.List;

public class CommonFilterBean implements Serializable {

    /**
     * Package-private field kept by reference, not copied, so null is accepted and later changes
     * made to the caller's list show through here.
     */
    List<AccountFilterBean> filterConditionList;

    public CommonFilterBean(List<AccountFilterBean> filterConditionList) {
        this.filterConditionList = filterConditionList;
    }


    public List<AccountFilterBean> getFilterConditionList() {
        return filterConditionList;
    }

    public void setFilterConditionList(List<AccountFilterBean> filterConditionList) {
        this.filterConditionList = filterConditionList;
    }

}
