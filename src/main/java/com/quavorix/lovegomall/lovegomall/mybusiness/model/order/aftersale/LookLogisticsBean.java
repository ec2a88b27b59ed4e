/*
 * Serializable record of one package, holding the carrier name, the tracking number, a single
 * trace entry and the list of SKU entries it carries. LookLogisticsModel receives lists of these
 * from its requests and hands them to its presenter unchanged.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 包裹实体
 */

public class LookLogisticsBean implements Serializable {
    private String company;
    private String logisticsNo;

    /**
     * Holds one LookLogisticTracesBean, not a list, so only one trace entry travels with each
     * package.
     */
    private LookLogisticTracesBean logisticsTraces;

    /**
     * Declared as ArrayList rather than List, so callers of the setter must pass an ArrayList.
     */
    private ArrayList<LookLogisticSkusBean> logisticsNoSkus;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public LookLogisticTracesBean getLogisticsTraces() {
        return logisticsTraces;
    }

    public void setLogisticsTraces(LookLogisticTracesBean logisticsTraces) {
        this.logisticsTraces = logisticsTraces;
    }

    public ArrayList<LookLogisticSkusBean> getLogisticsNoSkus() {
        return logisticsNoSkus;
    }

    public void setLogisticsNoSkus(ArrayList<LookLogisticSkusBean> logisticsNoSkus) {
        this.logisticsNoSkus = logisticsNoSkus;
    }


}
