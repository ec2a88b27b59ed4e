/*
 * Serializable holder for one street as a plain id and name, with countyId tying it to its parent
 * county; it has no logic beyond getters and setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import java.io.Serializable;

/**
 * One street (the fourth level of a region) of a county.
 */
public class StreetDetailBean implements Serializable {

    private String id;
    private String name;
    /**
     * Links the street to its county by that county's id.
     */
    private String countyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

}
