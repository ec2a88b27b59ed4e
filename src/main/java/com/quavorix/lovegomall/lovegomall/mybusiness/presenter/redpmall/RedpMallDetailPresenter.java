/*
 * Backs the exchange-zone product detail screen by forwarding requests to RedpMallDetailModel and
 * passing its results to the view. Each public query method is paired with a ...Success and a
 * ...Failed/...Error method, and the loading indicator shown by the query is hidden in both.
 * Delivery fees are worked out locally: getDeliveryFeeByAddress checks whether the address is in
 * the product's sale areas, then getDeliveryFeeByTemplate applies the free-shipping rules and
 * calls calculateFeeByNomal, which picks a regional or default pricing config and a weight, volume
 * or count formula. calculateSkuCheckParas builds the order-check parameters for the chosen SKU
 * and quantity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.redpmall;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGDeliveryArea;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGDeliveryAreaRel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGDeliveryTemplate;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSaleArea;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.redpmall.RedpMallDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.redpmall.IRedpMallDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:兑换专区商品详情Presenter
 */
public class RedpMallDetailPresenter extends BasePresenter<IRedpMallDetailView> {

    /**
     * Built with a reference to this presenter; the public ...Success/...Failed/...Error methods
     * below are the entry points that hand results on to the view.
     */
    RedpMallDetailModel redpMallDetailModel;
    //买赠，满减，优惠券等数据处理类
    private GoodsDetailDataManager proDetailDataManager;


    public RedpMallDetailPresenter() {

        this.redpMallDetailModel = new RedpMallDetailModel(this);
        // Shared with callers through getProDetailDataManager and used here to resolve the SKU
        // after a detail load.
        proDetailDataManager = new GoodsDetailDataManager();
    }

    public GoodsDetailDataManager getProDetailDataManager() {
        return proDetailDataManager;
    }

    /**
     * 获取商品详情
     */
    public void queryGoodDetailById(String goodId) {
        // The indicator shown here is hidden in both queryGoodDetailByIdSuccess and
        // queryGoodDetailByIdFailed.
        getView().showDataLoadingProcess("获取商品详情...");
        redpMallDetailModel.queryGoodDetailById(goodId);
    }

    public void queryGoodDetailByIdSuccess(LGProductDetailBean proDetailBean) {
        getView().hideDataLoadingProcess();

        // The data manager resolves the SKU from the product's SKU list and product id, and the
        // view receives it together with the detail bean.
        LGProSkuBean proSkuBean = proDetailDataManager.getProductSpecValueWithSpecId(proDetailBean.getProSkuBeanList(), proDetailBean.getProId());
        getView().queryGoodDetailByIdSuccess(proDetailBean, proSkuBean);
    }

    public void queryGoodDetailByIdFailed(String msg) {
        getView().hideDataLoadingProcess();
        getView().queryGoodDetailByIdFailed(msg);
    }

    /**
     * 计算运费
     */
    public void calculateDeliveryFee(String orderType, String shopId, String proId, String proAreaId, int proCount) {

        // Hidden again in both calculateDeliveryFeeSuccess and calculateDeliveryFeeError.
        getView().showDataLoadingProcess("运费计算中...");
        redpMallDetailModel.calculateDeliveryFee(orderType, shopId, proId, proAreaId, proCount);

    }

    public void calculateDeliveryFeeSuccess(float freight) {
        getView().hideDataLoadingProcess();
        getView().calculateDeliveryFeeSuccess(freight);
    }

    public void calculateDeliveryFeeError(String msg) {
        getView().hideDataLoadingProcess();
        getView().calculateDeliveryFeeError(msg);
    }

    /**
     * 获取所有的省市数据
     */
    public void getAllProvinceInfo() {
        // No loading indicator for this request; the result arrives through
        // getAllProvinceInfoSuccess or getAllProvinceInfoError.
        redpMallDetailModel.getProvinceCityInfo();
    }

    public void getAllProvinceInfoSuccess(List<ProvinceBean> provinceAllInfos) {
        getView().getAllProvinceInfoSuccess(provinceAllInfos);
    }

