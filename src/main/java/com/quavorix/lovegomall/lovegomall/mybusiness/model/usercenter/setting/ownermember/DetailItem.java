/*
 * One Serializable row of a detail response, parsed by Gson. It holds a name/value pair plus
 * skipType, skipId and an integer isUrl flag. Every field is a String except isUrl.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetailItem implements Serializable {
    @SerializedName("skipType")
    private String skipType;
    @SerializedName("skipId")
    private String skipId;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;
    /**
     * Held as int rather than boolean, so the JSON carries a number here; Gson leaves it 0 when
     * the key is missing.
     */
    @SerializedName("isUrl")
    private int isUrl;

    public String getSkipType() {
        return skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public String getSkipId() {
        return skipId;
    }

    public void setSkipId(String skipId) {
        this.skipId = skipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIsUrl() {
        return isUrl;
    }

    public void setIsUrl(int isUrl) {
        this.isUrl = isUrl;
    }
}
