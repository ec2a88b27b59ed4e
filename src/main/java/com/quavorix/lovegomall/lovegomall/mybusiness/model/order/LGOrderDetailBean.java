/*
 * Serializable snapshot of one order's details. It holds money as floats, times as longs, flags
 * and status codes as ints, and receiver details as strings. It also carries store pick-up data, a
 * warehouse block, refund reason fields and brokerage figures. Nearly every member is a plain
 * getter and setter. The exception is getOrderNos, which builds a one-element list from the single
 * order number when no list is stored. That getter also keeps the list it builds.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LGOrderDetailBean implements Serializable {
    private String id;
    /**
     * Yes/no facts in this class are stored as int codes rather than booleans, so they read 0
     * until set and callers must compare against a value.
     */
    private int isEvaluationed;//是否已评价
    /**
     * Amounts are floats, which hold about seven significant digits, so a value such as 0.1 is
     * kept only approximately and sums of several amount fields can differ from the decimal total
     * in the last digits.
     */
    private float realpayAmount;//实付金额
    private float skuAmount;//总商品金额
    private float freightAmount;
    /**
     * A numeric category code with no meanings defined here.
     */
    private int virtualProductCategory;
    private int count;//商品数量
    private float activityAmount;//活动优惠金额
    private int isSuit;//是否为套装
    private int cutState;//是否砍价
    private float pointsAmount;//兑换积分
    private String orderNo;//订单编号
    private float oilAmount;//购买抵扣的油券金额
    private String receiverName;//收货人
    private String receiverMobile;//收货人手机号
    private String receiveAddress;//收货人地址
    private int orderStatus;
    /**
     * Both this and currentTime come with the record, so the gap between them can be found without
     * the device clock; for example 5000 and 2000 give 3000, in whatever unit both share.
     */
    private long orderExpirationTime;//订单过期时间
    private long currentTime;//当前时间
    private int isAftersales;//是否可售后
    private float orderAmount;//订单金额
    private long orderTime;//下单时间
    /**
     * Status code stored as given; its values are not defined here.
     */
    private int serviceStatus;
    private long expectedDeliveryTime;
    private float redpacketAmount;//红包金额
    /**
     * Null until set; the getter returns null then rather than an empty object.
     */
    private InviteAddressBean storeDto;//提货码相关信息
    private int orderType;//是否为提货订单类型 2，提货
    /**
     * Another int flag; it reads 0 until set.
     */
    private int isHasOrderUser;
    private long payTime;//付款时间 
    private long confirmTime;//收货时间 
    /**
     * Null until set; the getter returns it as is.
     */
    private LGOrderProductSuppilerBean pageWarehouseDTO;
    /**
     * Reads 0 until set, so 0 cannot be told apart from an unset reason.
     */
    private int reasonId;//退款原因id
    /**
     * May stay null; getOrderNos fills it from orderNo on first read when it is null or empty.
     */
    private List<String> orderNos;
    private String reason;//原因
    private float payableAmount;
    private String remark;//描述
    /**
     * Tax is kept as its own float next to the amount, with no sum or difference worked out here.
     */
    private float brokerageAmount;
    private float brokerageTax;
    /**
     * A numeric type code with no meanings defined in this class.
     */
    private int brokerageType;

    public float getSkuAmount() {
        return skuAmount;
    }

    public void setSkuAmount(float skuAmount) {
        this.skuAmount = skuAmount;
    }

    public float getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(float payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(float activityAmount) {
        this.activityAmount = activityAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * If the list is null or empty and orderNo is not empty, this replaces the field with a new
     * list holding only orderNo and returns it. For example, with orderNos null and orderNo "A1",
     * it returns ["A1"], and later calls return that same stored list. If orderNo is null or
     * empty, the field comes back untouched, which may be null or an empty list. Once a list
     * exists, a later setOrderNo does not change it.
     */
    public List<String> getOrderNos() {
        if (orderNos == null || orderNos.size() == 0) {
            if (!TextUtils.isEmpty(orderNo)) {
                // A new list replaces the empty one instead of adding to it, so an empty list
                // passed to setOrderNos is left unmodified.
                orderNos = new ArrayList<String>();
                orderNos.add(orderNo);
            }
        }
        return orderNos;
    }

    /**
     * Passing null or an empty list makes the next getOrderNos rebuild from orderNo.
     */
    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }

    public float getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(float freightAmount) {
        this.freightAmount = freightAmount;
    }

    public float getRealpayAmount() {
        return realpayAmount;
    }

    public void setRealpayAmount(float realpayAmount) {
        this.realpayAmount = realpayAmount;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public float getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(float pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public float getOilAmount() {
        return oilAmount;
    }

    public void setOilAmount(float oilAmount) {
        this.oilAmount = oilAmount;
    }

    public long getOrderExpirationTime() {
        return orderExpirationTime;
    }

    public void setOrderExpirationTime(long orderExpirationTime) {
        this.orderExpirationTime = orderExpirationTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getIsAftersales() {
        return isAftersales;
    }

    public void setIsAftersales(int isAftersales) {
        this.isAftersales = isAftersales;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public LGOrderProductSuppilerBean getPageWarehouseDTO() {
        return pageWarehouseDTO;
    }

    public void setPageWarehouseDTO(LGOrderProductSuppilerBean pageWarehouseDTO) {
        this.pageWarehouseDTO = pageWarehouseDTO;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public long getExpectedDeliveryTime() {
        return expectedDeliveryTime;
    }

    public void setExpectedDeliveryTime(long expectedDeliveryTime) {
        this.expectedDeliveryTime = expectedDeliveryTime;
    }

    public float getRedpacketAmount() {
        return redpacketAmount;
    }

    public void setRedpacketAmount(float redpacketAmount) {
        this.redpacketAmount = redpacketAmount;
    }

    /**
     * Returns the stored object itself, so edits to it change this order too.
     */
    public InviteAddressBean getStoreDto() {
        return storeDto;
    }

    public void setStoreDto(InviteAddressBean storeDto) {
        this.storeDto = storeDto;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getIsHasOrderUser() {
        return isHasOrderUser;
    }

    public void setIsHasOrderUser(int isHasOrderUser) {
        this.isHasOrderUser = isHasOrderUser;
    }

    public int getVirtualProductCategory() {
        return virtualProductCategory;
    }

    public void setVirtualProductCategory(int virtualProductCategory) {
        this.virtualProductCategory = virtualProductCategory;
    }

    public int getIsSuit() {
        return isSuit;
    }

    public void setIsSuit(int isSuit) {
        this.isSuit = isSuit;
    }

    public int getCutState() {
        return cutState;
    }

    public void setCutState(int cutState) {
        this.cutState = cutState;
    }

    public int getIsEvaluationed() {
        return isEvaluationed;
    }

    public void setIsEvaluationed(int isEvaluationed) {
        this.isEvaluationed = isEvaluationed;
    }

    public float getBrokerageAmount() {
        return brokerageAmount;
    }

    public void setBrokerageAmount(float brokerageAmount) {
        this.brokerageAmount = brokerageAmount;
    }

    public float getBrokerageTax() {
        return brokerageTax;
    }

    public void setBrokerageTax(float brokerageTax) {
        this.brokerageTax = brokerageTax;
    }

    public int getBrokerageType() {
        return brokerageType;
    }

    public void setBrokerageType(int brokerageType) {
        this.brokerageType = brokerageType;
    }
}