    public void getAllProvinceInfoError(String msg) {
        getView().getAllProvinceInfoError(msg);
    }

    /**
     * 根据规格校验参数
     */
    public OrderCheckResPara calculateSkuCheckParas(LGProSkuBean specValueList, int mBuyingCount) {

        OrderCheckResPara orderCheckBean = new OrderCheckResPara();
        // Every check built by this method uses order type 3.
        orderCheckBean.setOrderType(3);

        List<OrderCheckSkuPara> skuList = new ArrayList<>();

        // A null SKU still yields an object with an empty, non-null SKU list; otherwise exactly
        // one entry is added, carrying the SKU's redpacket price as the exchange amount and a null
        // postal activity when the SKU has no activity list.
        if (specValueList != null) {
            OrderCheckSkuPara orderCheckSkuPara = new OrderCheckSkuPara();
            orderCheckSkuPara.setSkuId(specValueList.getSkuId());
            orderCheckSkuPara.setSkuNum(mBuyingCount);
            orderCheckSkuPara.setExchangeAmount(specValueList.getRedpacketPrice());
            orderCheckSkuPara.setPostalActivityBean(specValueList.getProductActList() == null ? null : specValueList.getProductActList().getPostalactivityDto());

            skuList.add(orderCheckSkuPara);
        }
        orderCheckBean.setSkuList(skuList);
        return orderCheckBean;
    }


    /**
     * 根据默认收货地址，计算运费
     *
     * @param template        运费模版
     * @param saleAreas       商品可售城市区域
     * @param productBuyCount 商品购买数量
     */
    public void getDeliveryFeeByAddress(LGDeliveryTemplate template, LGProSkuBean proSkuBean, List<LGProductSaleArea> saleAreas, int productBuyCount) {

        // The default address may be null; isGoodCanBeSoldByAddress then returns true, and
        // isAddressInDeliverySaleAreas returns null, so the template's default pricing is used.
        ShopAddressBean shopAddressBean = redpMallDetailModel.getDefaultAddress();
        boolean isGoodCanBeSolded = isGoodCanBeSoldByAddress(shopAddressBean, saleAreas);
        // The fee stays 0 when the product cannot be sold to the address, so the view needs the
        // sellable flag to tell "free" apart from "not available".
        float deliverFee = 0;
        // 不在售卖地区内，不显示运费(不显示)
        if (isGoodCanBeSolded) {
            //运费模版处理
            deliverFee = getDeliveryFeeByTemplate(shopAddressBean, template, proSkuBean, productBuyCount);
        }

        getView().getDeliveryFeeByAddressRes(shopAddressBean, deliverFee, isGoodCanBeSolded);

    }

    /**
     * @param shopAddressBean 收货地址
     */
    public void getDeliveryFeeByAddress(ShopAddressBean shopAddressBean, LGDeliveryTemplate template, LGProSkuBean proSkuBean, List<LGProductSaleArea> saleAreas, int productBuyCount) {

        // Same steps as the overload above, except the caller supplies the address instead of the
        // model's default one.
        boolean isGoodCanBeSolded = isGoodCanBeSoldByAddress(shopAddressBean, saleAreas);
        float deliverFee = 0;
        // 不在售卖地区内，不显示运费(不显示)
        if (isGoodCanBeSolded) {
            //运费模版处理
            deliverFee = getDeliveryFeeByTemplate(shopAddressBean, template, proSkuBean, productBuyCount);
        }

        getView().getDeliveryFeeByAddressRes(shopAddressBean, deliverFee, isGoodCanBeSolded);
    }


