/*
 * Declares the callbacks through which the address-list model reports the outcome of loading,
 * deleting and setting a default address. Only the two success callbacks for delete and default
 * carry an int index back.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.setting.shopaddress;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

import java.util.List;

public interface IManageAddressPresenter {

    void getUserAddressListSuccess(List<ShopAddressBean> shopAddressBeanList);
    void getUserAddressListError(String errorMessage);

    void deleteAddressSuccess(int index);
    void deleteAddressError(String errorMessage);

    void setDefaultAddressSuccess(int index);
    void setDefaultAddressError(String errorMessage);

}
