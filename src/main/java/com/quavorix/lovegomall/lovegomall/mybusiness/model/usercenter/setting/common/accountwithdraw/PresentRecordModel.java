/*
 * Flat holder of one application as parsed: the amount, bank name, account, bank image and date as
 * strings, a long id and an int status. There is no logic or validation.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import java.io.Serializable;

/**
 * One withdraw application: the amount, the card (bank and last digits), the date and its status.
 */
public class PresentRecordModel implements Serializable {

    private long id;
    /**
     * Kept as text, so the server's format stays as sent: "100.00" keeps both decimals, where a
     * double would print 100.0.
     */
    private String moneySum;
    private String bankName;
    /**
     * Holds the account text as sent; any masking comes from the server.
     */
    private String account;
    private String bankUrl;
    /**
     * A string, so sorting by it as text only works when every date has the same fixed-width
     * format.
     */
    private String createDate;
    /**
     * Reads 0 when the key is absent, so a missing status cannot be told apart from a status sent
     * as 0.
     */
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMoneySum() {
        return moneySum;
    }

    public void setMoneySum(String moneySum) {
        this.moneySum = moneySum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
