/*
 * Describes one advert on the category page: name, picture and its size, a link type with its
 * target, and the category it belongs to. It holds values through getters and setters and has no
 * logic. How urlType selects a target is decided by the code that reads this bean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify;

import java.io.Serializable;

/**
 * 分类页的广告：图片、尺寸、跳转类型与目标，以及所属分类
 */
public class ProClassAdBean implements Serializable {
    private String adName;
    private String adPic;
    /**
     * Width and height are ints that default to 0, so an aspect ratio such as height / width needs
     * a guard against a zero width.
     */
    private int width;
    private int height;
    /**
     * A numeric code whose values are not defined here. The url and skipTargetName fields supply
     * the target for it.
     */
    private int urlType;
    private String url;
    private String skipTargetName;
    /**
     * Unlike urlType, this is a string, so compare it with equals rather than ==.
     */
    private String businessType;
    private String categoryId;
    private String categoryName;

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdPic() {
        return adPic;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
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

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
