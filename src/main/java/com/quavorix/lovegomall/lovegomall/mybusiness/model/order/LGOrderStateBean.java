/*
 * Serializable record of one order as carried in a page of orders. It shares many fields with
 * LGOrderDetailBean but adds a list of SKU groups. It has no refund reason, remark, warehouse or
 * brokerage fields. Nearly every member is a plain getter and setter. The exception is
 * getOrderNos, which builds and keeps a one-element list from orderNo when no list is stored.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LGOrderStateBean implements Serializable {

	private String id;
	/**
	 * Stored as an int flag, so it reads 0 until set.
	 */
	private int isEvaluationed;
	/**
	 * Amounts are floats, so decimal values are held only approximately and sums of these fields
	 * can be off in the last digits.
	 */
	private float activityAmount;
	private float orderAmount;
	private float freightAmount;
	/**
	 * A numeric category code whose values are not defined in this class.
	 */
	private int virtualProductCategory;
	private int count;//商品数量
	private int isSuit;//是否为套装
	private int cutState;//是否砍价
	private String orderNo;//订单编号
	private float oilAmount;//购买抵扣的油券金额
	private String receiverName;//收货人
	private String receiverMobile;//收货人手机号
	private String receiveAddress;//收货人地址
	private int orderStatus;
	/**
	 * Paired with currentTime so a remaining span can be found from the record alone; for example
	 * 9000 and 6000 give 3000 in their shared unit.
	 */
	private long orderExpirationTime;//订单过期时间
	private long currentTime;//当前时间
	private int isAftersales;//是否可售后
	private long orderTime;//下单时间
	/**
	 * Status code stored as given, with no meanings defined here.
	 */
	private int serviceStatus;
	private float pointsAmount;
	private float realpayAmount;
	private long expectedDeliveryTime;
	/**
	 * Null until set, and the getter returns this same ArrayList, so changes made through it alter
	 * this object.
	 */
	private ArrayList<LGOrderWareHouseDemo> pageOrderSkuDtos;
	private float redpacketAmount;
	/**
	 * Null until set; returned without a default.
	 */
	private InviteAddressBean storeDto;
	private int orderType;//是否为提货订单类型 2，提货
	private long confirmTime;//收货时间
	/**
	 * Left null unless set or filled lazily by getOrderNos.
	 */
	private List<String> orderNos;
	/**
	 * Stored only; nothing in this class derives it from the other amounts.
	 */
	private float payableAmount;

	public float getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(float payableAmount) {
		this.payableAmount = payableAmount;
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
	 * When the list is null or empty and orderNo is not empty, this stores and returns a new list
	 * holding just orderNo. For example, with orderNo "B7" and no list, it gives ["B7"]. With
	 * orderNo empty, the stored value, possibly null, comes back as is. Once built, the list does
	 * not follow later changes to orderNo.
	 */
	public List<String> getOrderNos() {
		if (orderNos == null || orderNos.size() == 0) {
			if (!TextUtils.isEmpty(orderNo)) {
				// A fresh list replaces any empty one, so an empty list passed to the setter is
				// never written to.
				orderNos = new ArrayList<String>();
				orderNos.add(orderNo);
			}
		}
		return orderNos;
	}

	/**
	 * Setting null or an empty list lets the next getOrderNos rebuild from orderNo.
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

	public int getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(int serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public ArrayList<LGOrderWareHouseDemo> getPageOrderSkuDtos() {
		return pageOrderSkuDtos;
	}

	public void setPageOrderSkuDtos(ArrayList<LGOrderWareHouseDemo> pageOrderSkuDtos) {
		this.pageOrderSkuDtos = pageOrderSkuDtos;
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

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public InviteAddressBean getStoreDto() {
		return storeDto;
	}

	public void setStoreDto(InviteAddressBean storeDto) {
		this.storeDto = storeDto;
	}

	public long getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(long confirmTime) {
		this.confirmTime = confirmTime;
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
}
