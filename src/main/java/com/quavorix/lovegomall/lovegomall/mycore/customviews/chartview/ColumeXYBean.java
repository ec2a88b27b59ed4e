/*
 * Holds one bar of the gradient column chart: a label and a value fixed at construction, plus a
 * weight and a checked flag. The weight and flag stay at their defaults until ColumeXYDataHandler
 * scans the whole list and fills them in.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview;

//横纵坐标渐变柱状图背景实体
public class ColumeXYBean {
    private String columeName;      //横坐标描述
    private float columeValue;        //纵坐标描述
    /**
     * The value divided by the axis top that the handler computes, or 1.0 when all values are
     * equal and nonzero; 0 until set.
     */
    private float columeWeight;        //比重
    private boolean checked; //为了标记是否为最高值

    public ColumeXYBean(String columeName, float columeValue) {
        this.columeName = columeName;
        this.columeValue = columeValue;
    }

    public String getColumeName() {
        return columeName;
    }

    public float getColumeValue() {
        return columeValue;
    }

    public void setColumeValue(float columeValue) {
        this.columeValue = columeValue;
    }

    public float getColumeWeight() {
        return columeWeight;
    }

    public void setColumeWeight(float columeWeight) {
        this.columeWeight = columeWeight;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
