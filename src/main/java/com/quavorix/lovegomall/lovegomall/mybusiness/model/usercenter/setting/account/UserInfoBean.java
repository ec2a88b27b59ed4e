/*
 * Holds one user's profile as parsed from JSON by Gson, where @SerializedName maps server keys
 * such as "id", "mobile" and "headUrl" onto differently named fields. The two fields without the
 * annotation are matched by their own field names. Three separate keys each fill a Distributor:
 * agent, distributor and quasi-distributor info. A distributor contract and a consignee address
 * sit alongside them. The accessors only read and write fields, with no checks, so any field is
 * null when its key was absent. Because the class is Serializable, the nested Distributor,
 * DistributorContract and ShopAddressBean values must also be serializable for an instance to be
 * written out.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.agent.Distributor;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

import java.io.Serializable;

/**
 * 个人信息
 */

public class UserInfoBean implements Serializable {

    @SerializedName("loveId")
    private String loveId;

    /**
     * The server sends this value under "id", not "usCode", so JSON that uses the Java name leaves
     * it null.
     */
    @SerializedName("id")
    private String usCode;

    /**
     * Filled from "headUrl", holding whatever string the server sends for the avatar.
     */
    @SerializedName("headUrl")
    private String ueHeadimageurl;

    @SerializedName("nickname")
    private String uiNickname;

    /**
     * Kept as the server's raw string; nothing in this class interprets the states.
     */
    @SerializedName("authState")
    private String authState;

    /**
     * No annotation, so Gson reads the key "uiName" as written; absent means null.
     */
    private String uiName;

    /**
     * Filled from the server key "type".
     */
    @SerializedName("type")
    private String roleType;

    @SerializedName("mobile")
    private String uiCellphone;

    @SerializedName("email")
    private String uiEmail;

    @SerializedName("sex")
    private String uiSex;

    /**
     * Kept as the raw "birthDay" string; no date parsing happens here.
     */
    @SerializedName("birthDay")
    private String uiBirthdate;

    /**
     * No annotation, so only a JSON key literally named "bindQQStatus" fills it.
     */
    private String bindQQStatus;

    /**
     * The linked WeChat id and nickname come from two separate keys and may be set independently.
     */
    @SerializedName("wechatId")
    private String bindWeChatId;

    @SerializedName("wechatNickname")
    private String bindWeChatName;

    //生活家信息
    @SerializedName("agentInfo")
    private Distributor agentInfo;

    /**
     * The same Distributor type is reused for three keys; each is null when its key is missing.
     */
    @SerializedName("distributorInfo")
    private Distributor distributor;

    @SerializedName("quasiDistributorInfo")
    private Distributor quasiDistributor;

    /**
     * Filled from "distributorContract".
     */
    @SerializedName("distributorContract")
    private DistributorContract distributorContract;

    /**
     * The consignee address arrives under "userConsign" and maps onto a ShopAddressBean.
     */
    @SerializedName("userConsign")
    private ShopAddressBean shopAddressBean;

    public DistributorContract getDistributorContract() {
        return distributorContract;
    }

    public void setDistributorContract(DistributorContract distributorContract) {
        this.distributorContract = distributorContract;
    }

    public String getLoveId() {
        return loveId;
    }

    public void setLoveId(String loveId) {
        this.loveId = loveId;
    }

    public Distributor getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(Distributor agentInfo) {
        this.agentInfo = agentInfo;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public String getUsCode() {
        return usCode;
    }

    public void setUsCode(String usCode) {
        this.usCode = usCode;
    }

    public String getUiName() {
        return uiName;
    }

    public void setUiName(String uiName) {
        this.uiName = uiName;
    }

    public String getUiNickname() {
        return uiNickname;
    }

    public void setUiNickname(String uiNickname) {
        this.uiNickname = uiNickname;
    }

    public String getUiCellphone() {
        return uiCellphone;
    }

    public void setUiCellphone(String uiCellphone) {
        this.uiCellphone = uiCellphone;
    }

    public String getUiEmail() {
        return uiEmail;
    }

    public void setUiEmail(String uiEmail) {
        this.uiEmail = uiEmail;
    }

    public String getUiSex() {
        return uiSex;
    }

    public void setUiSex(String uiSex) {
        this.uiSex = uiSex;
    }

    public String getUiBirthdate() {
        return uiBirthdate;
    }

    public void setUiBirthdate(String uiBirthdate) {
        this.uiBirthdate = uiBirthdate;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getUeHeadimageurl() {
        return ueHeadimageurl;
    }

    public void setUeHeadimageurl(String ueHeadimageurl) {
        this.ueHeadimageurl = ueHeadimageurl;
    }

    public String getBindQQStatus() {
        return bindQQStatus;
    }

    public void setBindQQStatus(String bindQQStatus) {
        this.bindQQStatus = bindQQStatus;
    }

    public String getBindWeChatName() {
        return bindWeChatName;
    }

    public void setBindWeChatName(String bindWeChatName) {
        this.bindWeChatName = bindWeChatName;
    }

    public String getBindWeChatId() {
        return bindWeChatId;
    }

    public void setBindWeChatId(String bindWeChatId) {
        this.bindWeChatId = bindWeChatId;
    }

    public ShopAddressBean getShopAddressBean() {
        return shopAddressBean;
    }

    public void setShopAddressBean(ShopAddressBean shopAddressBean) {
        this.shopAddressBean = shopAddressBean;
    }

    public Distributor getQuasiDistributor() {
        return quasiDistributor;
    }

    public void setQuasiDistributor(Distributor quasiDistributor) {
        this.quasiDistributor = quasiDistributor;
    }
}
