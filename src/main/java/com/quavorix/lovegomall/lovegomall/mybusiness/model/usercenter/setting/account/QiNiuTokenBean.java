/*
 * Gson-bound holder for an upload token read from the JSON field token, plus a base-URL field,
 * with getters and setters for both.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 七牛Token实体类
 */
public class QiNiuTokenBean implements Serializable {

    /**
     * qiniu图片服务器token
     */
    @SerializedName("token")
    private String qiniuToken;

    /**
     * It has no SerializedName annotation, so Gson matches it by the field name itself.
     */
    private String qiniuImageBaseUrl;

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    public String getQiniuImageBaseUrl() {
        return qiniuImageBaseUrl;
    }

    public void setQiniuImageBaseUrl(String qiniuImageBaseUrl) {
        this.qiniuImageBaseUrl = qiniuImageBaseUrl;
    }
}
