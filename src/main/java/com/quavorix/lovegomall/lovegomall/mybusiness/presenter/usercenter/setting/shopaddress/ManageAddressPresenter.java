/*
 * Drives the saved-address list screen. Each request method shows a loading indicator and calls
 * ManageAddressModel. The model answers through the IManageAddressPresenter callbacks, and each
 * callback hides the indicator and forwards the result to IManageAddressView. Delete and
 * set-default pass the list position through the model, so the view knows which row to update.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ManageAddressModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.IManageAddressView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

public class ManageAddressPresenter extends BasePresenter<IManageAddressView> implements IManageAddressPresenter{

    private ManageAddressModel mManageAddressModel;

    public ManageAddressPresenter(){
        // The model receives this presenter as the IManageAddressPresenter that its results are
        // reported to.
        mManageAddressModel = new ManageAddressModel(this);
    }

    public void getUserAddressList(){
        getView().showDataLoadingProcess("收货地址查询中...");
        mManageAddressModel.getUserAddressList();
    }

    @Override
    public void getUserAddressListSuccess(List<ShopAddressBean> shopAddressBeanList) {
        getView().hideDataLoadingProcess();
        getView().getUserAddressListSuccess(shopAddressBeanList);
    }

    @Override
    public void getUserAddressListError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().getUserAddressListError(errorMessage);
    }

    /**
     * addressId tells the model which address to delete. index is only carried along and comes
     * back unchanged: deleteAddress(id, 2) ends in deleteAddressSuccess(2), so the view can remove
     * that row.
     */
    public void deleteAddress(String addressId, final int index){
        getView().showDataLoadingProcess("删除收货地址...");
        mManageAddressModel.deleteUserAddress(addressId,index);
    }

    @Override
    public void deleteAddressSuccess(int index) {
        getView().hideDataLoadingProcess();
        getView().deleteAddressSuccess(index);
    }

    @Override
    public void deleteAddressError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().deleteAddressError(errorMessage);
    }

    /**
     * Follows the same pattern as deleteAddress. index returns through setDefaultAddressSuccess so
     * the view can mark the right row as default.
     */
    public void setDefaultAddress(String addressId, final int index){
        getView().showDataLoadingProcess("设置默认地址...");
        mManageAddressModel.setDefaultAddress(addressId, index);
    }

    @Override
    public void setDefaultAddressSuccess(int index) {
        getView().hideDataLoadingProcess();
        getView().setDefaultAddressSuccess(index);
    }

    @Override
    public void setDefaultAddressError(String errorMessage) {
        getView().hideDataLoadingProcess();
        getView().setDefaultAddressError(errorMessage);
    }

}
