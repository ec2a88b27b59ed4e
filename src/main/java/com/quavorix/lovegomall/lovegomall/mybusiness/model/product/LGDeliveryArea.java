/*
 * Holds one freight rule: the area relations it covers, plus the first-weight and extra-weight
 * amounts and their costs. It has only getters, so every value comes from deserialization, and
 * each float is 0 when its key is missing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LGDeliveryArea {
    /**
     * Gson fills this field from the JSON key "areaFreightRelDTOs", so the field can be renamed
     * safely, but changing the annotation breaks the mapping; the list is null when the key is
     * absent.
     */
    @SerializedName("areaFreightRelDTOs")
    private List<LGDeliveryAreaRel> deliveryAreaRelList;
    /**
     * 业务名称:增加费用
     */
    private float additionalCost;
    /**
     * 业务名称:增加重量
     */
    private float additionalHeavy;
    /**
     * 业务名称:首重费用
     */
    private float firstCost;
    /**
     * 业务名称:首重重量
     */
    private float firstHeavy;

    public List<LGDeliveryAreaRel> getDeliveryAreaRelList() {
        return deliveryAreaRelList;
    }

    public float getFirstHeavy() {
        return firstHeavy;
    }

    public float getFirstCost() {
        return firstCost;
    }

    public float getAdditionalHeavy() {
        return additionalHeavy;
    }

    public float getAdditionalCost() {
        return additionalCost;
    }
}
