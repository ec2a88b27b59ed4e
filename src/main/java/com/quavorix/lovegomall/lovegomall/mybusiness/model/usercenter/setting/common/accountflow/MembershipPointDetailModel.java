/*
 * Gson-mapped detail entry shown as display type 2, whose Java field names differ from the JSON
 * keys they read.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountflow;

import com.google.gson.annotations.SerializedName;

public class MembershipPointDetailModel extends MembershipBean{

    @SerializedName("id")
    private String id;
    /**
     * Read from "date"; likewise pointOriginal comes from "inOutTypeName" and pointMoney from
     * "eachAmount", so a search of the JSON for the Java names will not find them.
     */
    @SerializedName("date")
    private String pointGetTime;
    @SerializedName("inOutTypeName")
    private String pointOriginal;
    @SerializedName("eachAmount")
    private String pointMoney;

    public MembershipPointDetailModel(){
        // Gson uses this no-argument constructor when one exists, so parsed instances also start
        // with type 2 before the JSON fields are filled in.
        this.diplayType = 2;
    }

    public String getPointGetTime() {
        return pointGetTime;
    }

    public void setPointGetTime(String pointGetTime) {
        this.pointGetTime = pointGetTime;
    }

    public String getPointOriginal() {
        return pointOriginal;
    }

    public void setPointOriginal(String pointOriginal) {
        this.pointOriginal = pointOriginal;
    }

    public String getPointMoney() {
        return pointMoney;
    }

    public void setPointMoney(String pointMoney) {
        this.pointMoney = pointMoney;
    }


    @SerializedName(value = "businessName")
    private String pointGetType;

    @SerializedName(value = "businessId")
    private String pointGetId;

    /**
     * This int and inOutType stay 0 when their key is missing from the JSON, so a real 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("isFreeze")
    private int isFreeze;

    @SerializedName("inOutType")
    private int inOutType;

    public String getPointGetType() {
        return pointGetType;
    }

    public void setPointGetType(String pointGetType) {
        this.pointGetType = pointGetType;
    }

    public String getPointGetId() {
        return pointGetId;
    }

    public void setPointGetId(String pointGetId) {
        this.pointGetId = pointGetId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(int isFreeze) {
        this.isFreeze = isFreeze;
    }

    public int getInOutType() {
        return inOutType;
    }

    public void setInOutType(int inOutType) {
        this.inOutType = inOutType;
    }
}
