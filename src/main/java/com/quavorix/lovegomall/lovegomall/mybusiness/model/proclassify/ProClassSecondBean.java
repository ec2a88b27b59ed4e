/*
 * Describes a second-level category, parsed by Gson with the same keys as ProClassBase for
 * parentId, id, categoryName and virtualType but without image, jump target or content type. It is
 * not a list row itself; its children are.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProClassSecondBean implements Serializable {
    @SerializedName("parentId")
    private String parentId;

    @SerializedName("id")
    private String proClassId;

    @SerializedName("categoryName")
    private String proClassName;

    @SerializedName("virtualType")
    private int virtualType; //虚拟分类等级

    /**
     * Children are typed as ProClassBase so they can be handed straight to a sectioned list; they
     * are parsed from the JSON key subCategorys.
     */
    @SerializedName("subCategorys")
    private List<ProClassBase> thirdClassList;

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

    public int getVirtualType() {
        return virtualType;
    }

    public void setVirtualType(int virtualType) {
        this.virtualType = virtualType;
    }

    public List<ProClassBase> getThirdClassList() {
        return thirdClassList;
    }

    public void setThirdClassList(List<ProClassBase> thirdClassList) {
        this.thirdClassList = thirdClassList;
    }
}
