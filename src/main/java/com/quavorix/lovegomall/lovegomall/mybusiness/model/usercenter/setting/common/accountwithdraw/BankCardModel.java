/*
 * Data for one bound card: five fields with accessors and no logic. The id is a primitive long, so
 * an absent id reads as 0 rather than null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import java.io.Serializable;

/**
 * A bank card bound to the user: the bank, its logo, the last digits of the card and the owner.
 */
public class BankCardModel implements Serializable {

    private long id;
    private String bankName;
    private String bankUrl;
    /**
     * Kept as a String, so leading zeros survive: "0123" stays four characters, where a number
     * type would give 123.
     */
    private String cardNum;
    private String owner;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the name as sent, and null when absent.
     */
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

}
