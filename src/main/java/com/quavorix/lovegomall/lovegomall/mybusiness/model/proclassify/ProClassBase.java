/*
 * Holds one product category entry as parsed from JSON and, by extending SectionEntity, doubles as
 * a row for a sectioned list: either a header carrying a title string or a content row.
 * ProClassFirstBean extends it for top-level categories, and ProClassSecondBean keeps its
 * third-level children as a list of this type.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProClassBase extends SectionEntity<ProClassBase> implements Serializable {
    @SerializedName("parentId")
    private String parentId;

    @SerializedName("id")
    private String proClassId;

    @SerializedName("categoryName")
    private String proClassName;

    @SerializedName("img")
    private String proClassImg;//虚拟分类图标

    @SerializedName("virtualType")
    private int virtualType; //虚拟分类等级

    @SerializedName("itemCode")
    private String skipTarget; //跳转目标字符串

    @SerializedName("contentType")
    private int contentType; //内容项类型

    /**
     * Builds a header row; the category fields below stay unset, so only the header text is
     * meaningful.
     */
    public ProClassBase(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a content row that wraps another entry through SectionEntity; none of this object's
     * own category fields are copied, so the data sits in the wrapped item.
     */
    public ProClassBase(ProClassBase t) {
        super(t);
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getProClassId() {
        return proClassId;
    }

    public void setProClassId(String proClassId) {
        this.proClassId = proClassId;
    }

    public String getProClassName() {
        return proClassName;
    }

    public void setProClassName(String proClassName) {
        this.proClassName = proClassName;
    }

    public String getProClassImg() {
        return proClassImg;
    }

    public void setProClassImg(String proClassImg) {
        this.proClassImg = proClassImg;
    }

    public int getVirtualType() {
        return virtualType;
    }

    public void setVirtualType(int virtualType) {
        this.virtualType = virtualType;
    }

    public String getSkipTarget() {
        return skipTarget;
    }

    public void setSkipTarget(String skipTarget) {
        this.skipTarget = skipTarget;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
