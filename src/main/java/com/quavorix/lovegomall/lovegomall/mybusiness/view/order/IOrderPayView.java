/*
 * Callback contract for the order payment screen. UnionPay yields a transaction number on success,
 * while WeChat and Alipay report only parameter errors here. The final outcome arrives as success,
 * error or cancel, and a separate status query returns a UnionPay result.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.pay.UnionPayOrderRes;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IOrderPayView extends IBaseView {

      void requestUnionPayParasSuccess(String tn);
      void requestUnionPayParasError(String error);

      void requestWeiXinPayParasError(String error);

      void requestAliPayParasError(String error);


      void resPaySuccess();
      void resPayError(String error);
      void resPayCancle();

      void getOrderPayStatusDataSuccess(UnionPayOrderRes bean);
      void getOrderPayStatusDataError(String errorMsg);
}
