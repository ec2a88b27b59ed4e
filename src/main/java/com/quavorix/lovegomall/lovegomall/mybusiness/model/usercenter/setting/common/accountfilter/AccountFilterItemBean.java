package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter;

import java.io.Serializable;

/**
 * One choice of a filter group: the text shown and the value sent ("-1" for no limit).
 */
public class AccountFilterItemBean implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A string, so the no-limit choice is the text "-1". Compare it with equals rather than as a
     * number.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
