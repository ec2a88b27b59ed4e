/*
 * Holds an AfterSaleOrderDetailModel built with this presenter as its argument and defines no
 * methods beyond the constructor.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.AfterSaleOrderDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IAfterSaleOrderDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class AfterSaleOrderDetailPresenter extends BasePresenter<IAfterSaleOrderDetailView> {

    private AfterSaleOrderDetailModel mOrderDetailModel;

    public AfterSaleOrderDetailPresenter() {
        mOrderDetailModel = new AfterSaleOrderDetailModel(this);
    }


}
