/*
 * View callbacks for a third themed-page layout. They mirror the second one: a floor's goods
 * arrive with the floor position, and a separate pair reports the discount-package request.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicThirldBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IThematicThirdView extends IBaseView {
    /**
     * floorPosition identifies the floor that the delivered goods belong to.
     */
    void setGoodsListDataSuccess(int floorPosition,ThematicThirldBean thematicThirldBean);
    void setGoodsListDataFail(String errCode,String errMessage);

    /**
     * 请求优惠包
     */
    void requestActiveRedPacketSucess(ActiveBean bean);
    void requestActiveRedPacketFailed(String errorMessage);
}
