/*
 * Describes one activity tag on a product: its name, a type code, and extra picture fields placed
 * around the main picture, the title and the price. It has only getters and setters with no
 * checks, so the letter type codes are never validated here and any string or null is stored as
 * given.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import java.io.Serializable;

public class LGActivityTag implements Serializable {
    /**
     * Shown text of the tag, stored as given with no length limit or empty check.
     */
    private String activityTagName;
    private String activityTagImag;
    // Q:券标签 L:限时特卖 R:红包拍 H:特价活动 C:拼团活动 B:买一送一
    private String activityTagType;

    // 以下属性用于美化图片
    /**商品主图右上角图片 */
    private String topRightImag;
    /**商品主图后标题前图片 */
    private String beforeTitleImag;
    /**商品价格后活动图片 */
    private String priceRightImag;

    public String getActivityTagName() {
        return activityTagName;
    }

    public void setActivityTagName(String activityTagName) {
        this.activityTagName = activityTagName;
    }

    public String getActivityTagImag() {
        return activityTagImag;
    }

    public void setActivityTagImag(String activityTagImag) {
        this.activityTagImag = activityTagImag;
    }

    /**
     * Returned as stored; the single-letter codes in the field comment are only a convention, so
     * code that switches on this must handle unknown values and null.
     */
    public String getActivityTagType() {
        return activityTagType;
    }

    public void setActivityTagType(String activityTagType) {
        this.activityTagType = activityTagType;
    }

    /**
     * The three layout picture fields are independent of each other, so any of them may be null
     * while the others are set.
     */
    public String getBeforeTitleImag() {
        return beforeTitleImag;
    }

    public void setBeforeTitleImag(String beforeTitleImag) {
        this.beforeTitleImag = beforeTitleImag;
    }

    public String getPriceRightImag() {
        return priceRightImag;
    }

    public void setPriceRightImag(String priceRightImag) {
        this.priceRightImag = priceRightImag;
    }

    public String getTopRightImag() {
        return topRightImag;
    }

    public void setTopRightImag(String topRightImag) {
        this.topRightImag = topRightImag;
    }
}
