/*
 * Wraps one page of data. The paging fields come from ListPageBean, and the topic content sits in
 * record, which stays null when the response omits it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.io.Serializable;

/**
 * 水瓶专题（spu落地页）一页数据：分页信息与专题内容
 */
public class ThematicSecondBean extends ListPageBean implements Serializable {
    private ThematicSecondGoodsBean record;

    public ThematicSecondGoodsBean getRecord() {
        return record;
    }

    public void setRecord(ThematicSecondGoodsBean record) {
        this.record = record;
    }
}
