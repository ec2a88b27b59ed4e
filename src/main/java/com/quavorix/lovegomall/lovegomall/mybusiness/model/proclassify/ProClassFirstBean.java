/*
 * Describes a top-level category: it inherits the shared category fields and adds its
 * advertisement list and its second-level children, whose own lists hold the third level.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 一级分类下包含二级分类数据,三级分类被包含在二级分类下
 */

public class ProClassFirstBean extends ProClassBase {
    @SerializedName("classAdBeanList")
    private List<ProClassAdBean> classAdBeanList;

    /**
     * Read from the JSON key virtualCategoryDTOS, the same key ProVisualClassFirstBean uses for
     * its list of first-level entries.
     */
    @SerializedName("virtualCategoryDTOS")
    private List<ProClassSecondBean> secondClassList;

    public ProClassFirstBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ProClassFirstBean(ProClassFirstBean t) {
        super(t);
    }

    public List<ProClassAdBean> getClassAdBeanList() {
        return classAdBeanList;
    }

    public void setClassAdBeanList(List<ProClassAdBean> classAdBeanList) {
        this.classAdBeanList = classAdBeanList;
    }

    public List<ProClassSecondBean> getSecondClassList() {
        return secondClassList;
    }

    public void setSecondClassList(List<ProClassSecondBean> secondClassList) {
        this.secondClassList = secondClassList;
    }
}
