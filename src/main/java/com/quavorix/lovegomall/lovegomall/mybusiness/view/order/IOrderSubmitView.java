/*
 * Callback contract for the order confirmation screen. It covers order creation and the payment
 * that follows. The flow runs a pre-submit check, default address loading, the submit itself, then
 * UnionPay, WeChat or Alipay parameter requests and the final pay outcome. A discount
 * recalculation returns updated cost data.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmBalanceData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderPreSubmitBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IOrderSubmitView extends IBaseView {

      //预创建订单钩子
      void orderPreSubmitCheckSuccess(OrderPreSubmitBean orderPreSubmitBean);
      /**
       * Errors carry a code as well as a message, so the view can react to specific failure codes
       * rather than only show text.
       */
      void orderPreSubmitCheckError(String code, String errorMsg);

      //拉取默认地址--本地写死的数据
      void getLocalDefalutAddressSuccess(ShopAddressBean shopAddressBean);
      void getLocalDefalutAddressError();

      void orderSubmitSuccess(OrderSubmitRes data);
      /**
       * As with the pre-submit check, the code lets the view branch on the kind of submit failure.
       */
      void orderSubmitError(String code, String message);

      void requestUnionPayParasSuccess(String tn);
      void requestUnionPayParasError(String error);

      void requestWeiXinPayParasError(String error);

      void requestAliPayParasError(String error);


      void resPaySuccess();
      void resPayError(String error);
      void resPayCancle();

      /**
       * Delivers recalculated balance and cost figures after a discount change.
       */
      void cutDownDiscountSuccess(LGBRSubmBalanceData costData);
      void cutDownDiscountError(String error);

}
