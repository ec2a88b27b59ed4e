/*
 * Describes one SKU in a voucher order by its name, its spec values and the coupons issued for it,
 * and only stores and returns these fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One SKU of a voucher order (rockOrderSkuDtos of LGMyVoucherData) with its coupons.
 */
public class LGMyVoucSkuData implements Serializable {
    private String skuName;
    private String specsValues;
    /**
     * Null until set. The getter returns this list itself rather than a copy, so a caller's
     * changes show up in this bean.
     */
    private ArrayList<LGMyVouchCouponBean> rockOrderSkuDetailDtos;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSpecsValues() {
        return specsValues;
    }

    public void setSpecsValues(String specsValues) {
        this.specsValues = specsValues;
    }

    public ArrayList<LGMyVouchCouponBean> getRockOrderSkuDetailDtos() {
        return rockOrderSkuDetailDtos;
    }

    public void setRockOrderSkuDetailDtos(ArrayList<LGMyVouchCouponBean> rockOrderSkuDetailDtos) {
        this.rockOrderSkuDetailDtos = rockOrderSkuDetailDtos;
    }
}
