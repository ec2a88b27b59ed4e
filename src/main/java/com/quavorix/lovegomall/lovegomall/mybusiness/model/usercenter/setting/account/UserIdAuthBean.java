/*
 * Gson-bound record of a user's identity verification: ID number, name, card image fields, audit
 * status, reason and creation time. Each field is mapped from the JSON name given in its
 * SerializedName.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.google.gson.annotations.SerializedName;

public class UserIdAuthBean {

    @SerializedName("idcardNo")
    private String idcardNum;

    @SerializedName("name")
    private String userName;

    @SerializedName("idcardFront")
    private String idCardFront;

    @SerializedName("idcardNegative")
    private String idCardBack;

    @SerializedName("auditStatus")
    private String authStatus;


    @SerializedName("reason")
    private String authReason;

    /**
     * This is a boxed Long, so a missing createTime stays null rather than 0, and callers that
     * unbox it need to check for null first.
     */
    @SerializedName("createTime")
    private Long createTime;

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public Long getCreateTime() {
        return createTime;
    }


    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthReason() {
        return authReason;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public String getUserName() {
        return userName;
    }
}
