/*
 * Callback contract for a red-packet mall product detail screen. The presenter reports results
 * through it: the product and SKU query, the delivery fee for an address, the province list, fee
 * calculation and user reviews. Most of these come as a success callback with data and a failure
 * callback with a message string. The address result comes as a single callback that carries the
 * fee and a flag saying whether a dialog is needed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IRedpMallDetailView extends IBaseView{

    /** 通过商品ID查询商品详细失败 */
    void queryGoodDetailByIdFailed(String retMsg);
    /** 查询到商品 */
    void queryGoodDetailByIdSuccess(LGProductDetailBean productDetail, LGProSkuBean SKUData);


    /** 获取到收获地址 或 用户默认地址 */
    void getDeliveryFeeByAddressRes(ShopAddressBean addressBean, float deliveryFee, boolean isNeedDialog);

    /** 省信息获取成功 */
    void getAllProvinceInfoSuccess(List<ProvinceBean> provinceBeans);
    /** 省信息获取失败 */
    void getAllProvinceInfoError(String retMsg);

    /** 获取的邮费金额 */
    void calculateDeliveryFeeSuccess(float expressMoney);
    /** 获取邮费的金额出错 */
    void calculateDeliveryFeeError(String retMsg);



    /** 查询用户评论错误消息 */
    void getProEvalDataError(String message);

    /** 查询用户评论成功信息 */
    void getProEvalDataSuccess(ProDetailEvalBean result);
}
