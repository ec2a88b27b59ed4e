package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import java.io.Serializable;

import cn.ittiger.indexlist.entity.BaseEntity;

/**
 * A bank that a card can belong to, as the bank list sends it. The list is cached in the local
 * database (greenDAO, BankInfoDao) with bankType 1 marking the hot banks, so the list still shows
 * when the network fails. In the index list the banks are grouped by the first letter of their name.
 */
public class BankInfo implements BaseEntity, Serializable {

    private Long id;
    private String bankName;
    private String bankPicUrl;
    /**
     * bankType 1 marks a hot bank. The int stays 0 when the key is absent, so such a bank counts
     * as not hot.
     */
    private int bankType;

    public BankInfo() {
    }

    public BankInfo(Long id, String bankName, String bankPicUrl, int bankType) {
        this.id = id;
        this.bankName = bankName;
        this.bankPicUrl = bankPicUrl;
        this.bankType = bankType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPicUrl() {
        return bankPicUrl;
    }

    public void setBankPicUrl(String bankPicUrl) {
        this.bankPicUrl = bankPicUrl;
    }

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    /**
     * The index list groups the banks by the first letter of this value. It is null when the
     * server omitted the name, and then there is nothing to group by.
     */
    @Override
    public String getIndexField() {
        return bankName;
    }
}
