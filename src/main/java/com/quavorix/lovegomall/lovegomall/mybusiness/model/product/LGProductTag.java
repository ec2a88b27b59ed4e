/*
 * Holds one product label as read by Gson: id, name, sort value, an image for each platform and
 * usage text. tagName is the field LGProductDetailBean compares when it checks a product's tags.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LGProductTag implements Serializable {
    //返回结果中得到的
    @SerializedName(value = "id")
    private String tagId;//标签id  标签唯一标识
    @SerializedName(value = "name")
    private String tagName;//标签名称
    /**
     * Primitive int, so a missing "sort" key reads as 0; nothing in this class orders tags by it.
     */
    @SerializedName(value = "sort")
    private int tagOrder;//排序
    /**
     * PC and app images come from separate keys, and either can be null independently of the
     * other.
     */
    @SerializedName(value = "pcImg")
    private String tagPCImg;//标签图PC端
    @SerializedName(value = "appImg")
    private String tagAppImg;//标签图APP端
    @SerializedName(value = "instructions")
    private String tagInstructions;//标签使用说明


    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * May return null or empty. The detail bean's tag checks skip such names before comparing.
     */
    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagOrder() {
        return tagOrder;
    }

    public void setTagOrder(int tagOrder) {
        this.tagOrder = tagOrder;
    }

    public String getTagPCImg() {
        return tagPCImg;
    }

    public void setTagPCImg(String tagPCImg) {
        this.tagPCImg = tagPCImg;
    }

    public String getTagAppImg() {
        return tagAppImg;
    }

    public void setTagAppImg(String tagAppImg) {
        this.tagAppImg = tagAppImg;
    }

    public String getTagInstructions() {
        return tagInstructions;
    }

    public void setTagInstructions(String tagInstructions) {
        this.tagInstructions = tagInstructions;
    }
}
