package com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model;

import java.io.Serializable;

/**
 * One street of the region picker; ids are the region codes of the server.
 */
public class Street implements Serializable {

    private String id;
    private String name;
    /**
     * Refers to the parent county by its id rather than holding a County object.
     */
    private String county_id;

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

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

}
