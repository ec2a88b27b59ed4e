/*
 * Holds one step of a shipment trace as a text and a time. Because ftime is a string, ordering
 * steps by it depends on its text format.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;

/**
 * 物流轨迹中的一条：描述及时间（物流轨迹 trace 是这些条目的 JSON 列表，最新的在前）
 */
public class LogisticItemBean implements Serializable {
    private String context;
    private String ftime;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }
}
