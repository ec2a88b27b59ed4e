/*
 * Holds one return shipment: a storage id, receiver details, the SKUs it contains, a carrier id, a
 * tracking number and pictures. It has no getters or setters, so values can be set only through
 * the full constructor; the empty constructor leaves every field null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.util.ArrayList;

public class CreatAfterSaleLogistItemBean {
    private String storageId;
    private String receiverName;
    private String receiveAddress;
    private String receiverMobile;
    private ArrayList<CreatAfterSaleSkuBean> skuIdList;
    // 物流公司编号
    private String companyId;
    // 物流单号
    private String logisticsNo;
    /**
     * The picture list is kept by reference, just like skuIdList.
     */
    private ArrayList<CreatAfterSalePhotoBean> logisticsPictures;

    public CreatAfterSaleLogistItemBean() {
    }

    public CreatAfterSaleLogistItemBean(String storageId, String receiverName,
                                        String receiveAddress, String receiverMobile, ArrayList<CreatAfterSaleSkuBean> skuIdList,
                                        String companyId, String logisticsNo, ArrayList<CreatAfterSalePhotoBean> logisticsPictures) {
        this.storageId = storageId;
        this.receiverName = receiverName;
        this.receiveAddress = receiveAddress;
        this.receiverMobile = receiverMobile;
        this.skuIdList = skuIdList;
        this.companyId = companyId;
        this.logisticsNo = logisticsNo;
        this.logisticsPictures = logisticsPictures;
    }
}
