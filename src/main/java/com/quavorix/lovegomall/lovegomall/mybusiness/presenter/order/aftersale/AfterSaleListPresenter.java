/*
 * Presents the after-sale list. List pages, refund requests and reason data each show a loading
 * indicator and go to AfterSaleListModel, and their results return through Success/Error methods
 * that hide the indicator and pass the outcome to the view. The list state travels through the
 * list callbacks so the view can tell which state's request finished.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import android.util.Log;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.AfterSaleListModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IAfterSaleListView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AfterSaleListPresenter extends BasePresenter<IAfterSaleListView> {

    private AfterSaleListModel mAfterSaleListModel;

    public AfterSaleListPresenter() {
        mAfterSaleListModel = new AfterSaleListModel(this);
    }

    public void getAfterSaleListData(int state, int page) {
        getView().showDataLoadingProcess("正在请求数据...");
        mAfterSaleListModel.getAfterSaleListData(state, page);
    }

    public void getAfterSaleListDataSuccess(int state, LGAfterSaleListBean bean) {
        getView().hideDataLoadingProcess();
        getView().getAfterSaleListDataSuccess(state, bean);
    }

    public void getAfterSaleListDataError(int state, String msg) {
        getView().hideDataLoadingProcess();
        getView().getAfterSaleListDataError(state, msg);
    }

    /**
     * Sends plain string parameters; reason becomes its decimal text, and because an empty string
     * is prepended, a null serviceId or remark is sent as the text "null" instead of a missing
     * value.
     */
    public void requestRefundMoney(String orderNo, String orderId, int reason, String serviceId, String remark) {
        getView().showDataLoadingProcess("正在请求数据...");
        Log.e("vivi", "---orderNo---" + orderNo);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);
        paramsMap.put("orderId", orderId);
        paramsMap.put("serviceReason", "" + reason);
        paramsMap.put("serviceId", "" + serviceId);
        paramsMap.put("remark", "" + remark);
        mAfterSaleListModel.requestRefundMoney(paramsMap);
    }

    public void requestRefundMoneySuccess(String msg) {
        getView().hideDataLoadingProcess();
        getView().requestRefundMoneySuccess(msg);
    }

    public void requestRefundMoneyError(String msg) {
        getView().hideDataLoadingProcess();
        getView().requestRefundMoneyError(msg);
    }

    public void getReasonData(int type) {
        getView().showDataLoadingProcess("正在请求数据...");
        mAfterSaleListModel.getReasonData(type);
    }

    public void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> beanList) {
        getView().hideDataLoadingProcess();
        getView().getReasonDataSuccess(beanList);
    }

    public void getReasonDataError(String msg) {
        getView().hideDataLoadingProcess();
        getView().getReasonDataError(msg);
    }


}
