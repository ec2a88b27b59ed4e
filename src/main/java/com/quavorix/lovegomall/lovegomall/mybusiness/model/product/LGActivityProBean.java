/*
 * A page of products in an activity: ListPageBean supplies the paging fields, and this class adds
 * the activity name, a flag for showing the top product list, and the product records.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 活动的商品列表
 */
public class LGActivityProBean extends ListPageBean implements Serializable {

    /*活动名称*/
    private String activityName;
    /*0没有, 1: 有,控制是否显示顶端商品列表*/
    private int isTop;

    /**
     * Package-private with no initializer, so it stays null until it is set or filled by
     * deserialization; callers should check for null before iterating.
     */
    List<LGProductBean> records;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public List<LGProductBean> getRecords() {
        return records;
    }

    public void setRecords(List<LGProductBean> records) {
        this.records = records;
    }

    /**
     * Returns the raw int and not a boolean, so callers compare it with 1; any other stored value
     * passes through unchanged.
     */
    public int isTop() {
        return isTop;
    }

    public void setTop(int top) {
        isTop = top;
    }
}
