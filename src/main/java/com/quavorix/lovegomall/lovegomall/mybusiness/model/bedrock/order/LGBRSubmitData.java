/*
 * Holds the settlement summary for an order. It stores a total quantity as text, a total amount,
 * and the discounts from activities, coupons, oil, points and red packets. It also stores a
 * virtual product category code, a supplier name, and two views of the goods. One view is a flat
 * list of BRSubmitGoodsBean; the other is a list of BRSubmitWareHouseBean, each grouping goods
 * under a supplier. All values are stored as given, and no totals are computed or cross-checked
 * here.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import java.io.Serializable;
import java.util.List;

/**
 * 磐石结算网关返回结算订单信息
 */

public class LGBRSubmitData implements Serializable{
    /**
     * Kept as text, like skuAllQuantity in BRSubmitWareHouseBean, while skuAllAmount is a float.
     */
    private  String skuAllQuantity;
    private  float skuAllAmount;

    private float activityDiscount;  //商品活动优惠
    private float discountAmount;  //优惠券优惠
    /**
     * The oil, points and red-packet amounts are independent floats. Nothing here subtracts them
     * from skuAllAmount.
     */
    private float useOilAmount;
    private float usePointsAmount;
    private float useRedpacketAmount;
    /**
     * A bare int code; this class gives its values no meaning.
     */
    private  int  virtualProductCategory;

    /**
     * The flat list and the grouped list are separate fields. Setting one leaves the other
     * unchanged, so both must be filled to stay in step.
     */
    private List<BRSubmitGoodsBean> rockOrderSkuDtos;   //订单商品列表
    private List<BRSubmitWareHouseBean> rockOrderSkuFont;   //仓库商品列表


    public String getSkuAllQuantity() {


        return skuAllQuantity;

    }

    public void setSkuAllQuantity(String skuAllQuantity) {
        this.skuAllQuantity = skuAllQuantity;
    }

    public float getSkuAllAmount() {
        return skuAllAmount;
    }

    public void setSkuAllAmount(float skuAllAmount) {
        this.skuAllAmount = skuAllAmount;
    }

    public float getUseOilAmount() {
        return useOilAmount;
    }

    public void setUseOilAmount(float useOilAmount) {
        this.useOilAmount = useOilAmount;
    }

    public float getUsePointsAmount() {
        return usePointsAmount;
    }

    public void setUsePointsAmount(float usePointsAmount) {
        this.usePointsAmount = usePointsAmount;
    }

    public float getUseRedpacketAmount() {
        return useRedpacketAmount;
    }

    public void setUseRedpacketAmount(float useRedpacketAmount) {
        this.useRedpacketAmount = useRedpacketAmount;
    }

    /**
     * Declared among the accessors, but it is an ordinary field like the rest, with a plain getter
     * and setter.
     */
    private String supplierName;
    public String getSupplierName() {
        return supplierName;
    }



    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public List<BRSubmitGoodsBean> getRockOrderSkuDtos() {
        return rockOrderSkuDtos;
    }

    public void setRockOrderSkuDtos(List<BRSubmitGoodsBean> rockOrderSkuDtos) {
        this.rockOrderSkuDtos = rockOrderSkuDtos;
    }

    public int getVirtualProductCategory() {
        return virtualProductCategory;
    }

    public void setVirtualProductCategory(int virtualProductCategory) {
        this.virtualProductCategory = virtualProductCategory;
    }

    public List<BRSubmitWareHouseBean> getRockOrderSkuFont() {
        return rockOrderSkuFont;
    }

    public void setRockOrderSkuFont(List<BRSubmitWareHouseBean> rockOrderSkuFont) {
        this.rockOrderSkuFont = rockOrderSkuFont;
    }

    public float getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(float activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }
}
