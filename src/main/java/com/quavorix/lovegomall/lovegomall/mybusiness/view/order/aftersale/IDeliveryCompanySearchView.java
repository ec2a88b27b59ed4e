/*
 * Callbacks for a keyword search of delivery companies: the matching companies arrive as a list on
 * success, or as an error string on failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

/**
 * 按关键字搜索快递公司
 */
public interface IDeliveryCompanySearchView extends IBaseView {
    void searchDeliverySuccess(List<DeliveryCompanyBean> resultDeliveryinfos);

    void searchDeliveryError(String error);
}
