/*
 * Maps the WeChat pay parameters returned by the server onto Java fields. Gson reads the lowercase
 * JSON keys named in each SerializedName, while the Java fields use camel case, so renaming a
 * field leaves the JSON mapping unchanged.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付参数(服务端统一下单后返回,用来发起微信支付 PayReq)
 */

public class PayWeiXinParas implements Serializable {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * The word package is a Java keyword and cannot be a field name, so this annotation maps the
     * JSON key package onto packageValue.
     */
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    /**
     * Kept as the string received, with no parsing into a number.
     */
    @SerializedName("timestamp")
    private String timeStamp;
    /**
     * Has no annotation, so Gson matches it by its own name, sign.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
