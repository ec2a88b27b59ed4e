/*
 * Callback contract for a floor-based themed page: its presenter hands back the page description,
 * one page of a floor's goods, and the outcome of the discount-package request. Each request has a
 * success method and a failure method.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicOneBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuRecord;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IThematicFirstView extends IBaseView {

    void requestThematicFirstDataSuccess(ThematicOneBean thematicOneBean);

    /**
     * Besides the message, the failure carries an error code, so an implementation can treat coded
     * rejections apart from plain failures.
     */
    void requestThematicFirstDataDataFail(String errCode,String errMessage);

    void requestFloorSkuDataSuccess(ThematicSkuRecord bannerLinkRecord);
    void requestFloorSkuDataDataFail(String errMessage);

    /**
     * 请求优惠包
     */
    void requestActiveRedPacketSucess(ActiveBean bean);
    void requestActiveRedPacketFailed(String errorMessage);
}
