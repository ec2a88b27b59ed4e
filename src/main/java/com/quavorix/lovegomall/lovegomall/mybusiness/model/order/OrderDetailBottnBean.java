/*
 * Holds a label and an int tag. The only constructor sets both together, and setters can change
 * them afterwards.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import java.io.Serializable;

/**
 * 模块: 订单
 * 描述: 订单详情底部的按钮封装的的一个bean
 */
public class OrderDetailBottnBean implements Serializable {

    private String mLabelName;      //label 的名称
    private int mLabelTag;          //label 的tag

    public OrderDetailBottnBean(String labelName, int labelTag) {
        mLabelName = labelName;
        mLabelTag = labelTag;
    }


    public int getmLabelTag() {
        return mLabelTag;
    }

    public void setmLabelTag(int mLabelTag) {
        this.mLabelTag = mLabelTag;
    }

    public String getmLabelName() {
        return mLabelName;
    }

    public void setmLabelName(String mLabelName) {
        this.mLabelName = mLabelName;
    }

    /**
     * Builds a debug string. For example, label Pay with tag 3 gives
     * OrderDetailBottnBean{mLabelName='Pay', mLabelTag=3}.
     */
    @Override
    public String toString() {
        return "OrderDetailBottnBean{" +
                "mLabelName='" + mLabelName + '\'' +
                ", mLabelTag=" + mLabelTag +
                '}';
    }
}
