/*
 * Describes one home page floor. JSON keys fill its type codes, item list, size and background
 * image, while floorRealHeight and the load flag hold extra state set through setters. The fields
 * are package-private and also exposed through accessors.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页的楼层信息Bean
 */
public class HomeFloorBean implements Serializable {

    // 楼层类型
    @SerializedName("type")
    int type;

    // 模板类型
    @SerializedName("templateType")
    int templateType;

    // 特定标识
    @SerializedName("specialType")
    int specialType;

    /**
     * These are the items shown in this floor. The list stays null if the JSON has no list key, so
     * callers must check it before iterating.
     */
    @SerializedName("list")
    List<RecommendItemBean> list;

    /**
     * The class keeps an implicit no-arg constructor, so absent numeric keys leave width, height
     * and the type codes at 0.
     */
    @SerializedName("width")
    int width;
    @SerializedName("height")
    int height;
    @SerializedName("bgImageUrl")
    String bgImageUrl;

    /**
     * Nothing in this class derives this value; it holds whatever setFloorRealHeight last stored,
     * and 0 by default.
     */
    private float floorRealHeight;

    /**
     * This flag is also set only through setLoadFinish; if the JSON did carry a key, Gson would
     * look for isLoadFinish, not loadFinish.
     */
    private boolean isLoadFinish;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public List<RecommendItemBean> getList() {
        return list;
    }

    public void setList(List<RecommendItemBean> list) {
        this.list = list;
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

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public float getFloorRealHeight() {
        return floorRealHeight;
    }

    public void setFloorRealHeight(float floorRealHeight) {
        this.floorRealHeight = floorRealHeight;
    }

    public boolean isLoadFinish() {
        return isLoadFinish;
    }

    public void setLoadFinish(boolean loadFinish) {
        isLoadFinish = loadFinish;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }
}
