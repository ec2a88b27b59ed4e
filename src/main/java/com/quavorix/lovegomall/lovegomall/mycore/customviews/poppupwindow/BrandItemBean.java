/*
 * One brand entry in the index list. It carries the brand id used for selection and the display
 * name, and getIndexField returns that name so the index library can group the entry under a
 * heading. Being Serializable lets it travel in a Bundle or Intent.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import cn.ittiger.indexlist.entity.BaseEntity;

import java.io.Serializable;

public class BrandItemBean implements BaseEntity,Serializable{
    private  String indexName;//索引字段
    private String indexId;//品牌id
    private boolean isTop;//是否置顶

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public BrandItemBean() {
    }

    public BrandItemBean(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this so calls can be chained.
     */
    public BrandItemBean setTop(boolean top) {
        isTop = top;
        return this;
    }
    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    @Override
    public String getIndexField() {
        return indexName;
    }
}
