/*
 * Runs the order-list actions behind OrderStateFragmentPresenter: a paged list fetch by state,
 * loading cancel reasons, cancelling, confirming receipt, and the getDelectOrderNo request for one
 * order. Each method builds its parameters and subscribes to the matching OKHttpBSHandler call. It
 * then forwards either the parsed result or the error's display message to a paired Success or
 * Error method on the presenter. Some callbacks also pass back a value captured from the call, so
 * the presenter can match a response to its request.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderStateFragmentPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderStateFragmentModel {
    /**
     * Used in every callback without a null check, so it must stay non-null for as long as any
     * request can still answer.
     */
    private OrderStateFragmentPresenter mOrderStatePresenter;

    public OrderStateFragmentModel(OrderStateFragmentPresenter mOrderStatePresenter) {
        this.mOrderStatePresenter = mOrderStatePresenter;
    }

    /**
     * All three ints are sent as decimal strings. currentPage is also captured so the success
     * callback can report which page the data belongs to; for example, currentPage 2 leads to
     * getOrderStateFragmentDatasSuccess(2, bean).
     */
    public void getOrderStateFragmentDatas(final int state, final int currentPage, final int pageSize) {

        Map<String, String> p = new HashMap<>();
        p.put("state", String.valueOf(state));
        p.put("currentPage", String.valueOf(currentPage));
        p.put("pageSize", String.valueOf(pageSize));
        OKHttpBSHandler.getInstance().getOrderList(p).subscribe(new HttpObserver<LGOrderStateFragmentBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                mOrderStatePresenter.getOrderStateFragmentDatasError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGOrderStateFragmentBean responseBody) {

                mOrderStatePresenter.getOrderStateFragmentDatasSuccess(currentPage, responseBody);
            }
        });
    }

    /**
     * Only index is sent. orderid is not part of the request and is captured solely to be handed
     * back with the reason list.
     */
    public void getOrderCancleData(String index, final String orderid) {
        OKHttpBSHandler.getInstance().getOrderCancleData(index).subscribe(new HttpObserver<List<OrderCancleResonBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                mOrderStatePresenter.getOrderCancleDataError(e.getDisplayMessage());
            }

            @Override
            public void onNext(List<OrderCancleResonBean> responseBody) {
                mOrderStatePresenter.getOrderCancleDataSuccess(orderid, responseBody);
            }
        });

    }

    public void getCancleOrder(String orderid, int index) {
        // A raw Map, so its key and value types are unchecked. reasonCode is index turned into
        // text; for example, index 3 gives "3".
        Map map = new HashMap<>();
        map.put("orderNo", orderid);
        map.put("reasonCode", index + "");
        OKHttpBSHandler.getInstance().getCancleOrder(map).subscribe(new HttpObserver<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                mOrderStatePresenter.getCancleOrderError(e.getDisplayMessage());
            }

            @Override
            public void onNext(String responseBody) {
                mOrderStatePresenter.getCancleOrderSuccess(responseBody);
            }
        });

    }

    /**
     * Sends the order number under the key orderNo, the same key that getCancleOrder and
     * getDelectOrderNo use.
     */
    public void getOrderReceiveOrderData(String orderid) {
        Map<String, String> p = new HashMap<>();
        p.put("orderNo", orderid);
        OKHttpBSHandler.getInstance().getOrderReceiveOrderData(p).subscribe(new HttpObserver<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                mOrderStatePresenter.getOrderReceiveOrderDataError(e.getDisplayMessage());
            }

            @Override
            public void onNext(String responseBody) {
                mOrderStatePresenter.getOrderReceiveOrderDataSuccess(responseBody);
            }
        });

    }

    public void getDelectOrderNo(String mOrderId) {
        Map<String, String> p = new HashMap<>();
        p.put("orderNo", mOrderId);
        OKHttpBSHandler.getInstance().getDelectOrderNo(p).subscribe(new HttpObserver<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                mOrderStatePresenter.getDelectOrderNoError(e.getDisplayMessage());
            }

            @Override
            public void onNext(String responseBody) {
                mOrderStatePresenter.getDelectOrderNoSuccess(responseBody);
            }
        });

    }
}
