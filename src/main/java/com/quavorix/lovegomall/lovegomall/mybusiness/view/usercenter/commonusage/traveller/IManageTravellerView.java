/*
 * Result callbacks for a traveller list screen: loading delivers the travellers or an error text,
 * and deleting reports the removed position or an error.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IManageTravellerView extends IBaseView {

    void getTravellerListSuccess(List<TravellerBean> shopAddressBeanList);

    void getTravellerListError(String error);

    void deleteTravellerSuccess(int position);

    void deleteTravellerError(String error);
}
