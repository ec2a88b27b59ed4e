package com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model;

import java.io.Serializable;

/**
 * One county of the region picker; ids are the region codes of the server.
 */
public class County implements Serializable {

    private String id;
    private String name;
    /**
     * Refers to the parent city by its id rather than holding a City object.
     */
    private String city_id;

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

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

}
