/*
 * Gson maps each JSON key named in the SerializedName annotations onto these fields; the object is
 * a plain holder with getter and setter pairs and no logic. CollageDetailBean carries a list of
 * them as its ad slots.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 广告位：图片与点击后的跳转目标（交给 JumpUtil.jumpToTargetPage）
 */
public class AdvertiseBean implements Serializable {

    /** 广告图片地址 */
    @SerializedName("adPic")
    private String adPic;
    /** 跳转类型 */
    @SerializedName("urlType")
    private int urlType;
    /** 跳转目标 */
    @SerializedName("url")
    private String url;
    /** 跳转目标名称 */
    @SerializedName("skipTargetName")
    private String skipTargetName;
    /** 业务类型，数字文本 */
    @SerializedName("businessType")
    private String businessType;

    public String getAdPic() {
        return adPic;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    /**
     * An absent urlType key leaves this int at 0.
     */
    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSkipTargetName() {
        return skipTargetName;
    }

    public void setSkipTargetName(String skipTargetName) {
        this.skipTargetName = skipTargetName;
    }

    /**
     * Returned as the raw String from the response; a caller that needs the number must parse it
     * and handle null or non-numeric text.
     */
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

}
