/*
 * Holds one sub-item of a combined item in an after-sale request; its fields are set only by the
 * constructor, and it has no getters or setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

public class AfterSaleCreateServiceChildSkuBean {

    // 子对象对应亲兑项目用到的对象
    private String skuId;
    private int quantity;
    private String id;
    private String unwriteOff;
    private String voucherValue;

    public AfterSaleCreateServiceChildSkuBean(String skuId, int quantity, String id, String unwriteOff, String voucherValue) {
        this.skuId = skuId;
        this.quantity = quantity;
        this.id = id;
        this.unwriteOff = unwriteOff;
        this.voucherValue = voucherValue;
    }
}
