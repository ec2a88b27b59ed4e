/*
 * Callback contract that a product detail screen implements to receive the results of its
 * requests. The results cover product detail with the currently enabled SKU, bundle data, the
 * bundle list, pre-order submission, and adding, querying and deleting favourites. Each request
 * has a success method carrying its data and an error method carrying a message. The favourite
 * query error is the exception: it receives a value named collectId.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

/**
 * 商品详情View
 */
public interface IBedRockGoodDetailView extends IBaseView {

    /**
     * 查询商品详细信息 成功
     */
    void queryGoodDetailByIdSuccess(LGProductDetailBean detailBean, LGProSkuBean currentEnableSkuBean);

    /**
     * 查询商品详细信息 失败
     */
    void queryGoodDetailByIdError(String errorMsg);

    /**
     * 查询商品搭配套装信息 成功
     */
    void onProSuiteHouseSuccess(LGBRSubmitData submitData);

    /**
     * 查询商品搭配套装信息 失败
     */
    void onProSuiteHouseError(String errorMsg);

    /**
     * 查询搭配套装列表 成功
     */
    void querySuiteGoodsListSuccess(ArrayList<LGVirtualSuiteHouseBean> list);

    /**
     * 查询搭配套装列表 失败
     */
    void querySuiteGoodsListError(String errorMsg);

    /**
     * 预下单成功
     */
    void preSubmitOrderSuccess(LGBRSubmitData submitData);

    /**
     * 预下单失败
     */
    void preSubmitOrderError(String errorMsg);

    /**
     * 收藏商品/取消收藏商品 成功
     */
    void collectGoodFromShopCartSuccess();

    /**
     * 收藏商品 失败
     */
    void collectGoodFromShopCartError(String errorMsg);

    /**
     * 查询商品收藏信息 成功
     */
    void collectQueryProductItemSuccess(String collectId);

    /**
     * 查询商品收藏信息 失败
     */
    void collectQueryProductItemError(String collectId);

    /**
     * 删除收藏商品 成功
     */
    void collectDeleteProductSuccess();


    /**
     * Counterpart of collectDeleteProductSuccess; it receives the failure message.
     */
    void collectDeleteProductError(String errorMsg);

}
