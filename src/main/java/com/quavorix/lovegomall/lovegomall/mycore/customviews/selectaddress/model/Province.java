package com.quavorix.lovegomall.lovegomall.mycore.customviews.selectaddress.model;

import java.io.Serializable;

/**
 * One province of the region picker; ids are the region codes of the server.
 */
public class Province implements Serializable {

    /**
     * Provinces are the top level, so unlike City, County and Street there is no parent id here.
     */
    private String id;
    private String name;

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

}
