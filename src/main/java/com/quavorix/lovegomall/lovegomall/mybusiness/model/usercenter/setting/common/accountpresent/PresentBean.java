package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountpresent;

import java.io.Serializable;

/**
 * The answer to a gift of points or love oil: the amount given.
 */
public class PresentBean implements Serializable {

    /**
     * A string as the server formats it, shown without parsing; null when the key is absent.
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
