/*
 * Models one floor of a topic page parsed from JSON: an id, a name, a selection flag and its
 * goods. Gson reads the goods from the key "listSku" into thematicSkuBeanList.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;

/**
 * 专题页的一个楼层：楼层id、名称、选中状态及其商品
 */
public class ThematicFloor implements Serializable {
    private String floorId;
    private String floorName;
    /**
     * Defaults to false; nothing in this class keeps only one floor checked, so any single-choice
     * rule among floors lives outside it.
     */
    private boolean checked;
    /**
     * The JSON key is listSku while the Java name differs, so the annotation must stay if the
     * field is renamed.
     */
    @SerializedName("listSku")
    private List<ThematicSkuBean> thematicSkuBeanList;

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the stored list itself, and null when the response has no listSku.
     */
    public List<ThematicSkuBean> getThematicSkuBeanList() {
        return thematicSkuBeanList;
    }

    public void setThematicSkuBeanList(List<ThematicSkuBean> thematicSkuBeanList) {
        this.thematicSkuBeanList = thematicSkuBeanList;
    }
}
