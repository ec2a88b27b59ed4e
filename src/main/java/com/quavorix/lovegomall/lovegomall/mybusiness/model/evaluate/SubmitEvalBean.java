/*
 * Serializable submission record built from a ReportEvalData, holding content, anonymity flag,
 * order id, order SKU id and score, with setters to adjust each value afterwards.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate;

import java.io.Serializable;

public class SubmitEvalBean implements Serializable {


    /**
     * Copies five values once, at construction, so later changes to reportEvalData are not seen
     * here. The source's skuId lands in orderSkuId, and a null reportEvalData throws
     * NullPointerException on the first getter call.
     */
    public SubmitEvalBean(ReportEvalData reportEvalData) {
        this.content = reportEvalData.getContent();
        this.isAnonymous = reportEvalData.getIsAnonymous();
        this.orderId = reportEvalData.getOrderId();
        this.orderSkuId = reportEvalData.getSkuId();
        this.score = reportEvalData.getScore();
    }

    private String content;
    /**
     * Held as an int, not a boolean, exactly as ReportEvalData supplies it; no range is checked
     * here.
     */
    private int isAnonymous;
    private String orderId;
    private String orderSkuId;
    private int score;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSkuId() {
        return orderSkuId;
    }

    public void setOrderSkuId(String orderSkuId) {
        this.orderSkuId = orderSkuId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
