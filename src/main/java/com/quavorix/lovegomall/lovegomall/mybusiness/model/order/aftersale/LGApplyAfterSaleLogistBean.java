/*
 * Describes one return shipment or one pickup location in the after-sale flow: the SKUs being sent
 * back, tracking number and photo, courier, external platform, and pickup store id with contact,
 * address and phone. LGApplyAfterSaleFillInBean holds lists of these, and the same type serves
 * both shipment entries and depot address entries, so any given instance may leave some fields
 * null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 申请售后：填写物流后台传过来的实体类
 */
public class LGApplyAfterSaleLogistBean implements Serializable {
    @SerializedName("skuList")
    private ArrayList<LGOrderSkuDetailBean> skuList;//退回的SKU列表
    /**
     * logistNo, logistPhotoImg and deliveryCompanyBean carry no annotation, so Gson maps them by
     * their exact field names.
     */
    private String logistNo;//物流编号
    private String logistPhotoImg; //物流图片
    /**
     * Holds a single DeliveryCompanyBean object, not an id, so a chosen courier travels with the
     * record.
     */
    private DeliveryCompanyBean deliveryCompanyBean;//快递公司实体类
    @SerializedName("externalPlatform")
    private String externalPlatform;//外部平台
    @SerializedName("storageId")
    private String storageId;//门店id  自提-门店地址信息
    @SerializedName("takeDeliveryPeople")
    private String takeDeliveryPeople;//联系人
    @SerializedName("takeDeliveryAddress")
    private String takeDeliveryAddress;//地址
    @SerializedName("takeDeliveryPhone")
    private String takeDeliveryPhone;//电话

    /**
     * The storage id and the three takeDelivery fields are the ones a depot address entry uses;
     * shipment entries may leave them null.
     */
    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public String getTakeDeliveryPeople() {
        return takeDeliveryPeople;
    }

    public void setTakeDeliveryPeople(String takeDeliveryPeople) {
        this.takeDeliveryPeople = takeDeliveryPeople;
    }

    public String getTakeDeliveryAddress() {
        return takeDeliveryAddress;
    }

    public void setTakeDeliveryAddress(String takeDeliveryAddress) {
        this.takeDeliveryAddress = takeDeliveryAddress;
    }

    public String getTakeDeliveryPhone() {
        return takeDeliveryPhone;
    }

    public void setTakeDeliveryPhone(String takeDeliveryPhone) {
        this.takeDeliveryPhone = takeDeliveryPhone;
    }

    /**
     * Returns the stored list itself, so changing the result changes this bean.
     */
    public ArrayList<LGOrderSkuDetailBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(ArrayList<LGOrderSkuDetailBean> skuList) {
        this.skuList = skuList;
    }

    public DeliveryCompanyBean getDeliveryCompanyBean() {
        return deliveryCompanyBean;
    }

    public void setDeliveryCompanyBean(DeliveryCompanyBean deliveryCompanyBean) {
        this.deliveryCompanyBean = deliveryCompanyBean;
    }

    public String getLogistPhotoImg() {
        return logistPhotoImg;
    }

    public void setLogistPhotoImg(String logistPhotoImg) {
        this.logistPhotoImg = logistPhotoImg;
    }

    public String getLogistNo() {
        return logistNo;
    }

    public void setLogistNo(String logistNo) {
        this.logistNo = logistNo;
    }

    public String getExternalPlatform() {
        return externalPlatform;
    }

    public void setExternalPlatform(String externalPlatform) {
        this.externalPlatform = externalPlatform;
    }
}
