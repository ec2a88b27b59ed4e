/*
 * Serializable pair of one evaluation record and the evaluation totals, both null until set; the
 * fields are public and also have getters and setters, so both routes reach the same values.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate;

import java.io.Serializable;

public class ProDetailEvalBean implements Serializable {

    public ProEvalOneBean goodsEvaluation;
    public ProEvalCountBean goodsEvaluationTotal;


    public ProEvalOneBean getGoodsEvaluation() {
        return goodsEvaluation;
    }

    public void setGoodsEvaluation(ProEvalOneBean goodsEvaluation) {
        this.goodsEvaluation = goodsEvaluation;
    }

    public ProEvalCountBean getGoodsEvaluationTotal() {
        return goodsEvaluationTotal;
    }

    public void setGoodsEvaluationTotal(ProEvalCountBean goodsEvaluationTotal) {
        this.goodsEvaluationTotal = goodsEvaluationTotal;
    }
}
