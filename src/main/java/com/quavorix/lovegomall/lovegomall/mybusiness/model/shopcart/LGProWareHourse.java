/*
 * Holds one group of a cart as parsed from JSON: a long id and a name read from the
 * supplierStorehouse keys, a list of activity groups, and a flag for the screen. Gson fills the
 * first three through the implicit no-argument constructor, so wrChecked keeps its false
 * initializer unless set.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车里的一个仓库:仓库信息和按促销活动分组的有效商品
 */
public class LGProWareHourse implements Serializable {

    /**
     * Gson reads the JSON key "supplierStorehouseId" into wrId, so the field may be renamed but
     * the annotation value must match the server key.
     */
    @SerializedName("supplierStorehouseId")
    private long wrId;

    /**
     * Same rule as wrId, with the key "supplierStorehouseName".
     */
    @SerializedName("supplierStorehouseName")
    private String wrName;

    //按促销活动分组的商品
    private List<LGStorageActBean> activityInfoList;

    //仓库是否选中(界面状态)
    private boolean wrChecked = false;

    public long getWrId() {
        return wrId;
    }

    public void setWrId(long wrId) {
        this.wrId = wrId;
    }

    public String getWrName() {
        return wrName;
    }

    public void setWrName(String wrName) {
        this.wrName = wrName;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the response has no
     * activityInfoList.
     */
    public List<LGStorageActBean> getActivityInfoList() {
        return activityInfoList;
    }

    public void setActivityInfoList(List<LGStorageActBean> activityInfoList) {
        this.activityInfoList = activityInfoList;
    }

    /**
     * Screen state kept on the data object; it is false on every new instance until setWrChecked
     * changes it.
     */
    public boolean isWrChecked() {
        return wrChecked;
    }

    public void setWrChecked(boolean wrChecked) {
        this.wrChecked = wrChecked;
    }
}
