/*
 * Callbacks that a shopping-cart screen implements so its presenter can report the outcome of each
 * cart request. Most operations come as a Success/Error pair, and each error side carries a
 * message string. The checked, quantity-change, delete and cart-query successes hand back an
 * LGShopCartBean that the screen can redraw from.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartActInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

/**
 * Describle: 购物车
 */

public interface IShopCartView extends IBaseView {

    /**
     * Passes a single advertisement bean, and this request has no matching error callback.
     */
    void requestAdvertiseSucess(AdvertiseBean firstAdvertiseBean);

    void userGoodsCheckedSuccess(LGShopCartBean myShopCartBean);

    void userGoodsCheckedError(String errMsg);

    void goodNumChangeFromShopCartSuccess(LGShopCartBean myShopCartBean);

    void goodNumChangeFromShopCartError(String errMsg);

    void deleteGoodFromShopCartSuccess(LGShopCartBean myShopCartBean);

    void deleteGoodFromShopCartError(String errMsg);

    /**
     * The collect and clear-invalid successes carry no data, unlike the check, quantity, delete
     * and query successes, which return the cart.
     */
    void collectGoodFromShopCartSuccess();

    void collectGoodFromShopCartError(String errMsg);

    void collectOverDueGoodFromShopCartSuccess();

    void collectOverDueGoodFromShopCartError(String errMsg);

    void queryMyShopCartError(String errMsg);

    void queryMyShopCartSuccess(LGShopCartBean myShopCartBean);

    void clearAllInvalidProductSuccess();

    void clearAllInvalidProductError(String errMsg);

    void getRecommendationProError(String errMsg);

    void getRecommendationProSuccess(List<LGProductBean> lgProductBeanList);

    /**
     * Gift success passes a message string rather than a cart bean.
     */
    void addGiftSkusSuccess(String message);

    void addGiftSkusError(String errMsg);

    void getGiftProductDataError(String errMsg);

    /**
     * Returns the activity id and the cart's activity info together with the gift products, all in
     * one call.
     */
    void getGiftProductDataSuccess(String activeId, ActiveGiftProBean giftPro, LGShopCartActInfo lgShopCartActInfo);
}
