/*
 * Gson-mapped record of one audit step on a withdrawal application. It holds the creation time,
 * creator id, reason, auditing department and audit status, with department and status each given
 * both as a numeric code and as display text. Implementing Serializable lets it be written with
 * Java serialization, for example into an Android Bundle.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountWithDrawDetailItemBean implements Serializable {

    /**
     * createTime is kept as the raw server string and nothing here parses it. For the numeric
     * fields, Gson leaves the default 0 when a key is missing.
     */
    @SerializedName("createTime")
    String createTime;
    //申请创建人
    @SerializedName("creater")
    long creater;
    //原因说明
    @SerializedName("reason")
    String reason;
    //审核部门
    @SerializedName("auditDeptType")
    int auditDeptType;
    //审核部门（中文）
    @SerializedName("auditDeptTypeName")
    String auditDeptTypeName;
    //申请ID
    @SerializedName("enchashmentApplyId")
    long enchashmentApplyId;
    //审核状态
    @SerializedName("enchashmentType")
    int enchashmentType;
    //审核状态-中文
    @SerializedName("enchashmentTypeName")
    String enchashmentTypeName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getCreater() {
        return creater;
    }

    public void setCreater(long creater) {
        this.creater = creater;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the numeric department code. auditDeptTypeName holds its text, and the two are read
     * independently, so nothing here keeps them matched.
     */
    public int getAuditDeptType() {
        return auditDeptType;
    }

    public void setAuditDeptType(int auditDeptType) {
        this.auditDeptType = auditDeptType;
    }

    public String getAuditDeptTypeName() {
        return auditDeptTypeName;
    }

    public void setAuditDeptTypeName(String auditDeptTypeName) {
        this.auditDeptTypeName = auditDeptTypeName;
    }

    public long getEnchashmentApplyId() {
        return enchashmentApplyId;
    }

    public void setEnchashmentApplyId(long enchashmentApplyId) {
        this.enchashmentApplyId = enchashmentApplyId;
    }

    /**
     * Returns the numeric audit status. enchashmentTypeName carries the text for the same status,
     * filled separately from the response.
     */
    public int getEnchashmentType() {
        return enchashmentType;
    }

    public void setEnchashmentType(int enchashmentType) {
        this.enchashmentType = enchashmentType;
    }

    public String getEnchashmentTypeName() {
        return enchashmentTypeName;
    }

    public void setEnchashmentTypeName(String enchashmentTypeName) {
        this.enchashmentTypeName = enchashmentTypeName;
    }
}
