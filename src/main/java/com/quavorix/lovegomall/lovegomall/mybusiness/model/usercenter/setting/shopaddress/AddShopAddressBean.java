/*
 * Wraps the address returned after adding one, read from an address key. Its toString embeds the
 * inner bean's own toString.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import java.io.Serializable;

public class AddShopAddressBean implements Serializable {

    private ShopAddressBean address;

    public ShopAddressBean getAddress() {
        return address;
    }

    public void setAddress(ShopAddressBean address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "AddShopAddressBean{" +
                "address=" + address +
                '}';
    }
}
