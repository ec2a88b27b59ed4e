/*
 * Bundles what the client submits for an after-sale return shipment: order and service ids, state,
 * return flag, remark, source, freight compensation, per-warehouse waybills and a door pickup.
 * Every value is set once through the constructor. There are no getters, so the fields are
 * reachable only by reflection-based serialization.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for submitting an after-sale's return logistics; only read when serialized by Gson.
 */
public class CreatAfterSaleLogistBean implements Serializable {
    private String orderId;
    // 售后状态
    private String serviceState;
    // 是否退回商品：1 退回，0 无需退回
    private String isReturn;
    private String serviceId;
    // 备注
    private String remark;
    // 提交来源：1 用户
    private String submitType;
    // 运费补偿
    private String freightCompensate;
    // 按仓库寄回的物流单
    private List<CreatAfterSaleLogistItemBean> returnDepotList;
    // 上门取件
    private CreatAfterSaleDoorBean doorDepot;

    /**
     * Arguments are stored in order exactly as given, with no checks. A null waybill list or door
     * pickup stays null in the bean.
     */
    public CreatAfterSaleLogistBean(String orderId, String serviceState, String isReturn, String serviceId,
                                    String remark, String submitType, String freightCompensate,
                                    List<CreatAfterSaleLogistItemBean> returnDepotList, CreatAfterSaleDoorBean doorDepot) {
        this.orderId = orderId;
        this.serviceState = serviceState;
        this.isReturn = isReturn;
        this.serviceId = serviceId;
        this.remark = remark;
        this.submitType = submitType;
        this.freightCompensate = freightCompensate;
        this.returnDepotList = returnDepotList;
        this.doorDepot = doorDepot;
    }
}
