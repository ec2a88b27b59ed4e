/*
 * Wraps a product picture address. Gson fills picUrl from the JSON key url, so renaming the field
 * does not change the mapping.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商品-图片
 */
public class LGProductPic implements Serializable {
    @SerializedName(value = "url")
    private String picUrl;//图片地址

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