    /**
     * 检查商品是否可售买买
     *
     * @param shopAddressBean 收货地址
     * @param saleAreas       商品的售卖区域
     * @return 是否可售
     */
    private boolean isGoodCanBeSoldByAddress(ShopAddressBean shopAddressBean, List<LGProductSaleArea> saleAreas) {

        //商品没有设置售买区域或没有收货地址，则默认支持售买
        if (saleAreas == null || saleAreas.size() == 0 || shopAddressBean == null)
            return true;

        // Sellable only when a non-empty area id equals the address's province, city or county
        // code; if every area id is empty, the result is false.
        boolean isGoodCanBeSelled = false;
        //如果商品有售买区域
        for (LGProductSaleArea saleArea : saleAreas) {

            if (TextUtils.isEmpty(saleArea.getAreaId()))
                continue;

            if (saleArea.getAreaId().equals(shopAddressBean.getProvinceCode()) ||
                    saleArea.getAreaId().equals(shopAddressBean.getCityCode()) ||
                    saleArea.getAreaId().equals(shopAddressBean.getCountyCode())) {
                isGoodCanBeSelled = true;
                break;
            }
        }


        return isGoodCanBeSelled;
    }

    /**
     * 根据运费模版计算运费
     * 包邮校验
     *
     * @param shopAddressBean 收货地址
     * @param template        运费模版
     * @param proSkuBean      当前选择sku商品
     * @param productBuyCount 商品购买数量
     * @return 运费
     */
    private float getDeliveryFeeByTemplate(ShopAddressBean shopAddressBean, LGDeliveryTemplate template, LGProSkuBean proSkuBean, int productBuyCount) {

        // Returns 0 directly, which also skips the 1.5 multiplier applied at the end.
        if (template == null || proSkuBean == null)
            return 0;

        // Each free-shipping return below exits with 0 before the final multiplier is applied.
        float deliveryFeeByNormalFee = 0;

        // 默认查找计价配置，判断是否包邮:商品不支持包邮，直接默认查找计价配置，计算运费
        //包邮
        if (template.getFreeposted() == 1) {

            //按购买件数包邮
            if (template.getFreepostWay() == 1) {

                // Free-by-quantity example: with a prerequisite of 3, buying 3 returns 0, while
                // buying 2 falls through to normal pricing.
                if (productBuyCount >= template.getFreepostPrerequisite()) {
                    //包邮直接返回
                    return 0;
                } else {
                    deliveryFeeByNormalFee = calculateFeeByNomal(shopAddressBean, template, proSkuBean, productBuyCount);
                }

            } else if (template.getFreepostWay() == 0) {//表示该商品的总价至少xx

                // Free-by-amount compares sale price times quantity with the prerequisite: a price
                // of 20 times 2 gives 40, which is below a prerequisite of 50, so the normal fee
                // is charged.
                float cal = proSkuBean.getSalePrice() * productBuyCount;
                if (cal >= template.getFreepostPrerequisite()) {
                    return 0;
                }

                deliveryFeeByNormalFee = calculateFeeByNomal(shopAddressBean, template, proSkuBean, productBuyCount);

            } else {
                // When free shipping is enabled but the free-shipping mode is neither 1 nor 0, the
                // fee is always 0.
                return 0;
            }
        } else {
            //默认计价方式
            deliveryFeeByNormalFee = calculateFeeByNomal(shopAddressBean, template, proSkuBean, productBuyCount);

        }

        // The computed fee is raised by half and rounded up to a whole unit: a base of 10.2
        // becomes 15.3, which is returned as 16.
        float end = (float) Math.ceil(deliveryFeeByNormalFee * 1.5f);
        return end;
    }


    /**
     * 按模版计价方式计算运费：0 重量，1 体积，2 件数。
     * 收货地址在模版指定区域内时使用该区域的计价配置，否则使用模版默认配置。
     *
     * @param shopAddressBean 收货地址
     * @param template        运费模版
     * @param proSkuBean      当前购买的商品sku规格对象
     * @return 运费
     */

