/*
 * Per-item review form for an order awaiting review: orderId and skuId identify the line, skuName
 * and mainImg are for display, and score, content and isAnonymous hold the values the user fills
 * in.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate;

import java.io.Serializable;

/**
 * 待评价订单中的一个商品，及用户填写的评价（评分、内容、是否匿名）
 */
public class ReportEvalData implements Serializable {
    public String orderId;//订单id
    public String skuId;//订单商品id
    public String skuName;//商品名称
    public String mainImg;//商品主图
    /**
     * Starts at 0, so an item with no rating yet differs from any positive score.
     */
    public int score;//评分
    public String content;//评价内容
    /**
     * A new instance starts at 0, which under the encoding noted beside it means anonymous until
     * set.
     */
    public int isAnonymous;//是否匿名 0是 1否

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
