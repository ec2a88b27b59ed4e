/*
 * Wraps the store list returned by the store-list request under the JSON key "list"; getRecords
 * and setRecords read and write that same public field.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderShipMethodBean implements Serializable {

    public OrderShipMethodBean() {

    }

    public OrderShipMethodBean(ArrayList<InviteAddressBean> list) {
        this.list = list;
    }

    @SerializedName("list")
    public ArrayList<InviteAddressBean> list;

    public ArrayList<InviteAddressBean> getRecords() {
        return list;
    }

    public void setRecords(ArrayList<InviteAddressBean> list) {
        this.list = list;
    }
}
