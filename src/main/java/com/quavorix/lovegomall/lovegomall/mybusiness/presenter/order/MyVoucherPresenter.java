/*
 * Fetches the user's vouchers, and the detail of one voucher, through a model created with this
 * presenter. Each request shows a loading indicator with an empty message. The paired success or
 * error method hides it and forwards the voucher data, the detail list or the error text to the
 * view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.BRVouchDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGMyVoucherData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.MyVoucherModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IMyVoucherView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class MyVoucherPresenter extends BasePresenter<IMyVoucherView> {
    private MyVoucherModel mModel = new MyVoucherModel(this);

    /**
     * voucherStatus is passed through unchanged as the only argument of the list request.
     */
    public void getMyVoucher(String voucherStatus) {
        getView().showDataLoadingProcess("");
        mModel.getMyVoucher(voucherStatus);
    }

    public void getMyVoucherSuccess(LGMyVoucherData bean) {
        getView().hideDataLoadingProcess();
        getView().getMyVoucherSuccess(bean);
    }

    public void getMyVoucherError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getMyVoucherError(errMsg);
    }

    /**
     * The voucher is identified by its serial number plus a type string, both handed unchanged to
     * the model.
     */
    public void voucherDetail(String couponSerialNum, String type) {
        getView().showDataLoadingProcess("");
        mModel.voucherDetail(couponSerialNum, type);
    }

    public void voucherDetailSuccess(ArrayList<BRVouchDetailBean> arrayList) {
        getView().hideDataLoadingProcess();
        getView().voucherDetailSuccess(arrayList);
    }

    public void voucherDetailError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().voucherDetailError(errMsg);
    }
}
