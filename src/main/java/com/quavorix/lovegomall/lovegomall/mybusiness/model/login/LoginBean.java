/*
 * Read-only login response holding sessionId, token and the user profile, the last mapped from the
 * JSON key user. With no setters, values arrive only through deserialization.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.login;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account.UserInfoBean;

/**
 * 登录返回：会话、令牌和用户资料
 */
public class LoginBean {

    private String sessionId;

    private String token;

    //用户资料
    @SerializedName("user")
    private UserInfoBean userInfoBean;

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }
}
