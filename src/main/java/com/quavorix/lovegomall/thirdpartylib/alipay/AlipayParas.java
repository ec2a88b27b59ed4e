/*
 * Serializable, so it can be put into an Intent or Bundle extra as it is.
 */
package com.quavorix.lovegomall.thirdpartylib.alipay;

import java.io.Serializable;

/**
 * 支付宝支付参数:服务端签好的订单信息串,原样交给 PayTask.payV2
 */
public class AlipayParas implements Serializable {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
