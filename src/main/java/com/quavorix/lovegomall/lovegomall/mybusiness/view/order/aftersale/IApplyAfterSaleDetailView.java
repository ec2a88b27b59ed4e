/*
 * Declares the callbacks an applied after-sale detail screen receives for confirming receipt,
 * cancelling, loading detail data and creating logistics, plus payment outcomes.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IApplyAfterSaleDetailView extends IBaseView {
    void userConfirmReceiptSuccess(String data);
    void userConfirmReceiptError(String error);

    void toCancleAfterSalesSuccess(String data);
    void toCancleAfterSalesError(String error);

    void getApplyAfterSaleDetailDataSuccess(LGApplyAfterSaleDetailBean afterSaleDetailBean);
    void getApplyAfterSaleDetailDataError(String error);

    void creatAfterSaleLogisticsSuccess(String data);
    void creatAfterSaleLogisticsError(String error);

    /**
     * Payment has separate error callbacks for requesting AliPay and WeiXin pay parameters, then a
     * success, error or cancel outcome for the payment itself.
     */
    void requestAliPayParasError(String error);
    void requestWeiXinPayParasError(String error);
    void resPaySuccess();
    void resPayError(String error);
    void resPayCancle();
}
