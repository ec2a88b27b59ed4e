/*
 * Fetches the user's PersonalLoveOil data through PersonalLoveoilModel, which is built with this
 * presenter, and shows a loading indicator during the request. The failure and success methods
 * both hide the indicator. Only the success method hands data on to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.loveoil;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.loveoil.PersonalLoveOil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.loveoil.PersonalLoveoilModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.loveoil.ILoveOilHomeView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class LoveOilPresenter extends BasePresenter<ILoveOilHomeView> {

    PersonalLoveoilModel personalLoveoilModel = new PersonalLoveoilModel(this);

    public void requestLoveOil() {

        // Unlike most presenters here, this passes a non-empty message, so the indicator shows a
        // label while loading.
        getView().showDataLoadingProcess("请求乐富油信息");
        personalLoveoilModel.requestLoveOil();

    }

    public void requestLoveOilFailed(String errorStr) {
        getView().hideDataLoadingProcess();
        getView().requestLoveOilFailed();
    }

    public void requestLoveOilSucess(PersonalLoveOil data) {
        getView().hideDataLoadingProcess();
        getView().requestLoveOilSucess(data);
    }
}
