/*
 * Keeps the after-sale order detail presenter passed to its constructor; it starts no requests and
 * has no other members.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.AfterSaleOrderDetailPresenter;

public class AfterSaleOrderDetailModel {

    private AfterSaleOrderDetailPresenter mOrderDetailPresenter;

    public AfterSaleOrderDetailModel(AfterSaleOrderDetailPresenter afterSaleOrderDetailPresenter) {
        mOrderDetailPresenter = afterSaleOrderDetailPresenter;
    }
}
