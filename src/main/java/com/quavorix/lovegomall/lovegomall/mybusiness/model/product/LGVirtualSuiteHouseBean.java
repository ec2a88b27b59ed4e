/*
 * Models one bundle offer: its id, activity id, bundle price and gross, sale status, the SKUs in
 * the bundle, and an expanded flag. None of the fields carry @SerializedName, so their JSON keys
 * follow the field names under the Gson setup in use.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGSuiteSkuBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品套餐model
 */
public class LGVirtualSuiteHouseBean implements Serializable {
    private String id;//套餐id

    private String activityId; //活动id

    /**
     * Float fields default to 0 when the key is absent, so a missing price reads as zero.
     */
    private float suitPrice;

    private float suitGross;

    /**
     * Kept as a raw int code; this class defines no meaning for its values.
     */
    private int saleStatus;//套餐商品售卖状态

    /**
     * Starts false. Its accessors are named isSpread and setSpread, while the JSON key would
     * follow the field name isSpread.
     */
    private boolean isSpread;//是否展开状态

    /**
     * Null until set or parsed; the getter returns the same list instance without copying it.
     */
    private ArrayList<LGSuiteSkuBean> activitySkus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public float getSuitPrice() {
        return suitPrice;
    }

    public void setSuitPrice(float suitPrice) {
        this.suitPrice = suitPrice;
    }

    public float getSuitGross() {
        return suitGross;
    }

    public void setSuitGross(float suitGross) {
        this.suitGross = suitGross;
    }

    public ArrayList<LGSuiteSkuBean> getActivitySkus() {
        return activitySkus;
    }

    public void setActivitySkus(ArrayList<LGSuiteSkuBean> activitySkus) {
        this.activitySkus = activitySkus;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public boolean isSpread() {
        return isSpread;
    }

    public void setSpread(boolean spread) {
        isSpread = spread;
    }
}
