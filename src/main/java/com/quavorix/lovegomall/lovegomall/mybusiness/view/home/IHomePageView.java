/*
 * Callbacks a presenter uses to deliver home-page results to the screen: the home data bean on
 * success, an error text on failure, and an advertisement bean. Only the home data request has a
 * failure callback here.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.home;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomePageBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IHomePageView extends IBaseView {

    void requestHomeDataSuccess(HomePageBean info);

    void requestHomeDataFailed(String errorInfo);

    void requestAdvertiseSucess(AdvertiseBean bean);

}
