/*
 * Carries the data for creating an after-sale service request: order identifiers, the kind and
 * reason of the request, the amount asked for, pictures, the items being returned and an optional
 * exchange item. Its constructor holds its only logic. It copies the exchange item's skuId onto
 * the first returned item, so the exchange choice travels inside the item list as well as in its
 * own field. Setters only replace fields and do not repeat that copying.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

public class AfterSaleCreateServiceBean implements Serializable {

    private String serviceId;
    private String orderNo;
    private String orderId;

    private int serviceType;
    private String applicationType;
    private int skuCount;
    private int goodsStatus;
    private float applyAmount;
    private String serviceDesc;
    private int serviceReason;

    private ArrayList<CreatAfterSalePhotoBean> servicePictures;
    private ArrayList<AfterSaleCreateServiceSkuBean> serviceSkus;
    private CreatAfterSaleSkuBean exchangeServiceSku;

    /**
     * Takes every field at once. The lists are stored by reference, so the caller and this object
     * share the same list objects.
     */
    public AfterSaleCreateServiceBean(String serviceId, String orderNo, String orderId, int serviceType, String applicationType, int skuCount,
                                      int goodsStatus, float applyAmount, String serviceDesc, int serviceReason,
                                      ArrayList<CreatAfterSalePhotoBean> servicePictures, ArrayList<AfterSaleCreateServiceSkuBean> serviceSkus,
                                      CreatAfterSaleSkuBean exchangeServiceSku) {
        this.serviceId = serviceId;
        this.orderNo = orderNo;
        this.orderId = orderId;
        this.serviceType = serviceType;
        this.applicationType = applicationType;
        this.skuCount = skuCount;
        this.goodsStatus = goodsStatus;
        this.applyAmount = applyAmount;
        this.serviceDesc = serviceDesc;
        this.serviceReason = serviceReason;
        this.servicePictures = servicePictures;
        this.serviceSkus = serviceSkus;
        this.exchangeServiceSku = exchangeServiceSku;

        // Copies only when an exchange item is given and the item list has at least one entry, and
        // only into index 0. With exchange skuId S9 and two items, the first gets exChangeSkuId S9
        // and the second is not touched. Because the list is shared, this also changes the item
        // the caller holds; a null or empty list is left alone.
        if((exchangeServiceSku != null) && (serviceSkus != null) && (serviceSkus.size() > 0)){
            //填充亲兑换商品的信息到普通商品中
            serviceSkus.get(0).setExChangeSkuId(exchangeServiceSku.getSkuId());
        }
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public float getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(float applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public int getServiceReason() {
        return serviceReason;
    }

    public void setServiceReason(int serviceReason) {
        this.serviceReason = serviceReason;
    }

    public ArrayList<CreatAfterSalePhotoBean> getServicePictures() {
        return servicePictures;
    }

    public void setServicePictures(ArrayList<CreatAfterSalePhotoBean> servicePictures) {
        this.servicePictures = servicePictures;
    }

    public ArrayList<AfterSaleCreateServiceSkuBean> getServiceSkus() {
        return serviceSkus;
    }

    public void setServiceSkus(ArrayList<AfterSaleCreateServiceSkuBean> serviceSkus) {
        this.serviceSkus = serviceSkus;
    }

    public CreatAfterSaleSkuBean getExchangeServiceSku() {
        return exchangeServiceSku;
    }

    /**
     * Setting a new exchange item here does not update exChangeSkuId in serviceSkus, which keeps
     * the value the constructor copied.
     */
    public void setExchangeServiceSku(CreatAfterSaleSkuBean exchangeServiceSku) {
        this.exchangeServiceSku = exchangeServiceSku;
    }
}
