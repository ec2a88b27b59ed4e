/*
 * Gson target for a successful withdrawal request. It maps server keys to differently named
 * fields: amount to applyCashNum, bankName to applyBank, bankNo to applyBankId and withdrawTime to
 * applyDate. The accessors follow the field names, so a change of JSON key belongs in the
 * annotations only.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 提现申请返回成功
 */

public class ApplySucessBean implements Serializable {
    //提现金额
    @SerializedName("amount")
    private float applyCashNum;

    //提现银行
    @SerializedName("bankName")
    private String applyBank;

    //提现账号
    @SerializedName("bankNo")
    private String applyBankId;

    //提现的日期
    @SerializedName("withdrawTime")
    private String applyDate;

    /**
     * The amount is held as a float, so decimal values such as 0.1 are stored only approximately.
     */
    public float getApplyCashNum() {
        return applyCashNum;
    }

    public void setApplyCashNum(float applyCashNum) {
        this.applyCashNum = applyCashNum;
    }

    public String getApplyBank() {
        return applyBank;
    }

    public void setApplyBank(String applyBank) {
        this.applyBank = applyBank;
    }

    public String getApplyBankId() {
        return applyBankId;
    }

    public void setApplyBankId(String applyBankId) {
        this.applyBankId = applyBankId;
    }

    /**
     * The withdrawal time stays as the server's string, with no date parsing here.
     */
    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
}
