/*
 * Serializable holder for one detail record: an id, a linked logistics id, a quantity, a
 * modification time, a write-off status code, a store name and a write-off account. Each field has
 * a plain getter and setter that store and return the value with no checks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import java.io.Serializable;

public class BRVouchDetailBean implements Serializable {

	private String id;

	private String orderLogisticsId;

	/**
	 * An int, so it is 0 until set, and any value the setter receives is kept, including
	 * negatives.
	 */
	private int quantity;

	private long modifyTime;

	/**
	 * A numeric status code whose values are not defined in this class; it reads 0 until set.
	 */
	private int writeOffStatus;

	private String storeName;

	/**
	 * Returned exactly as stored; null until set.
	 */
	private String writeOffAccount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderLogisticsId() {
		return orderLogisticsId;
	}

	public void setOrderLogisticsId(String orderLogisticsId) {
		this.orderLogisticsId = orderLogisticsId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public int getWriteOffStatus() {
		return writeOffStatus;
	}

	public void setWriteOffStatus(int writeOffStatus) {
		this.writeOffStatus = writeOffStatus;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getWriteOffAccount() {
		return writeOffAccount;
	}

	public void setWriteOffAccount(String writeOffAccount) {
		this.writeOffAccount = writeOffAccount;
	}
}
