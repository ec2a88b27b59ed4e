/*
 * Holds one after-sale service record for a detail view: identifiers and order links, the service
 * type and state, time values, money, points and oil amounts, and text shown above and below the
 * details. The record also carries several lists of order SKU beans (returned, exchanged, resent),
 * a status list and an audit list. Apart from the two text getters that turn null into "", every
 * accessor only reads or writes its own field, so no field depends on another and setters may run
 * in any order. Being Serializable, a filled instance can be serialized as one object, and its
 * nested beans are Serializable too.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * LGApplyAfterSaleDetailBean:售后详情实体类
 */
public class LGApplyAfterSaleDetailBean implements Serializable {
    /**
     * String ids and numbers stay null until set; the int, long and float fields below start at 0,
     * so a missing value looks the same as a real zero.
     */
    private String serviceId; //售后id
    private String serviceNo; //售后单号
    private String orderId;       //订单id
    private String orderNo;       //订单编号
    private int serviceType;//申请类型 1 退款 2 退货退款 3 换货 4 补发
    private int serviceState;//售后状态
    private String serviceStateDesc;//详情描述
    private String serviceRemark;//备注
    /**
     * Both this deadline and currentServerTime are raw longs with no unit conversion here; whoever
     * compares them must treat them in the same unit.
     */
    private long returnLogisticsEndTime;//退货物流最晚提交时间
    private long currentServerTime;//当前服务器时间
    private long startTime;//开始时间
    private float freightCompensate;//运费补偿
    /**
     * The four list fields have no initializer and stay null until a setter runs, so callers must
     * null-check them before iterating.
     */
    private ArrayList<LGServiceStatusBean> serviceStatusList;//售后状态列表
    private ArrayList<LGOrderSkuDetailBean> exchangeServiceSku;//换货 商品列表
    private ArrayList<LGOrderSkuDetailBean> serviceSkus;//退货商品列表
    private ArrayList<LGOrderSkuDetailBean> replenishAndDispatchSku;//补发商品列表
    /**
     * Amounts are plain floats with no rounding or currency handling in this class; formatting for
     * display happens elsewhere.
     */
    private float serviceOrderAmount;//服务单订单金额
    private float realpayAmount;//退款金额
    private float returnPoint;//返还积分
    private float realReturnPoint;//实际返还积分
    private float returnOil;//返还油
    private float realReturnOil;//实际返还油
    private float returnSendOil;//赠送油
    private float realReturnBrokerage;//返还佣金
    /**
     * realReturnTax and returnTaxTotal carry no description in the code; use them only as the
     * values their producer supplies.
     */
    private float realReturnTax;
    private float returnTaxTotal;
    private String externalPlatform;//外部平台（订单）
    private String externalPlatformType;//外部平台类型（退货单）
    /**
     * The 1 to 3 codes in the comment are not checked here; any int can be stored.
     */
    private int goodsStatus;//货物状态 1-未收到；2-已收到，未损坏；3-已收到，已损坏
    private String serviceReason;//申请理由
    private String serviceDesc;//补充说明
    private int totalSkuQuantity;//申请数量
    /**
     * Holds ConsultRecordListBean entries as given; this class neither sorts nor filters them.
     */
    private ArrayList<ConsultRecordListBean> auditInfos;//审核记录
    private String serviceAboveStatusDesc;//详情上面描述
    private String serviceBelowDesc;//详情下面描述
    private float applyAmount;//申请退款金额
    /**
     * Stored as an int flag, not a boolean, so callers compare it against the code the data uses.
     */
    private int freightIsPay;//订单运费是否支付
    private int orderType;    //订单类型
    private int applicationType;    //申请来源类型
    private int serviceAllQuantity;//售后总数量
    public int getFreightIsPay() {
        return freightIsPay;
    }

