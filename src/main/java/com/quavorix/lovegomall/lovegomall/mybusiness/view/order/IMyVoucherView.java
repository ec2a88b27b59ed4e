/*
 * Callback contract for the voucher screen, implemented by MyVoucherActivity, receiving an order's
 * voucher summary and the detail rows of one voucher. Each request reports back through either its
 * success or its error method.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.BRVouchDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGMyVoucherData;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

public interface IMyVoucherView extends IBaseView {

    void getMyVoucherSuccess(LGMyVoucherData data);
    void getMyVoucherError(String errorMsg);

    void voucherDetailSuccess(ArrayList<BRVouchDetailBean> data);
    void voucherDetailError(String errorMsg);

}
