/*
 * Single callback that receives the delivery company list on success; this interface declares no
 * error callback of its own.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyList;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * 快递公司列表（常用及全部）
 */
public interface IDeliveryCompanyListView extends IBaseView {
    void requestBankListSucess(DeliveryCompanyList deliveryCompanyList);
}