    private float calculateFeeByNomal(ShopAddressBean shopAddressBean, LGDeliveryTemplate template, LGProSkuBean proSkuBean, int productBuyCount) {

        //取出模版计费方式
        int valuationWay = template.getValuationWay();

        //取出模版的区域制定包邮和计价
        LGDeliveryArea deliveryArea = isAddressInDeliverySaleAreas(shopAddressBean, template.getAreaFreightDTOS());


        // The pricing mode is 0 for weight, 1 for volume and 2 for item count. In all three modes,
        // the config's first-heavy and additional-heavy fields act as the first and additional
        // unit sizes.
        switch (valuationWay) {
            case 0:
                //根据重量
                if (deliveryArea != null) {//如果存在指定地址的城市配送


                    return calculateFeeByWeight(deliveryArea.getFirstHeavy(),
                            deliveryArea.getFirstCost(),
                            deliveryArea.getAdditionalHeavy(),
                            deliveryArea.getAdditionalCost(),
                            proSkuBean,
                            productBuyCount);


                } else { //如果不存在指定地址的城市配送,则使用默认运费申请

                    return calculateFeeByWeight(template.getFirstHeavy(),
                            template.getFirstCost(),
                            template.getAdditionalHeavy(),
                            template.getAdditionalCost(),
                            proSkuBean,
                            productBuyCount);

                }


            case 1:
                //根据体积计算运费
                if (deliveryArea != null) {//如果存在指定地址的城市配送
                    return calculateFeeByVolume(deliveryArea.getFirstHeavy(),
                            deliveryArea.getFirstCost(),
                            deliveryArea.getAdditionalHeavy(),
                            deliveryArea.getAdditionalCost(),
                            proSkuBean,
                            productBuyCount);


                } else {//如果不存在指定地址的城市配送,则使用默认运费申请
                    return calculateFeeByVolume(template.getFirstHeavy(),
                            template.getFirstCost(),
                            template.getAdditionalHeavy(),
                            template.getAdditionalCost(),
                            proSkuBean,
                            productBuyCount);

                }

            case 2:
                if (deliveryArea != null) {//如果存在指定地址的城市配送
                    return calculateFeeByNumber(deliveryArea.getFirstHeavy(),
                            deliveryArea.getFirstCost(),
                            deliveryArea.getAdditionalHeavy(),
                            deliveryArea.getAdditionalCost(),
                            productBuyCount);

                } else {//如果不存在指定地址的城市配送,则使用默认运费申请
                    return calculateFeeByNumber(template.getFirstHeavy(),
                            template.getFirstCost(),
                            template.getAdditionalHeavy(),
                            template.getAdditionalCost(),
                            productBuyCount);

                }


        }
        // Reached only when the pricing mode is not 0, 1 or 2.
        return 0;

    }


    /**
     * Returns the first area config whose relation list contains the address's province, city or
     * county code, so list order decides the result when several configs match. Null configs,
     * configs with empty lists and empty area ids are skipped.
     */
    private LGDeliveryArea isAddressInDeliverySaleAreas(ShopAddressBean shopAddressBean, List<LGDeliveryArea> areaFreightDTOS) {

        if (shopAddressBean == null || areaFreightDTOS == null || areaFreightDTOS.size() == 0)
            return null;

        //校验区域是否支持 指定送货地址
        LGDeliveryArea address = null;
        //如果商品有售买区域
        for (LGDeliveryArea deliveryArea : areaFreightDTOS) {

            // The inner break only leaves the relation loop; this check stops scanning the
            // remaining configs once a match is found.
            if (address != null)//省市区
                break;

            if (deliveryArea != null && deliveryArea.getDeliveryAreaRelList() != null && deliveryArea.getDeliveryAreaRelList().size() != 0) {

                for (LGDeliveryAreaRel areaRel : deliveryArea.getDeliveryAreaRelList()) {

                    if (TextUtils.isEmpty(areaRel.getAreaId()))
                        continue;

                    if (areaRel.getAreaId().equals(shopAddressBean.getProvinceCode()) ||
                            areaRel.getAreaId().equals(shopAddressBean.getCityCode()) ||
                            areaRel.getAreaId().equals(shopAddressBean.getCountyCode())) {

                        address = deliveryArea;
                        break;
                    }
                }
            }
        }
        return address;


    }


