/*
 * Holds one region entry, an id and a name read from the JSON keys id and name, and gives that
 * name as its label in a picker wheel.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddBaseBean implements IPickerViewData, Serializable {

    @SerializedName("id")
    private String  uaCode;
    @SerializedName("name")
    private String  uaName;


    public String getUaCode() {
        return uaCode;
    }

    public void setUaCode(String uaCode) {
        this.uaCode = uaCode;
    }

    public String getUaName() {
        return uaName;
    }

    public void setUaName(String uaName) {
        this.uaName = uaName;
    }

    /**
     * The label is the name alone, so a null name gives the picker a null label.
     */
    @Override
    public String getPickerViewText() {
        return getUaName();
    }
}
