/*
 * Result callbacks that AddTravellerActivity implements for a save: success receives the saved
 * traveller, failure an error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAddTravellerView extends IBaseView {

    void addTravellerSuccess(TravellerBean travellerBean);

    void addTravellerError(String error);
}
