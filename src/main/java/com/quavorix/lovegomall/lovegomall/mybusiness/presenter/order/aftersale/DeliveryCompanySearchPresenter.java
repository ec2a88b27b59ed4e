/*
 * Searches delivery companies by a key. The key goes straight to DeliveryCompanySearchModel, built
 * with this presenter. The success or error callback passes the matching DeliveryCompanyBean list
 * or the message to the view. No loading indicator is shown or hidden anywhere on this path.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanySearchModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IDeliveryCompanySearchView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

public class DeliveryCompanySearchPresenter extends BasePresenter<IDeliveryCompanySearchView> {
    private DeliveryCompanySearchModel companyListModel = new DeliveryCompanySearchModel(this);

    public void searchDeliveryByKey(String key) {
        companyListModel.queryDeliveryByKey(key);
    }

    public void searchDeliverySuccess( List<DeliveryCompanyBean> mApplyBrandBeans) {
        getView().searchDeliverySuccess(mApplyBrandBeans);
    }

    public void searchDeliveryError(String error) {

        getView().searchDeliveryError(error);
    }
}