    public void setFreightIsPay(int freightIsPay) {
        this.freightIsPay = freightIsPay;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceState() {
        return serviceState;
    }

    public void setServiceState(int serviceState) {
        this.serviceState = serviceState;
    }

    public String getServiceStateDesc() {
        return serviceStateDesc;
    }

    public void setServiceStateDesc(String serviceStateDesc) {
        this.serviceStateDesc = serviceStateDesc;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this getter never returns null; for
     * example a null remark comes back as "" and can be set on a text view or concatenated without
     * a check.
     */
    public String getServiceRemark() {
        if (!TextUtils.isEmpty(serviceRemark)) {
            return serviceRemark;
        }
        return "";
    }

    public void setServiceRemark(String serviceRemark) {
        this.serviceRemark = serviceRemark;
    }

    public long getReturnLogisticsEndTime() {
        return returnLogisticsEndTime;
    }

    public void setReturnLogisticsEndTime(long returnLogisticsEndTime) {
        this.returnLogisticsEndTime = returnLogisticsEndTime;
    }

    public long getCurrentServerTime() {
        return currentServerTime;
    }

    public void setCurrentServerTime(long currentServerTime) {
        this.currentServerTime = currentServerTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the live list rather than a copy, so adding to or removing from the result changes
     * this bean.
     */
    public ArrayList<LGOrderSkuDetailBean> getServiceSkus() {
        return serviceSkus;
    }

    public void setServiceSkus(ArrayList<LGOrderSkuDetailBean> serviceSkus) {
        this.serviceSkus = serviceSkus;
    }

    public float getFreightCompensate() {
        return freightCompensate;
    }

    public void setFreightCompensate(float freightCompensate) {
        this.freightCompensate = freightCompensate;
    }

    public ArrayList<LGServiceStatusBean> getServiceStatusList() {
        return serviceStatusList;
    }

    public void setServiceStatusList(ArrayList<LGServiceStatusBean> serviceStatusList) {
        this.serviceStatusList = serviceStatusList;
    }

    public ArrayList<LGOrderSkuDetailBean> getExchangeServiceSku() {
        return exchangeServiceSku;
    }

    public void setExchangeServiceSku(ArrayList<LGOrderSkuDetailBean> exchangeServiceSku) {
        this.exchangeServiceSku = exchangeServiceSku;
    }

    public float getServiceOrderAmount() {
        return serviceOrderAmount;
    }

    public void setServiceOrderAmount(float serviceOrderAmount) {
        this.serviceOrderAmount = serviceOrderAmount;
    }

    public float getRealpayAmount() {
        return realpayAmount;
    }

    public void setRealpayAmount(float realpayAmount) {
        this.realpayAmount = realpayAmount;
    }

    public float getReturnPoint() {
        return returnPoint;
    }

    public void setReturnPoint(float returnPoint) {
        this.returnPoint = returnPoint;
    }

    public float getRealReturnPoint() {
        return realReturnPoint;
    }

    public void setRealReturnPoint(float realReturnPoint) {
        this.realReturnPoint = realReturnPoint;
    }

    public float getReturnOil() {
        return returnOil;
    }

    public void setReturnOil(float returnOil) {
        this.returnOil = returnOil;
    }

    public float getRealReturnOil() {
        return realReturnOil;
    }

    public void setRealReturnOil(float realReturnOil) {
        this.realReturnOil = realReturnOil;
    }

    public float getReturnSendOil() {
        return returnSendOil;
    }

    public void setReturnSendOil(float returnSendOil) {
        this.returnSendOil = returnSendOil;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    /**
     * Same null-to-"" rule as getServiceRemark; unlike this, getServiceDesc below may still return
     * null.
     */
    public String getServiceReason() {
        if (!TextUtils.isEmpty(serviceReason)) {
            return serviceReason;
        }
        return "";
    }

    public void setServiceReason(String serviceReason) {
        this.serviceReason = serviceReason;
    }

    /**
     * No empty-string fallback here, so a missing description returns null.
     */
    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public int getTotalSkuQuantity() {
        return totalSkuQuantity;
    }

    public void setTotalSkuQuantity(int totalSkuQuantity) {
        this.totalSkuQuantity = totalSkuQuantity;
    }

    public ArrayList<ConsultRecordListBean> getAuditInfos() {
        return auditInfos;
    }

    public void setAuditInfos(ArrayList<ConsultRecordListBean> auditInfos) {
        this.auditInfos = auditInfos;
    }

    public String getServiceAboveStatusDesc() {
        return serviceAboveStatusDesc;
    }

    public void setServiceAboveStatusDesc(String serviceAboveStatusDesc) {
        this.serviceAboveStatusDesc = serviceAboveStatusDesc;
    }

    public String getServiceBelowDesc() {
        return serviceBelowDesc;
    }

    public void setServiceBelowDesc(String serviceBelowDesc) {
        this.serviceBelowDesc = serviceBelowDesc;
    }

    public float getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(float applyAmount) {
        this.applyAmount = applyAmount;
    }

    /**
     * Returns the stored list itself; like the other list getters it is null until set.
     */
    public ArrayList<LGOrderSkuDetailBean> getReplenishAndDispatchSku() {
        return replenishAndDispatchSku;
    }

    public void setReplenishAndDispatchSku(ArrayList<LGOrderSkuDetailBean> replenishAndDispatchSku) {
        this.replenishAndDispatchSku = replenishAndDispatchSku;
    }

    public String getExternalPlatform() {
        return externalPlatform;
    }

    public void setExternalPlatform(String externalPlatform) {
        this.externalPlatform = externalPlatform;
    }

    public String getExternalPlatformType() {
        return externalPlatformType;
    }

    public void setExternalPlatformType(String externalPlatformType) {
        this.externalPlatformType = externalPlatformType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(int applicationType) {
        this.applicationType = applicationType;
    }

    public int getServiceAllQuantity() {
        return serviceAllQuantity;
    }

    public void setServiceAllQuantity(int serviceAllQuantity) {
        this.serviceAllQuantity = serviceAllQuantity;
    }

    public float getRealReturnBrokerage() {
        return realReturnBrokerage;
    }

    public void setRealReturnBrokerage(float realReturnBrokerage) {
        this.realReturnBrokerage = realReturnBrokerage;
    }

    public float getRealReturnTax() {
        return realReturnTax;
    }

    public void setRealReturnTax(float realReturnTax) {
        this.realReturnTax = realReturnTax;
    }

    public float getReturnTaxTotal() {
        return returnTaxTotal;
    }

    public void setReturnTaxTotal(float returnTaxTotal) {
        this.returnTaxTotal = returnTaxTotal;
    }
}
