/*
 * Runs the network calls behind an order detail screen: loading the detail, loading cancel
 * reasons, cancelling, confirming receipt, deleting, requesting a refund and loading after-sale
 * reasons. Each method builds its request parameters and calls the matching OKHttpBSHandler
 * method. It then subscribes an HttpObserver that forwards the result to the presenter's success
 * callback, or the exception's display message to its error callback. Every observer's onCompleted
 * is empty and no method returns a value, so results reach callers only through the presenter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailModel {

    /**
     * Every response is delivered to this presenter, which is set once in the constructor and
     * never replaced.
     */
    private OrderDetailPresenter mOrderDetailPresenter;

    public OrderDetailModel(OrderDetailPresenter presenter) {
        mOrderDetailPresenter = presenter;
    }


    //订单详情
    public void getOrderDetailData(String orderNo) {
        // The order number is sent under the key orderNo. A null orderNo is stored as a null
        // value, which HashMap allows.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo",orderNo);
        OKHttpBSHandler.getInstance().getOrderDetail(map).subscribe(new HttpObserver<LGOrderDetailBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                mOrderDetailPresenter.getOrderDetailDataError(e.getDisplayMessage());
            }


            @Override
            public void onNext(LGOrderDetailBean data) {
                mOrderDetailPresenter.getOrderDetailDataSuccess(data);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //取消订单的原因列表
    public void getOrderCancleData(String mOrderNo) {
        // Unlike the other order calls, the order number is passed directly rather than wrapped in
        // a map.
        OKHttpBSHandler.getInstance().getOrderCancleData(mOrderNo)
                .subscribe(new HttpObserver<List<OrderCancleResonBean>>() {
            @Override
            protected void onError(HttpRequestException e) {
                mOrderDetailPresenter.getOrderCancleDataError(e.getDisplayMessage());
            }


            @Override
            public void onNext(List<OrderCancleResonBean> data) {
                mOrderDetailPresenter.getOrderCancleDataSuccess(data);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    //取消订单
    public void getCancleOrder(String orderNo, int code) {
        // This is a raw Map, so the compiler does not check key or value types here.
        Map map = new HashMap();
        map.put("orderNo", orderNo);
        // The int code is turned into text by string concatenation, so 3 becomes "3" and both
        // values in the map are strings.
        map.put("reasonCode", code + "");
        OKHttpBSHandler.getInstance().getCancleOrder(map).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException e) {
                mOrderDetailPresenter.getCancleOrderError(e.getDisplayMessage());
            }


            @Override
            public void onNext(String data) {
                // The String payload is passed on without being parsed.
                mOrderDetailPresenter.getCancleOrderSuccess(data);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //确认收货
    public void getOrderReceiveOrderData(String orderNo) {
        // Builds the same single-key orderNo map as the detail request.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo",orderNo);
        OKHttpBSHandler.getInstance().getOrderReceiveOrderData(map).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException e) {
                mOrderDetailPresenter.getOrderReceiveOrderDataError(e.getDisplayMessage());
            }


            @Override
            public void onNext(String data) {
                mOrderDetailPresenter.getOrderReceiveOrderDataSuccess(data);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    //删除订单
    public void getDelectOrderNo(String orderNo) {
        // Builds the same single-key orderNo map as the detail request.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo",orderNo);
        OKHttpBSHandler.getInstance().getDelectOrderNo(map).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException e) {
                mOrderDetailPresenter.getDelectOrderNoError(e.getDisplayMessage());
            }


            @Override
            public void onNext(String data) {
                mOrderDetailPresenter.getDelectOrderNoSuccess(data);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //申请退款
    public void requestRefundMoney(Map<String, String> map) {
        // The caller's map is forwarded unchanged, so its keys must already be the ones
        // requestRefundMoney needs.
        OKHttpBSHandler.getInstance().requestRefundMoney(map).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException e) {
                mOrderDetailPresenter.requestRefundMoneyError(e.getDisplayMessage());
            }


            @Override
            public void onNext(String data) {
                mOrderDetailPresenter.requestRefundMoneySuccess(data);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //售后原因列表
    public void getAfterReasonData(int containerType) {
        // Values here are Integer rather than String, and containerType is sent under the key
        // status.
        Map<String, Integer> map = new HashMap<>();
        map.put("status",containerType);
        OKHttpBSHandler.getInstance().getReasonData(map).subscribe(new HttpObserver<ArrayList<LGAfterSaleReasonBean>>() {
            @Override
            protected void onError(HttpRequestException e) {
                mOrderDetailPresenter.getAfterReasonDataError(e.getDisplayMessage());
            }


            @Override
            public void onNext(ArrayList<LGAfterSaleReasonBean> data) {
                // The list is passed on as received, including when it is empty.
                mOrderDetailPresenter.getAfterReasonDataSuccess(data);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


}
