/*
 * Callback contract that delivers an order's beneficiary/traveller data to the view, or an error
 * message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderBenifitPeopleBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IOrderTravelView extends IBaseView {

      void reqeustOrderTravelBeanSucess(OrderBenifitPeopleBean orderBenDatas);
      void reqeustOrderTravelBeanFailed(String error);
}
