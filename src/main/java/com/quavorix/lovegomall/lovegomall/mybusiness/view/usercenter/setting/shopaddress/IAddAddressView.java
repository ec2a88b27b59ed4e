/*
 * Callbacks the address-edit presenter uses to drive AddAddressActivity: save results with error
 * codes, the province list for the region dialog, the street lookup result, and re-enabling the
 * save button.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.AddShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.StreetBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IAddAddressView extends IBaseView {
    /**
     * The returned wrapper may be null and carries the saved address.
     */
    void addSuccess(AddShopAddressBean addShopAddressBean);

    void addError(String error, String errorCode);

    void updateSuccess(ShopAddressBean shopAddressBean);

    void updateError(String error, String errorCode);

    /**
     * Called once the province data is loaded; until then the region dialog does not exist.
     */
    void initSelectAddressPopupWindow(List<ProvinceBean> provinceList);

    void resetBtStatus();

    /**
     * Gets the streets of one county; an empty list is treated the same as a failure.
     */
    void requestStreetByCountrySucess(StreetBean model);

    void requestStreetByCountryFailed(String desMessage);
}
