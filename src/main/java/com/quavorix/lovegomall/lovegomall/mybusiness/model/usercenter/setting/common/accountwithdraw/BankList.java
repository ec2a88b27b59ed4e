/*
 * Gson target for the bank list response, holding hot banks under "hotBankList" and all banks
 * under "bankList". BankInfoListModel also builds instances from cached rows through the setters,
 * so both lists can be filled without a server call.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 所有银行列表
 */

public class BankList implements Serializable {
    //热门银行的集合
    @SerializedName("hotBankList")
    private List<BankInfo> hotBankList;

    //所有银行的集合
    @SerializedName("bankList")
    private List<BankInfo> bankList;

    /**
     * Returns null when the key is absent from the response. When the instance is built from the
     * cache, the list may be empty but is never null.
     */
    public List<BankInfo> getHotBankList() {
        return hotBankList;
    }

    public void setHotBankList(List<BankInfo> hotBankList) {
        this.hotBankList = hotBankList;
    }

    public List<BankInfo> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankInfo> bankList) {
        this.bankList = bankList;
    }
}
