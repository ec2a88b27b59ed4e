/*
 * Callbacks a presenter uses to report to the address list page: loading the list, deleting an
 * address, and setting the default address, each with a success or error result.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IManageAddressView extends IBaseView {
    /**
     * 获取用户地址列表失败
     */
    void getUserAddressListError(String error);

    /**
     * 获取用户地址列表成功
     */
    void getUserAddressListSuccess(List<ShopAddressBean> addressBeanList);

    /**
     * Each error callback carries only a message string, and delete and set-default report success
     * with an int id.
     */
    void deleteAddressError(String error);

    void deleteAddressSuccess(int id);

    void setDefaultAddressError(String error);

    void setDefaultAddressSuccess(int id);
}
