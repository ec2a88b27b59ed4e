/*
 * Gson target for a withdrawal detail response. It holds the audit records read from the
 * "enchashmentApplyAuditRecords" key, and the list stays null if that key is absent.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提现详情
 */

public class AccountWithDrawDetailBean {

    @SerializedName("enchashmentApplyAuditRecords")
    List<AccountWithDrawDetailItemBean> enchashmentApplyAuditRecords;

    public List<AccountWithDrawDetailItemBean> getEnchashmentApplyAuditRecords() {
        return enchashmentApplyAuditRecords;
    }
}
