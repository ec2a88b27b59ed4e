/*
 * Pairs an uploaded picture's address with its position in a picture list. The constructor sets
 * both, and the setters allow later changes.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;

/**
 * 上传的图片：七牛地址与它在图片列表里的序号（售后申请、物流单、管家服务的图片列表里一项）
 */
public class CreatAfterSalePhotoBean implements Serializable {
    // 图片地址
    private String picUrl;
    // 序号
    private int sort;

    /**
     * The sort value is stored as given, so keeping positions unique and in order is up to the
     * caller.
     */
    public CreatAfterSalePhotoBean(String picUrl, int sort) {
        this.picUrl = picUrl;
        this.sort = sort;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
