/*
 * Holds one sale area by id and name, plus a checked flag. Gson reads id and name from the JSON
 * keys id and name.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 销售地域（省、市等）的一项
 */
public class LGSaleAreaItem implements Serializable {
    @SerializedName(value = "id")
    private String areaId;//地域id

    @SerializedName(value = "name")
    private String areaName;//地域名称

    private boolean checked;//是否选中（历史记录中）

    /**
     * A no-argument constructor that Gson can build instances through. The checked flag starts as
     * false.
     */
    public LGSaleAreaItem() {
    }

    /**
     * Sets only id and name, and checked stays false.
     */
    public LGSaleAreaItem(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * 地域id（同 getAreaId）
     */
    public String getId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
