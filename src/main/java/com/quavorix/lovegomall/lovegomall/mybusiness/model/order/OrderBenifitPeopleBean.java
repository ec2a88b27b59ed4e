/*
 * Carries an order's contact person and its list of beneficiaries as TravellerBean objects, bound
 * to JSON through Gson.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;

import java.io.Serializable;
import java.util.List;

public class OrderBenifitPeopleBean implements Serializable {

    /**
     * Mapped to the JSON key contacts.
     */
    @SerializedName("contacts")
    private TravellerBean contactPeople;  //联系人

    /**
     * Mapped to the JSON key traPerson. It is null, not an empty list, when that key is absent.
     */
    @SerializedName("traPerson")
    private List<TravellerBean> benifitPeopleList;//受益人


    public TravellerBean getContactPeople() {
        return contactPeople;
    }

    public void setContactPeople(TravellerBean contactPeople) {
        this.contactPeople = contactPeople;
    }

    public List<TravellerBean> getBenifitPeopleList() {
        return benifitPeopleList;
    }

    public void setBenifitPeopleList(List<TravellerBean> benifitPeopleList) {
        this.benifitPeopleList = benifitPeopleList;
    }


}
