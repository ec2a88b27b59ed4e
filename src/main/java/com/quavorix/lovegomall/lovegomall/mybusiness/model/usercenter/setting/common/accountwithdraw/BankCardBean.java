/*
 * Gson target for the data loaded before a withdrawal. It holds the bound bank cards, available
 * balance, phone number, service charge text and a type code, plus four point balances. The four
 * point fields have no @SerializedName, so with Gson's default naming they are matched by field
 * name; for example, JSON key "privateSale" fills privateSale.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 提现时候判断进入号码，绑定的银行
 */
public class BankCardBean implements Serializable {
    //用户和银行绑定信息
    @SerializedName("userBankBOs")
    List<BankCardModel> userBanks;

    /**
     * The balance arrives as a float, and a missing key leaves it at 0.
     */
    @SerializedName("usefulPoint")
    float usefulPoint;//余额

    @SerializedName("mobile")
    String mobile;

    /**
     * The service charge is kept as the server's text, not a number, so no arithmetic is done on
     * it here.
     */
    @SerializedName("serviceCharge")
    String serviceCharge;//区间提现手续费

    @SerializedName("type")
    int type;

    float privatePromotion;//厂商私享积分

    float publicPromotion;//厂商公享积分

    float privateSale;//营销私享积分

    float publicSale;//营销公享积分

    public float getPrivatePromotion() {
        return privatePromotion;
    }

    public void setPrivatePromotion(float privatePromotion) {
        this.privatePromotion = privatePromotion;
    }

    public float getPublicPromotion() {
        return publicPromotion;
    }

    public void setPublicPromotion(float publicPromotion) {
        this.publicPromotion = publicPromotion;
    }

    public float getPrivateSale() {
        return privateSale;
    }

    public void setPrivateSale(float privateSale) {
        this.privateSale = privateSale;
    }

    public float getPublicSale() {
        return publicSale;
    }

    public void setPublicSale(float publicSale) {
        this.publicSale = publicSale;
    }

    /**
     * Returns null when "userBankBOs" is missing or null in the response; an empty JSON array
     * gives an empty list.
     */
    public List<BankCardModel> getUserBanks() {
        return userBanks;
    }

    public void setUserBanks(List<BankCardModel> userBanks) {
        this.userBanks = userBanks;
    }

    public float getUsefulPoint() {
        return usefulPoint;
    }

    public void setUsefulPoint(float usefulPoint) {
        this.usefulPoint = usefulPoint;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
