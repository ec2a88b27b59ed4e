/*
 * Pairs a cancel-reason code with its text. An unset code reads as 0 and an unset desc as null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import java.io.Serializable;

/**
 * 取消订单原因:code 提交给服务端,desc 显示在选择器里
 */
public class OrderCancleResonBean implements Serializable {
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
