/*
 * Requests the delivery company list. The request shows the loading indicator and asks
 * DeliveryCompanyListModel, built with this presenter, for the data. The success callback hides
 * the indicator and hands the DeliveryCompanyList to the view's requestBankListSucess.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.DeliveryCompanyListModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyList;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IDeliveryCompanyListView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class DeliveryCompanyListPresenter extends BasePresenter<IDeliveryCompanyListView> {

    private DeliveryCompanyListModel companyListModel = new DeliveryCompanyListModel(this);


    public void requestDeliveryCompanyList() {
        getView().showDataLoadingProcess("获取银行数据中...");
        companyListModel.requestDeliveryCompanyList();
    }

    public void requestDeliveryListSucess(DeliveryCompanyList entity) {
        getView().hideDataLoadingProcess();
        getView().requestBankListSucess(entity);
    }

}
