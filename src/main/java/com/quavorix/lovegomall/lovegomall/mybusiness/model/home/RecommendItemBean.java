/*
 * Holds one entry of a home page floor as parsed from JSON. It carries a display name, image URL,
 * tones and font color, the jump settings (business type, skip type, target id and name), an
 * optional time window, and a nested list of HomeProductBean products. Every field except width
 * and height has a @SerializedName key. Those two stay at 0 unless a setter or a key named exactly
 * width or height fills them.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecommendItemBean implements Serializable {

    /**
     * Numeric codes such as this one and skipType stay 0 when their key is absent, since the class
     * keeps an implicit no-arg constructor.
     */
    @SerializedName("businessType")
    private int businessType;
    @SerializedName("skipTargetName")
    private String skipTargetName;
    @SerializedName("name")
    private String name;
    @SerializedName("initialTone")
    private String initialTone;
    @SerializedName("gradualTone")
    private String gradualTone;
    @SerializedName("skipType")
    private int skipType;       //跳转类型
    @SerializedName("skipTarget")
    private String skipTarget;     //跳转目标对象id
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * Start and end times are kept as raw strings. Nothing here parses or compares them, so format
     * handling falls to the caller.
     */
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("fontColor")
    private String fontColor;   //字体颜色
    /**
     * These products are nested inside this item; the list is null when the key is missing, so
     * check it before iterating.
     */
    @SerializedName("listSku")
    private List<HomeProductBean> listSku;
    /**
     * The id is kept as a String even if the JSON sends a number, because Gson converts a numeric
     * value to its text for a String field.
     */
    @SerializedName("id")
    private String id;
    private int width;
    private int height;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getSkipTargetName() {
        return skipTargetName;
    }

    public void setSkipTargetName(String skipTargetName) {
        this.skipTargetName = skipTargetName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitialTone() {
        return initialTone;
    }

    public void setInitialTone(String initialTone) {
        this.initialTone = initialTone;
    }

    public String getGradualTone() {
        return gradualTone;
    }

    public void setGradualTone(String gradualTone) {
        this.gradualTone = gradualTone;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public List<HomeProductBean> getListSku() {
        return listSku;
    }

    public void setListSku(List<HomeProductBean> listSku) {
        this.listSku = listSku;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
