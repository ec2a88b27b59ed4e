/*
 * Drives the sales-detail screen: requestSalesDetail shows a loading indicator and asks
 * MineSalesModel for data, and the two result methods hide that indicator and pass either a
 * failure reason or the MineSalesBean on to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.salesdetail;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.salesdetail.MineSalesBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.salesdetail.MineSalesModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.salesdetail.ISalesDetailHomeView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class SalesDetailHomePresenter  extends BasePresenter<ISalesDetailHomeView>{

    /**
     * Constructed with this presenter, so the model holds a reference back to this instance.
     */
    MineSalesModel  mineSalesModel = new MineSalesModel(this);

    public void requestSalesDetail(){
        getView().showDataLoadingProcess("");
        mineSalesModel.requestSalesDetail();
    }

    public void requestSalesDetailFailed(String reason){
        getView().hideDataLoadingProcess();
        getView().requestSalesDetailFailed(reason);
    }

    public void requestSalesDetailSucess(MineSalesBean mineSalesBean){
        getView().hideDataLoadingProcess();
        getView().requestSalesDetailSucess(mineSalesBean);
    }

}
