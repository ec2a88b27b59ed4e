/*
 * Holds one audit entry of a consultation record: an audit time stored as a long, an int
 * audit-roles value and the list of talk records under it. Because it is Serializable, a non-empty
 * list can be written only if AfterSaleTalkRecordBean is serializable too.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

public class ConsultRecordListBean implements Serializable{
    private long auditTime;
    private int auditRoles;
    private ArrayList<AfterSaleTalkRecordBean> auditInfosRecords;

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public int getAuditRoles() {
        return auditRoles;
    }

    public void setAuditRoles(int auditRoles) {
        this.auditRoles = auditRoles;
    }

    public ArrayList<AfterSaleTalkRecordBean> getAuditInfosRecords() {
        return auditInfosRecords;
    }

    public void setAuditInfosRecords(ArrayList<AfterSaleTalkRecordBean> auditInfosRecords) {
        this.auditInfosRecords = auditInfosRecords;
    }
}
