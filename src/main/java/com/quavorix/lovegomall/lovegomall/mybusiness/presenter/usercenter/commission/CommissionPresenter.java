/*
 * Requests the user's commission data through PersonalCommissionModel while a loading indicator is
 * shown, and relays the outcome to the commission view. The model receives this presenter. The
 * failed and success methods close the indicator before forwarding the message or the bean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commission;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commission.PersonalCommissionBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commission.PersonalCommissionModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commission.ICommissionView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class CommissionPresenter extends BasePresenter<ICommissionView>{

    PersonalCommissionModel personalCommissionModel;

    public CommissionPresenter() {

        personalCommissionModel = new PersonalCommissionModel(this);
    }


    /**
     * Takes no parameters. Once shown, the indicator stays up until one of the two methods below
     * hides it.
     */
    public void requestCommission() {

        getView().showDataLoadingProcess("");
        personalCommissionModel.requestCommission();

    }

    public void requestCommissionFailed(String msg) {

        getView().hideDataLoadingProcess();
        getView().requestCommissionFailed(msg);
    }

    public void requestCommissionSucess(PersonalCommissionBean bean) {

        getView().hideDataLoadingProcess();
        getView().requestCommissionSucess(bean);
    }

}
