/*
 * Immutable flag wrapper whose constructor sets sharePayStatus once, with only a getter to read it
 * back.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay;

/**
 * 凭证支付
 */
public class OrderOtherPayBean {
    private boolean sharePayStatus = false;

    public OrderOtherPayBean(boolean status) {
        sharePayStatus = status;
    }

    public boolean isSharePayStatus() {
        return sharePayStatus;
    }
}
