package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One line of a consultation record: a label with its text value, or with a list of photos.
 */
public class AfterSaleTalkRecordBean implements Serializable {
    private String labelKey;
    private String labelValue;
    /**
     * Filled for photo lines; on text lines it may be null or empty, so test this list first to
     * choose between photos and labelValue.
     */
    private ArrayList<CreatAfterSalePhotoBean> picLabelValue;

    public String getLabelKey() {
        return labelKey;
    }

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public ArrayList<CreatAfterSalePhotoBean> getPicLabelValue() {
        return picLabelValue;
    }

    public void setPicLabelValue(ArrayList<CreatAfterSalePhotoBean> picLabelValue) {
        this.picLabelValue = picLabelValue;
    }
}
