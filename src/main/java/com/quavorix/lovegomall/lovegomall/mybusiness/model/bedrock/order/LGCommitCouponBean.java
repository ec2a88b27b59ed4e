package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import java.io.Serializable;

/**
 * One child coupon within LGCommitVoucherBean's rockOrderSkuDetailDtos list: the child SKU and how
 * many of it the suite holds.
 */
public class LGCommitCouponBean implements Serializable {

    private String skuId;

    private String skuName;

    private int quantity;

    /**
     * There are no getters. With reflection-based serialization, renaming a field changes its key.
     */
    public LGCommitCouponBean(String skuId, String skuName, int quantity) {
        this.skuId = skuId;
        this.skuName = skuName;
        this.quantity = quantity;
    }
}
