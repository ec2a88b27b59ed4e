/*
 * Presenter for the welcome page. Its only request forwards the call for home bottom-navigation
 * data to WelcomePageModel, and this class defines no result callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.welcomepage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.welcomepage.WelcomePageModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.welcomepage.IWelcomePageView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class WelcomePagePresenter extends BasePresenter<IWelcomePageView>{

    private WelcomePageModel welcomePageModel;

    public WelcomePagePresenter(){
        welcomePageModel = new WelcomePageModel(this);
    }

    public void getHomeBottomNavData(){
        welcomePageModel.getHomeBottomNavData();
    }

}
