/*
 * Holds the street list read from the address key of a county's street response.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import java.util.List;

public class StreetBean {
    List<StreetDetailBean> address;
    public List<StreetDetailBean> getAddress() {
        return address;
    }
}
