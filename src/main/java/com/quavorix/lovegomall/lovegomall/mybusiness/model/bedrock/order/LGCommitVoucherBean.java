/*
 * Holds one SKU line of a commit request: its id and name, a list of LGCommitCouponBean detail
 * entries, and a remark, all set by the constructor and each exposed through a getter and setter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import java.io.Serializable;
import java.util.ArrayList;

public class LGCommitVoucherBean implements Serializable{

    private String skuId;

    private String skuName;

    /**
     * The detail list is stored by reference, and the getter hands back that same list, so changes
     * made through it show up in this line.
     */
    private ArrayList<LGCommitCouponBean> rockOrderSkuDetailDtos;

    private String remark;

    public LGCommitVoucherBean(String skuId, String skuName, ArrayList<LGCommitCouponBean> rockOrderSkuDetailDtos, String remark) {
        this.skuId = skuId;
        this.skuName = skuName;
        this.rockOrderSkuDetailDtos = rockOrderSkuDetailDtos;
        this.remark = remark;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public ArrayList<LGCommitCouponBean> getRockOrderSkuDetailDtos() {
        return rockOrderSkuDetailDtos;
    }

    public void setRockOrderSkuDetailDtos(ArrayList<LGCommitCouponBean> rockOrderSkuDetailDtos) {
        this.rockOrderSkuDetailDtos = rockOrderSkuDetailDtos;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
