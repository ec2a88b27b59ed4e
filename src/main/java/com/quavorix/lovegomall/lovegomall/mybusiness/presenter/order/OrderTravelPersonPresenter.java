/*
 * Loads the people attached to an order for the travel-person screen: reqeustOrderTravelBean
 * checks the order id, shows a loading indicator and delegates to OrderTravelModel, and the Sucess
 * and Failed methods hide the indicator and pass the bean or message to IOrderTravelView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderBenifitPeopleBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderTravelModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IOrderTravelView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 * 类功能描述：旅行人员信息Presenter
 */
public class OrderTravelPersonPresenter extends BasePresenter<IOrderTravelView> {

    OrderTravelModel orderTravelModel;

    public OrderTravelPersonPresenter() {
        orderTravelModel = new OrderTravelModel(this);
    }

    public void reqeustOrderTravelBean(String orderId) {

        // A null or empty id stops here with a toast, before any loading indicator is shown and
        // before the model is called.
        if(TextUtils.isEmpty(orderId)){
            getView().showNomalToastMessage("订单不合法!");
            return;
        }
        getView().showDataLoadingProcess("");
        orderTravelModel.reqeustOrderTravelBean(orderId);
    }

    public void reqeustOrderTravelBeanSucess(OrderBenifitPeopleBean benifitPeopleBean) {
        getView().hideDataLoadingProcess();
        getView().reqeustOrderTravelBeanSucess(benifitPeopleBean);
    }


    public void reqeustOrderTravelBeanFailed(String message) {
        getView().hideDataLoadingProcess();
        getView().reqeustOrderTravelBeanFailed(message);
    }
}
