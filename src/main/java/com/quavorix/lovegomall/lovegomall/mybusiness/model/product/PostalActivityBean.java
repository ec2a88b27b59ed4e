/*
 * Holds one postage activity: its id, start and end time values, and a list of rules. The rules
 * are typed as Object, so Gson fills them with generic maps or primitives that callers must cast.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import java.io.Serializable;
import java.util.List;

public class PostalActivityBean implements Serializable {
    private String activityInfoId; // 邮费活动ID

    /**
     * Both times are long values that default to 0 when absent. This class does no range or order
     * check between them.
     */
    private long endTime;

    private long begainTime;

    private List<Object> activityRules;// 邮费活动规则

    public String getActivityInfoId() {
        return activityInfoId;
    }

    public void setActivityInfoId(String activityInfoId) {
        this.activityInfoId = activityInfoId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getBegainTime() {
        return begainTime;
    }

    public void setBegainTime(long begainTime) {
        this.begainTime = begainTime;
    }

    public List<Object> getActivityRules() {
        return activityRules;
    }

    public void setActivityRules(List<Object> activityRules) {
        this.activityRules = activityRules;
    }
}
