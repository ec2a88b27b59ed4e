/*
 * Gson-mapped record of the newest version on the server; the fields are only stored here, and
 * comparing versionCode or acting on isForce is left to callers.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 服务器上最新的 App 版本信息
 */
public class AppVersionBean implements Serializable {

    /** 版本号，比已安装的大时提示更新 */
    @SerializedName("versionCode")
    private int versionCode;
    /** 版本名称 */
    @SerializedName("versionName")
    private String versionName;
    /** 安装包下载地址 */
    @SerializedName("appAddress")
    private String appAddress;
    /** 更新说明 */
    @SerializedName("message")
    private String message;
    /** 1为强制更新 */
    @SerializedName("isForce")
    private int isForce;
    /** 省市区数据的版本 */
    @SerializedName("ipVersion")
    private String ipVersion;

    /**
     * Returns 0 when the key is missing, which compares lower than any positive installed version
     * code.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppAddress() {
        return appAddress;
    }

    public void setAppAddress(String appAddress) {
        this.appAddress = appAddress;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An int flag rather than a boolean; only the value 1 is documented, so callers compare
     * against 1 and treat anything else, including a missing key's 0, as optional.
     */
    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    /**
     * Kept as text; nothing here compares it numerically.
     */
    public String getIpVersion() {
        return ipVersion;
    }

    public void setIpVersion(String ipVersion) {
        this.ipVersion = ipVersion;
    }

}
