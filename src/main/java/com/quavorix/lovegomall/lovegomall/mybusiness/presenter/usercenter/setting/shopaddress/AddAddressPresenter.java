/*
 * Checks a shipping address entered in the view and sends it to AddAddressModel to create or edit
 * it, then passes the model's results back to the view. Each request has the same shape. The
 * presenter shows a loading indicator and calls the model. The model answers through the matching
 * success or error method here, which hides the indicator before telling the view. The region list
 * request and local IP parsing are started without an indicator.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.AddAddressModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.AddShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.StreetBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.IAddAddressView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.utils.MobileUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

import java.util.List;

public class AddAddressPresenter extends BasePresenter<IAddAddressView>{

    /**
     * The model is built with this presenter so it can call the success and error methods below;
     * each presenter owns one model.
     */
    private AddAddressModel mAddAddressModel;

    public AddAddressPresenter(){
        mAddAddressModel = new AddAddressModel(this);
    }

    /**
     * The checks run in a fixed order: empty name, name pattern, empty phone, phone check, empty
     * detail address. The first failure shows a warning toast, calls resetBtStatus and returns, so
     * the model is reached only when all five pass. The bean must be non-null because its getters
     * are called without a guard. Example: a name of "Li" with an empty phone passes the first two
     * checks and stops at the third with the phone warning.
     */
    public void addAddress(ShopAddressBean shopAddressBean){

        // TextUtils.isEmpty counts both null and "" as empty.
        if(TextUtils.isEmpty(shopAddressBean.getUserName())){
            getView().showWarningToastMessage("请填写联系人");
            getView().resetBtStatus();
            return;
        }

        // This pattern check runs only after the emptiness check, so matcherAddressNameNumber
        // never receives null or empty text.
        if (!StringUtils.matcherAddressNameNumber(shopAddressBean.getUserName())) {
            getView().showWarningToastMessage("联系人格式只允许中英文");
            getView().resetBtStatus();
            return;
        }

        if(TextUtils.isEmpty(shopAddressBean.getUserPhone())){
            getView().showWarningToastMessage("请填写联系电话");
            getView().resetBtStatus();
            return;
        }

        // The phone format check follows the emptiness check for the same reason, so the utility
        // always gets a non-empty string.
        if(!MobileUtil.isChinaMainLandPhoneNum(shopAddressBean.getUserPhone())){
            getView().showWarningToastMessage("联系电话不合法");
            getView().resetBtStatus();
            return;
        }

        if(TextUtils.isEmpty(shopAddressBean.getDetailAddress())){
            getView().showWarningToastMessage("请填写详细地址");
            getView().resetBtStatus();
            return;
        }

        // The indicator shown here stays up until the model calls addSuccess or addError, and both
        // of them hide it.
        getView().showDataLoadingProcess("添加收货地址中...");
        mAddAddressModel.addAddress(shopAddressBean);
    }

    /**
     * Called by the model; it hides the indicator first, then hands the result bean to the view.
     */
    public void addSuccess(AddShopAddressBean addShopAddressBean){
        getView().hideDataLoadingProcess();
        getView().addSuccess(addShopAddressBean);
    }

    /**
     * The error code and message are passed to the view unchanged, so the view decides how to
     * present each code.
     */
    public void addError(String code, String message){
        getView().hideDataLoadingProcess();
        getView().addError(code, message);
    }

    /**
     * Uses the same five checks in the same order as addAddress, and only the loading text and the
     * model call differ. A rule changed in one method must be matched in the other to keep create
     * and edit consistent.
     */
    public void updateAddress(ShopAddressBean shopAddressBean){

        if(TextUtils.isEmpty(shopAddressBean.getUserName())){
            getView().showWarningToastMessage("请填写联系人");
            getView().resetBtStatus();
            return;
        }

        if (!StringUtils.matcherAddressNameNumber(shopAddressBean.getUserName())) {
            getView().showWarningToastMessage("联系人格式只允许中英文");
            getView().resetBtStatus();
            return;
        }

        if(TextUtils.isEmpty(shopAddressBean.getUserPhone())){
            getView().showWarningToastMessage("请填写联系电话");
            getView().resetBtStatus();
            return;
        }

        if(!MobileUtil.isChinaMainLandPhoneNum(shopAddressBean.getUserPhone())){
            getView().showWarningToastMessage("联系电话不合法");
            getView().resetBtStatus();
            return;
        }

        if(TextUtils.isEmpty(shopAddressBean.getDetailAddress())){
            getView().showWarningToastMessage("请填写详细地址");
            getView().resetBtStatus();
            return;
        }

        getView().showDataLoadingProcess("修改收货地址中...");
        mAddAddressModel.updateAddress(shopAddressBean);
    }

    /**
     * This is the model's success path for an edit. It hides the indicator and returns the saved
     * bean to the view.
     */
    public void updateSuccess(ShopAddressBean shopAddressBean){
        getView().hideDataLoadingProcess();
        getView().updateSuccess(shopAddressBean);
    }

    public void updateError(String code, String message){
        getView().hideDataLoadingProcess();
        getView().updateError(code,message);
    }

    /**
     * Starts the region lookup without a loading indicator. The list arrives at
     * getAllProvinceInfoSuccess, which hands it to the view to build its address picker.
     */
    public void getAllProvinceInfo(){
        mAddAddressModel.getCityInfo();
    }

    public void getAllProvinceInfoSuccess(List<ProvinceBean> provinceBeanList){
        getView().initSelectAddressPopupWindow(provinceBeanList);
    }

    public void getAllProvinceInfoError(String errorMessage){
    }

    /**
     * Shows an indicator and passes the token straight to the model. Both the success and the
     * failure callback below hide the indicator again.
     */
    public void requestStreetByCountry(String token){
        getView().showDataLoadingProcess("request data");
        mAddAddressModel.requestStreetByCountry(token);
    }

    public void requestStreetByCountrySucess(StreetBean streetBean){
        getView().hideDataLoadingProcess();
        getView().requestStreetByCountrySucess(streetBean);
    }

    public void requestStreetByCountryFailed(String errorMessage){
        getView().hideDataLoadingProcess();
        getView().requestStreetByCountryFailed(errorMessage);
    }

    /**
     * Delegates to the model with no indicator, and this presenter defines no callback for the
     * result.
     */
    public void getLocalIpAddress(){
        mAddAddressModel.parseLocalIpData();
    }

}