    /**
     * 按照重量计费
     *
     * @return 金额
     */
    private float calculateFeeByWeight(float firstHeavy, float firstCost, float continueHeavy, float continueCast, LGProSkuBean proSkuBeanSpecValue, int productBuyCount) {

        // Starts from the first cost, with total weight equal to the SKU's rough weight times the
        // quantity.
        float dealFee = firstCost;
        float proWeight = proSkuBeanSpecValue.getRoughWeight() * productBuyCount;
        //物品跟重量小于或等于0，不需要配送
        if (proWeight <= 0) {
            // A non-positive total weight means no fee at all, not even the first cost.
            dealFee = 0;
        } else {
            // Weight above the first allowance is charged in proportion rather than in whole
            // steps. With a first allowance of 1, a weight of 2.5, an additional unit of 1 and an
            // additional cost of 2, the excess is 1.5 units, which adds 3. An additional unit of 0
            // leaves only the first cost and avoids dividing by zero.
            if (proWeight > firstHeavy && continueHeavy != 0) {

                // 超出起步部分按续重标准比例计费（保留两位小数，四舍五入）
                float expectThanks = proWeight - firstHeavy;
                BigDecimal decimal = new BigDecimal(expectThanks / continueHeavy);
                // The ratio of excess to additional unit is rounded half-up to two decimals before
                // being multiplied by the additional cost.
                dealFee += decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() * continueCast;
            }
        }
        return dealFee;
    }

    /**
     * 按照体积计费
     *
     * @return 金额
     */
    private float calculateFeeByVolume(float firstHeavy, float firstCost, float continueHeavy, float continueCast, LGProSkuBean proSkuBeanSpecValue, int productBuyCount) {
        // Volume is height times width times length times quantity in cm³, divided by 1,000,000 to
        // give cubic metres: 50×40×30 cm times 2 items gives 0.12.
        float dealFee = firstCost;
        //单位体积（方）=  （长（cm）×宽（cm）×高（cm））÷1000000
        float proWeight = proSkuBeanSpecValue.getHeight() * proSkuBeanSpecValue.getWidth() * proSkuBeanSpecValue.getLength() * productBuyCount / 1000000.0f;
        //物品体积小于或等于0，不需要配送
        if (proWeight <= 0) {
            // A non-positive volume, such as missing dimensions, results in no fee.
            dealFee = 0;
        } else {

            // Uses the same proportional excess rule as the weight calculation, with volume
            // compared against the first allowance.
            if (proWeight > firstHeavy && continueHeavy != 0) {

                // 超出起步部分按续重标准比例计费（保留两位小数，四舍五入）
                float expectThanks = proWeight - firstHeavy;
                BigDecimal decimal = new BigDecimal(expectThanks / continueHeavy);
                dealFee += decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() * continueCast;
            }


        }


        return dealFee;
    }


    /**
     * 按照件数计费
     *
     * @return 金额
     */
    private float calculateFeeByNumber(float firstHeavy, float firstCost, float continueHeavy, float continueCast, int productBuyCount) {

        // The quantity is used as the measure. Example: a first allowance of 2 items at a cost of
        // 5, with an additional unit of 1 at a cost of 3, and 4 items bought gives 5 + 2×3 = 11.
        // getDeliveryFeeByTemplate then turns this into 17.
        float dealFee = firstCost;

        float proWeight = productBuyCount;

        //物品数量小于或等于0，不需要配送
        if (proWeight <= 0) {
            // A quantity of zero or less means no fee.
            dealFee = 0;
        } else {

            if (proWeight > firstHeavy && continueHeavy != 0) {

                // 超出起步部分按续件标准比例计费（保留两位小数，四舍五入）
                float expectThanks = proWeight - firstHeavy;
                BigDecimal decimal = new BigDecimal(expectThanks / continueHeavy);
                dealFee += decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() * continueCast;
            }
        }
        return dealFee;
    }


    /**
     * 获取兑换商品评价详情
     */
    public void getProEvalData(String proId) {
        // Shown with an empty message and hidden in both getProEvalDataSuccess and
        // getProEvalDataError.
        getView().showDataLoadingProcess("");
        redpMallDetailModel.getProEvalData(proId);
    }

    public void getProEvalDataSuccess(ProDetailEvalBean proDetailEvalBean) {
        getView().hideDataLoadingProcess();
        getView().getProEvalDataSuccess(proDetailEvalBean);
    }

    public void getProEvalDataError(String msg) {
        getView().hideDataLoadingProcess();
        getView().getProEvalDataError(msg);
    }

}
