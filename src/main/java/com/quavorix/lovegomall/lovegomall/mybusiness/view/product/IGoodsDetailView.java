package com.quavorix.lovegomall.lovegomall.mybusiness.view.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

/**
 * description：商品详情界面的契约类
 */

public interface IGoodsDetailView extends IBaseView {
    /**
     * 添加某一商品到购物车
     */
    void addGoodToMyShopCartSuccess();

    /**
     * 添加某一商品到购物车
     * @param code
     * @param errorMsg
     */
    void addGoodToMyShopCartError(String code,String errorMsg);

    /**
     * 通过收藏id删除某个商品
     */
    void collectDeleteProductSuccess();

    /**
     * 通过收藏id删除某个商品
     * @param errorMsg
     */
    void collectDeleteProductError(String errorMsg);

    /**
     * 收藏某个商品
     */
    void collectGoodFromShopCartSuccess();

    /**
     * 收藏某个商品
     * @param errorMsg
     */
    void collectGoodFromShopCartError(String errorMsg);

    /**
     * 通过SKuId查询某商品是否已被收藏
     * @param collectId
     */
    void collectQueryProductItemSuccess(String collectId);

    /**
     * 通过SKuId查询某商品是否已被收藏
     */
    void collectQueryProductItemError(String errorMsg);

    /**
     * 计算地址运费
     *
     * @param delFee
     */
    void calculateDeliveryFeeSuccess(float delFee);

    /**
     * 计算地址运费-失败
     *
     * @param errorMsg
     */
    void calculateDeliveryFeeError(String errorMsg);

    /**
     * 任性购-点击找宝,获取红包活动
     *
     * @param lgActiveBean
     */
    void requestFindTreasureRedPacketSucess(ActiveBean lgActiveBean);

    /**
     * 任性购-点击找宝,获取红包活动
     *
     * @param errorMsg
     */
    void requestFindTreasureRedPacketFailed(String errorMsg);

    /**
     * 任性购-点击隐藏红包,获取红包活动
     *
     * @param lgActiveBean
     */
    void requestHideTreasureRedPacketSucess(ActiveBean lgActiveBean);

    /**
     * 任性购-点击隐藏红包,获取红包活动
     *
     * @param errorMsg
     */
    void requestHideTreasureRedPacketFailed(String errorMsg);

    /**
     * 获取新人免费活动红包
     *
     * @param resultJson
     */
    void requestNewRedPacketSucess(ActiveBean resultJson);

    /**
     * 获取新人免费活动红包
     *
     * @param error_msg
     */
    void requestNewRedPacketFailed(String error_msg);


    /**
     * 获取目前购物车的数据
     *
     * @param lgShopCartBean
     */
    void queryMyShopCartSuccess(LGShopCartBean lgShopCartBean);

    /**
     * 返回初始的货品信息列表
     *
     * @param prodBean
     * @param skuInfoBean
     */
    void queryGoodDetailByIdSuccess(final LGProductDetailBean prodBean, final LGProSkuBean skuInfoBean);

    /**
     * 返回初始的货品信息列表
     *
     * @param errorMsg
     */
    void queryGoodDetailByIdError(String errorMsg);


    /**
     * 根据收货地址获取对应的运费
     * @param zoneId
     */
    void getDeliveryFeeByAddressRes(ShopAddressBean zoneId, float yun, boolean showDialogFlag);

    /**
     * 获取所有省数据
     *
     * @param provinceList
     */
    void getAllProvinceInfoSuccess(final List<ProvinceBean> provinceList);

    /**
     * 获取所有省数据
     *
     * @param resultJson
     */
    void getAllProvinceInfoError(String resultJson);

    /**
     * 获取商品评价
     * @param prodQueryBean
     */
    void getProEvalDataSuccess(ProDetailEvalBean prodQueryBean);

    /**
     * 获取商品评价
     * @param errorMsg
     */
    void getProEvalDataError(String errorMsg);
}
