/*
 * Carries the receiver's name, address and phone, a receive-address id, an int backType and the
 * list of SKUs for creating an after-sale request. All values are set together through the only
 * constructor and can be changed afterwards with setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

public class CreatAfterSaleDoorBean implements Serializable{
    // 收件人
    private String receiverName;
    // 收件地址
    private String receiveAddress;
    // 收件电话
    private String receiverMobile;
    private String receiveAddressId;
    /**
     * backType is an int whose meaning is decided by the code that builds the bean; nothing here
     * checks its range.
     */
    private int backType;

    // 购买的sku构造列表
    private ArrayList<CreatAfterSaleSkuBean> skuIdList;

    /**
     * Every field is supplied at once, with no checks for null. The SKU list reference is stored
     * as passed, not copied, so later changes to that list show up in the bean.
     */
    public CreatAfterSaleDoorBean(String receiverName, String receiveAddress,
                                  String receiverMobile, String receiveAddressId, int backType, ArrayList<CreatAfterSaleSkuBean> skuIdList) {
        this.receiverName = receiverName;
        this.receiveAddress = receiveAddress;
        this.receiverMobile = receiverMobile;
        this.receiveAddressId = receiveAddressId;
        this.backType = backType;
        this.skuIdList = skuIdList;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public ArrayList<CreatAfterSaleSkuBean> getSkuIdList() {
        return skuIdList;
    }

    public void setSkuIdList(ArrayList<CreatAfterSaleSkuBean> skuIdList) {
        this.skuIdList = skuIdList;
    }

    public int getBackType() {
        return backType;
    }

    public void setBackType(int backType) {
        this.backType = backType;
    }
}
