/*
 * Loads the user's saved addresses, deletes one and sets the default, reporting each outcome to
 * the presenter given at construction. Each method starts one request and returns at once; results
 * come through the observer callbacks. Delete and set-default use no response body. Instead, the
 * list position passed in is echoed back on success to tell the presenter which row changed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress.IManageAddressPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.List;

public class ManageAddressModel {
    /**
     * Every callback calls it without a null check, so it must not be null when a response
     * arrives.
     */
    private IManageAddressPresenter mIManageAddressPresenter;

    public ManageAddressModel(IManageAddressPresenter mIManageAddressPresenter) {
        this.mIManageAddressPresenter = mIManageAddressPresenter;
    }


    /**
     * 获取地址列表
     */
    public void getUserAddressList() {
        OKHttpBSHandler.getInstance().usercenterQueryAddress().subscribe(new HttpObserver<List<ShopAddressBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                mIManageAddressPresenter.getUserAddressListError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(List<ShopAddressBean> response) {
                mIManageAddressPresenter.getUserAddressListSuccess(response);
            }
        });
    }

    /**
     * 删除地址
     */
    public void deleteUserAddress(String addressId, final int position){
        // The response body is typed Object and ignored, so any onNext counts as success. Position
        // is final so the callback can capture it.
        OKHttpBSHandler.getInstance().usercenterDeleteAddress(addressId).subscribe(new HttpObserver<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                mIManageAddressPresenter.deleteAddressError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(Object response) {
                mIManageAddressPresenter.deleteAddressSuccess(position);
            }
        });
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(String addressId, final int defaultPosition){
        // Works like deleteUserAddress: defaultPosition is checked against no list and is passed
        // back unchanged.
        OKHttpBSHandler.getInstance().userSetDefaultAddress(addressId).subscribe(new HttpObserver<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException exception) {
                mIManageAddressPresenter.setDefaultAddressError(exception.getDisplayMessage());
            }

            @Override
            public void onNext(Object response) {
                mIManageAddressPresenter.setDefaultAddressSuccess(defaultPosition);
            }
        });
    }

}
