/*
 * User data handed to web pages; when written with Gson the nickName field goes out under the key
 * nickname, while the other fields keep their own names.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 传给 H5 页面的用户信息（写入 LOVEGO_COOKIE）
 */
public class JsUserBean implements Serializable {
    private String headUrl;
    private String mobile;
    @SerializedName("nickname")
    private String nickName;
    /**
     * A String with no fixed set of values defined here.
     */
    private String type;
    /**
     * Carries the login session id, so whatever serializes this object passes that session on to
     * the page.
     */
    private String sessionId;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
