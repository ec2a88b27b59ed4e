/*
 * Describes one goods entry submitted for a suite: the SKU id, child SKU details as
 * LGSuiteChildSkuDetailBean items, a float discount and the activity suit id. It has plain getters
 * and setters, a full constructor, and an empty constructor for filling fields one by one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product;

import java.io.Serializable;
import java.util.List;

public class BRSuiteSubmitGoodsBean implements Serializable {
    private String skuId;
    private List<LGSuiteChildSkuDetailBean> rockOrderSkuDetailDtos;
    /**
     * A float, so amounts such as 0.1 are stored only approximately, and sums over many entries
     * can drift by small fractions.
     */
    private float discountAmount;
    private String suitActivity;     //活动套装的id，非活动为空

    /**
     * Leaves the ids and the list null and the discount at 0 until setters fill them.
     */
    public BRSuiteSubmitGoodsBean() {
    }

    public BRSuiteSubmitGoodsBean(String skuId, List<LGSuiteChildSkuDetailBean> rockOrderSkuDetailDtos, float discountAmount, String suitActivity) {
        this.skuId = skuId;
        this.rockOrderSkuDetailDtos = rockOrderSkuDetailDtos;
        this.discountAmount = discountAmount;
        this.suitActivity = suitActivity;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public List<LGSuiteChildSkuDetailBean> getRockOrderSkuDetailDtos() {
        return rockOrderSkuDetailDtos;
    }

    public void setRockOrderSkuDetailDtos(List<LGSuiteChildSkuDetailBean> rockOrderSkuDetailDtos) {
        this.rockOrderSkuDetailDtos = rockOrderSkuDetailDtos;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getSuitActivity() {
        return suitActivity;
    }

    public void setSuitActivity(String suitActivity) {
        this.suitActivity = suitActivity;
    }
}
