/*
 * Describes where tapping a message row leads: a display name and image, plus skipType,
 * skipTarget, skipTargetName and businessType, which together pick the destination.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge;

import java.io.Serializable;

public class MsgItemRowSkipBean implements Serializable {

    private String name;//"": "系统消息"
    private String imageUrl;//"": "xxxx"
    private int skipType;//根据 skipType 判断是否跳到h5页面 0 跳到对应的页面 activity 1 外部浏览器跳转 h5
    /**
     * Per the field notes, skipType is checked first and then whether skipTarget is empty; e.g.
     * skipType 0 with a non-empty skipTarget opens that H5 target, while skipType 0 with an empty
     * one falls back to the page chosen by businessType.
     */
    private String skipTarget;//skipType 为0 时，当其值不为空时拦截跳转到当前页面任务 不为空，则点击跳转到h5 否为空，则点击跳转到 sj_type skipTarget对应的值一一对应到跳转的接口中
    private String skipTargetName;
    private int businessType;//sj_type

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipTarget() {
        return skipTarget;
    }

    public void setSkipTarget(String skipTarget) {
        this.skipTarget = skipTarget;
    }

    public String getSkipTargetName() {
        return skipTargetName;
    }

    public void setSkipTargetName(String skipTargetName) {
        this.skipTargetName = skipTargetName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
