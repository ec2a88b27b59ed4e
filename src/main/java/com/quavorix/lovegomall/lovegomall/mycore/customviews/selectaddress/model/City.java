package com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model;

import java.io.Serializable;

/**
 * One city of the region picker; ids are the region codes of the server.
 */
public class City implements Serializable {

    private String id;
    private String name;
    /**
     * Refers to the parent province by its id rather than holding a Province object.
     */
    private String province_id;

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

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

}
