/*
 * Describes one item in an after-sale request, with optional sub-items in skuDetails and an
 * exchange skuId.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.util.ArrayList;

public class AfterSaleCreateServiceSkuBean {

    /**
     * Not set by the constructor. It stays null unless setExChangeSkuId is called, as
     * AfterSaleCreateServiceBean's constructor does for the first item of its list.
     */
    private String exChangeSkuId;
    private String skuId;
    private int quantity;
    private int skuCombineType;
    private ArrayList<AfterSaleCreateServiceChildSkuBean> skuDetails;
    private String virtualProductCategory;

    public AfterSaleCreateServiceSkuBean(String skuId, int quantity, int skuCombineType, ArrayList<AfterSaleCreateServiceChildSkuBean> skuDetails, String virtualProductCategory) {
        this.skuId = skuId;
        this.quantity = quantity;
        this.skuCombineType = skuCombineType;
        this.skuDetails = skuDetails;
        this.virtualProductCategory = virtualProductCategory;
    }

    public void setExChangeSkuId(String exChangeSkuId) {
        this.exChangeSkuId = exChangeSkuId;
    }
}
