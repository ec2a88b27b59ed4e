/*
 * Pairs a reason code with its text. An unset code reads as 0, so a real code of 0 cannot be told
 * apart from a missing one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import java.io.Serializable;

/**
 * 退款/售后原因：原因代码及其描述（选择器显示描述，提交时传代码）
 */
public class LGAfterSaleReasonBean implements Serializable {
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
