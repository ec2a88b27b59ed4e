/*
 * Callback contract a presenter uses to hand the add-traveller screen its results: the saved
 * traveller list to choose from, and the outcome of submitting the chosen people for an order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IAddTravPersonView extends IBaseView {

      /**
       * Receives the fetched travellers, possibly an empty list.
       */
      void requestMyTravelPeopleSuccess(List<TravellerBean> datas);

      void requestMyTravelPeopleError(String error);

      void submitOrderBenifitPeopleSuccess();

      void submitOrderBenifitPeopleError(String error);
}
