/*
 * Validates the traveller form fields in the presenter, then passes them to AddTravellerModel,
 * which is built with this presenter. A request shows the view's loading indicator.
 * addTravellerSuccess and addTravellerError both hide that indicator, then forward the saved
 * TravellerBean or the error text to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.commonusage;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.AddTravellerModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.commonusage.TravellerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller.IAddTravellerView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;

public class AddTravellerPresenter extends BasePresenter<IAddTravellerView> {

    private AddTravellerModel mAddAddressModel = new AddTravellerModel(this);

    /**
     * Checks run in a fixed order: name, certificate type, certificate number, phone present, then
     * phone format. The first failure shows one warning and returns, so an empty name plus an
     * empty phone yields only the name warning. id is passed through without any check, and the
     * loading indicator appears only once every check has passed.
     */
    public void addTraveller(String id,String certNo, String certType, String phone, String name){

        if (TextUtils.isEmpty(name)) {
            getView().showWarningToastMessage("请填写出行人姓名");
            return;
        }

        if (TextUtils.isEmpty(certType)) {
            getView().showWarningToastMessage("请选择证件号类型");
            return;
        }

        if (TextUtils.isEmpty(certNo)) {
            getView().showWarningToastMessage("请填写证件号码");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            getView().showWarningToastMessage("请输入手机号码 ");
            return;
        }

        if (!MobileUtil.isChinaMainLandPhoneNum(phone)) {
            getView().showWarningToastMessage("手机号不合法");
            return;
        }

        getView().showDataLoadingProcess("");
        mAddAddressModel.addTraveller(id, certNo,certType,phone,name);
    }

    public void addTravellerSuccess(TravellerBean travellerBean){
        getView().hideDataLoadingProcess();
        getView().addTravellerSuccess(travellerBean);
    }

    public void addTravellerError(String error){
        getView().hideDataLoadingProcess();
        getView().addTravellerError(error);
    }
}
