/*
 * Adds one string field, name, to the inherited ThematicSkuBean fields; Gson fills it from the key
 * "name".
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import java.io.Serializable;

/**
 * 双鱼专题的一张商品图：商品字段同 ThematicSkuBean，另有商品名 name
 */
public class ThematicThrildSkusBean extends ThematicSkuBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
