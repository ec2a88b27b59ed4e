/*
 * Callback contract that gives the shipping-method screen its store list data or an error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderShipMethodBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IOrderShipMethodView extends IBaseView {
   void getStoreListSuccess(OrderShipMethodBean data);
      void getStoreListError(String error);
}
