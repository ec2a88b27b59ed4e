/*
 * Serializable data holder for one logistics trace entry, carrying a logistics record id, the
 * trace text, a creation time held as a long and an integer status, each read and written through
 * plain getters and setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;

/**
 * 查看物流
 */
public class LookLogisticTracesBean implements Serializable {
    private String orderLogisticsId;
    private String trace;
    private long createTime;
    /**
     * Integer status code; this class gives its values no meaning and performs no range check.
     */
    private int logisticsStatus;

    public String getOrderLogisticsId() {
        return orderLogisticsId;
    }

    public void setOrderLogisticsId(String orderLogisticsId) {
        this.orderLogisticsId = orderLogisticsId;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }
}
