/*
 * Pairs an after-sale status code with its description text, as the entries of the detail bean's
 * status list. It has no no-argument constructor, so code that creates one must supply at least
 * the description.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;

/**
 * LGServiceStatusBean:售后状态说明实体类
 */
public class LGServiceStatusBean implements Serializable {
    private int serviceStatus;
    private String serviceStatusDes;

    /**
     * Leaves serviceStatus at 0, so a status made this way cannot be told apart from one built
     * with code 0.
     */
    public LGServiceStatusBean(String serviceStatusDes) {
        this.serviceStatusDes = serviceStatusDes;
    }

    public LGServiceStatusBean(int serviceStatus, String serviceStatusDes) {
        this.serviceStatus = serviceStatus;
        this.serviceStatusDes = serviceStatusDes;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getServiceStatusDes() {
        return serviceStatusDes;
    }

    public void setServiceStatusDes(String serviceStatusDes) {
        this.serviceStatusDes = serviceStatusDes;
    }
}
