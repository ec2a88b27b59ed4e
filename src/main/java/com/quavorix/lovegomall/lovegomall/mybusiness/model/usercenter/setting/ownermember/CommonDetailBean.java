/*
 * Gson-parsed detail response holding an amount as a String and a list of DetailItem rows; with
 * only getters present, Gson sets the fields itself.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonDetailBean {
    @SerializedName("amount")
    String amount;
    @SerializedName("records")
    List<DetailItem> records;

    public String getAmount() {
        return amount;
    }

    public List<DetailItem> getRecords() {
        return records;
    }
}
