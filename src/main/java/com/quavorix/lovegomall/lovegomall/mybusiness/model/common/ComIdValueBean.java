/*
 * A filter option and tree node: an id, an ids string, a display name in three forms, and chids, a
 * list of the same type that can nest sub-areas to any depth. No SerializedName annotations are
 * used, so any name-based mapper reads keys equal to the field names.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.common;

import java.util.List;

import java.io.Serializable;

/**
 * 筛选项：id 与名称（中、英文名），销售区域带下级区域
 */
public class ComIdValueBean implements Serializable {
    private String id;
    /**
     * A String kept beside id; nothing here links the two or splits it.
     */
    private String ids;
    private String name;
    private String chineseName;
    private String englishName;
    /**
     * Not initialized here, so it stays null unless set; recursive walks must check it before
     * descending.
     */
    private List<ComIdValueBean> chids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public List<ComIdValueBean> getChids() {
        return chids;
    }

    public void setChids(List<ComIdValueBean> chids) {
        this.chids = chids;
    }
}
