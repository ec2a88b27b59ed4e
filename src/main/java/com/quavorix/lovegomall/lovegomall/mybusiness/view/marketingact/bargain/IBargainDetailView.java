/*
 * Callbacks through which a presenter reports each bargain detail request to the view: loading the
 * detail by id, loading its record, starting a bargain, loading the default address and confirming
 * payment. Each request has a success and failure pair, except the address lookup, which has only
 * a success callback.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IBargainDetailView extends IBaseView {
    void getBargainDetailByIdSuccess(LGBargainDetailBean bean);
    void getBargainDetailByIdFailed(String message);

    // 获取砍价记录success
    void getBargainDetailRecordSuccess(LGBargainRecord data);
    void getBargainDetailRecordFailed(String message);

    // 开始砍价
    void startBargainSuccess(String userBargainId, String type);
    void startBargainFailed(String message);

    // 获取默认收货地址成功
    void getLocalDefalutAddressSuccess(ShopAddressBean bean);

    // 确认砍价支付
    void comfirmBargainPaySuccess();
    void comfirmBargainPayFailed(String message);
}
