/*
 * View callbacks for a second themed-page layout. A floor's goods list arrives together with its
 * floor position, and a list failure carries both a code and a message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IThematicSecondView extends IBaseView{
    /**
     * floorPosition tells the view which floor this goods list belongs to.
     */
    void setGoodsListDataSuccess(int floorPosition,ThematicSecondBean bannerLinkRecord);
    void setGoodsListDataFail(String errCode,String errMessage);

    /**
     * 请求优惠包
     */
    void requestActiveRedPacketSucess(ActiveBean bean);
    void requestActiveRedPacketFailed(String errorMessage);
}
