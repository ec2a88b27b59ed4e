/*
 * Fetches the people tied to an order and hands either the result or the error message to
 * OrderTravelPersonPresenter, which is passed in once at construction and may be null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderTravelPersonPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

public class OrderTravelModel {

    OrderTravelPersonPresenter orderTravelPersonPresenter;

    public OrderTravelModel(OrderTravelPersonPresenter orderTravelPersonPresenter) {
        this.orderTravelPersonPresenter = orderTravelPersonPresenter;

    }

    /**
     * Subscribes to the request for the given order number. Each reply goes to the presenter's
     * success callback, and each failure goes to its failure callback with the exception's display
     * message.
     */
    public void reqeustOrderTravelBean(String orderNo) {

        OKHttpBSHandler.getInstance().getBenifitPeopleList(orderNo)
                .subscribe(new HttpObserver<OrderBenifitPeopleBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(HttpRequestException e) {
                        // Both callbacks skip the presenter when it is null, so a model built with
                        // null still runs the request but reports nothing.
                        if (orderTravelPersonPresenter != null) {
                            orderTravelPersonPresenter.reqeustOrderTravelBeanFailed(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onNext(OrderBenifitPeopleBean benifitPeopleBean) {

                        if (orderTravelPersonPresenter != null) {
                            orderTravelPersonPresenter.reqeustOrderTravelBeanSucess(benifitPeopleBean);
                        }
                    }
                });
    }


}
