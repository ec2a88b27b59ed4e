/*
 * Holds one store's pick-up details. Gson maps the JSON keys id, name, exchangeMobile and
 * shopAddressDetail onto fields with different names. A checked flag is kept alongside them. The
 * flag has no SerializedName, so Gson reads and writes it under its own field name, isChecked.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteAddressBean implements Serializable {

        /**
         * The annotation, not the field name, decides the JSON key, so renaming a field is
         * harmless while changing an annotation value breaks parsing of that key.
         */
        @SerializedName("id")
        private String storeAddrId;
        @SerializedName("name")
        private String storeName;
        @SerializedName("exchangeMobile")
        private String storePhone;
        @SerializedName("shopAddressDetail")
        private String storeAddress;

        private boolean isChecked;    //true:选中   false：未选中

        /**
         * The empty constructor leaves every string null and the flag false.
         */
        public InviteAddressBean() {
        }

        /**
         * Fills all five fields at once, for building an entry by hand rather than from JSON.
         */
        public InviteAddressBean(String storeAddrId, String storeName, String storePhone, String storeAddress, boolean isChecked) {
            this.storeAddrId = storeAddrId;
            this.storeName = storeName;
            this.storePhone = storePhone;
            this.storeAddress = storeAddress;
            this.isChecked = isChecked;
        }

    public String getStoreAddrId() {
        return storeAddrId;
    }

    public void setStoreAddrId(String storeAddrId) {
        this.storeAddrId = storeAddrId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter is named setChecked but writes the field isChecked; the parameter name differs
     * from the field name, so no this prefix is needed.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
