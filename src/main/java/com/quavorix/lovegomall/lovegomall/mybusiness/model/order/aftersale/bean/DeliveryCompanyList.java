/*
 * Gson target for a carrier listing that arrives split into two lists of DeliveryCompanyBean, hot
 * carriers under hotDeliveryList and all others under deliveryList. Either list stays null if its
 * key is absent from the JSON.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 快递公司列表
 */
public class DeliveryCompanyList implements Serializable {
    private @SerializedName("hotDeliveryList")
    List<DeliveryCompanyBean> hotDeliveryList;
    private @SerializedName("deliveryList")
    List<DeliveryCompanyBean> deliveryList;

    public List<DeliveryCompanyBean> getHotDeliveryList() {
        return hotDeliveryList;
    }

    public void setHotDeliveryList(List<DeliveryCompanyBean> hotDeliveryList) {
        this.hotDeliveryList = hotDeliveryList;
    }

    public List<DeliveryCompanyBean> getDeliveryList() {
        return deliveryList;
    }

    public void setDeliveryList(List<DeliveryCompanyBean> deliveryList) {
        this.deliveryList = deliveryList;
    }
}
