package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityProBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * description: 包含活动产品,从这里购买相关的基本操作
 */

public interface IActivityDisCountView extends IBaseView {
    /**
     * 从免费领取的界面拿赠品信息
     * @param activeGiftProBean
     */
    void getGiftProductDataSuccess(ActiveGiftProBean activeGiftProBean);

    /**
     * 从免费领取的界面拿赠品信息
     * @param errorMsg
     */
    void getGiftProductDataError(String errorMsg);



    /**
     * 包含活动产品
     * @param resultBean
     */
    void requestActivityProductsSuccess(LGActivityProBean resultBean);

    /**
     * 包含活动产品
     * @param errorMsg
     */
    void requestActivityProductsError(String errorMsg);
}
