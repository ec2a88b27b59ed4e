/*
 * Holds one filter group: a type id and name with its selectable id/value items.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ComIdValueBean;

import java.util.List;

public class ProClassifyBean {
    @SerializedName("typeId")
    String type;
    @SerializedName("typeName")
    String typeName;
    @SerializedName("dataList")
    List<ComIdValueBean> itemList;
    /**
     * Has no annotation, so Gson writes it as isSelected when getProClassifyContent serializes the
     * list, alongside the renamed keys.
     */
    boolean isSelected = false;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<ComIdValueBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ComIdValueBean> itemList) {
        this.itemList = itemList;
    }
}
