/*
 * Serves the after-sale change screen: it loads the list of service reasons and submits a changed
 * service record. Both go through ChangeAfterSaleDetailModel, which is built with this presenter.
 * Their Success and Error methods hide the loading indicator and pass the outcome to
 * IChangeAfterSaleDetailView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import android.util.Log;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.ChangeAfterSaleDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IChangeAfterSaleDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChangeAfterSaleDetailPresenter extends BasePresenter<IChangeAfterSaleDetailView> {

    private ChangeAfterSaleDetailModel mModle =new ChangeAfterSaleDetailModel(this);


    public void getReasonData(int isFreight) {
        getView().showDataLoadingProcess("正在加载数据...");
       mModle.getReasonData(isFreight);
    }

    public void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> entity) {
        getView().hideDataLoadingProcess();
        getView().getReasonDataSuccess(entity);
    }

    public void getReasonDataError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().getReasonDataError(errorMessage);
    }


    /**
     * Sends the form as a string map. The int freightPayNum goes under the serviceReason key,
     * while serviceId and remark are built with "" + value, so a null becomes the text "null";
     * orderNo and orderId go in as given. This request shows no loading indicator itself, though
     * its callbacks call hideDataLoadingProcess.
     */
    public void changeAfterSaleRecord( String orderNo, String orderId,int freightPayNum,  String serviceId, String remark) {
        Log.e("devlog","---orderNo---"+orderNo);
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("orderId", orderId);
        params.put("serviceReason", "" + freightPayNum);
        params.put("serviceId", "" + serviceId);
        params.put("remark", "" + remark);
       mModle.changeAfterSaleRecord(params);
    }

    public void changeAfterSaleRecordSuccess(String message) {
        getView().hideDataLoadingProcess();
        getView().changeAfterSaleRecordSuccess(message);
    }

    public void changeAfterSaleRecordError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().changeAfterSaleRecordError(errorMessage);
    }
}
