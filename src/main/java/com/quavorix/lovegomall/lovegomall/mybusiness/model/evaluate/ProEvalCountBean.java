/*
 * Serializable set of evaluation totals: overall count, bad, middle and good counts, and the good
 * rate. The fields are public alongside their getters and setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate;

import java.io.Serializable;

public class ProEvalCountBean implements Serializable {

    public int badEvaluationCount;
    /**
     * Stored independently of the bad, middle and good counts; nothing here keeps count equal to
     * their sum.
     */
    public int count;
    public int goodEvaluationCount;
    /**
     * Kept as a String rather than a number, so any arithmetic on the rate needs parsing first; it
     * is null until set, while the int counts start at zero.
     */
    public String goodEvaluationRate;
    public int middleEvaluationCount;

    public int getBadEvaluationCount() {
        return badEvaluationCount;
    }

    public void setBadEvaluationCount(int badEvaluationCount) {
        this.badEvaluationCount = badEvaluationCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGoodEvaluationCount() {
        return goodEvaluationCount;
    }

    public void setGoodEvaluationCount(int goodEvaluationCount) {
        this.goodEvaluationCount = goodEvaluationCount;
    }

    public String getGoodEvaluationRate() {
        return goodEvaluationRate;
    }

    public void setGoodEvaluationRate(String goodEvaluationRate) {
        this.goodEvaluationRate = goodEvaluationRate;
    }

    public int getMiddleEvaluationCount() {
        return middleEvaluationCount;
    }

    public void setMiddleEvaluationCount(int middleEvaluationCount) {
        this.middleEvaluationCount = middleEvaluationCount;
    }


}
