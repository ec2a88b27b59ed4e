/*
 * Presenter for the goods detail screen, sitting between the IGoodsDetailView and a
 * GoodsDetailModel built with this presenter. Most request methods show a loading message and hand
 * the work to the model. The paired ...Success and ...Error methods take each outcome, hide the
 * indicator where the flow needs it, and pass the result to the view. Freight is also computed
 * locally from the default or chosen address, the product's sale areas and a delivery template,
 * checking free-shipping rules before per-weight, per-volume or per-count rates. It also builds
 * the order-check parameters for buying one selected SKU.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.GoodsDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGDeliveryArea;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGDeliveryAreaRel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGDeliveryTemplate;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductPic;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSaleArea;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.PostalActivityBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.IGoodsDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情的逻辑处理Presenter
 */
public class GoodsDetailPresenter  extends BasePresenter<IGoodsDetailView> {
    /**
     * Model that carries out every remote or stored-data request; it receives this presenter at
     * construction.
     */
    private GoodsDetailModel goodsDetailModel;
    /**
     * Helper that rebuilds spec lists for combined products and resolves the default SKU; it is
     * also exposed to callers through the getter.
     */
    private GoodsDetailDataManager proDetailDataManager;

    public GoodsDetailPresenter() {
        this.goodsDetailModel = new GoodsDetailModel(this);
        this.proDetailDataManager = new GoodsDetailDataManager();
    }

    /**
     * Lets the screen reuse the same data manager this presenter used to pick the default SKU.
     */
    public GoodsDetailDataManager getProDetailDataManager() {
        return this.proDetailDataManager;
    }

    /**
     * Shows the loading message before delegating. The matching success or error callback must run
     * afterwards so the indicator gets hidden.
     */
    public void queryGoodDetailById(String goodId) {
        this.getView().showDataLoadingProcess("获取商品详情...");
        this.goodsDetailModel.queryGoodDetailById(goodId);
    }

    /**
     * The view never receives a null SKU here. It gets either the SKU matched by specCvids or a
     * placeholder built from product-level fields.
     */
    public void queryGoodDetailByIdSuccess(LGProductDetailBean lgProductDetailBean, String specCvids) {
        this.getView().hideDataLoadingProcess();
        if (lgProductDetailBean == null) {
            this.getView().queryGoodDetailByIdError("获取商品详情失败");
        } else {
            //组合商品需要重新整理规格数据
            if (lgProductDetailBean != null
                    && lgProductDetailBean.getIsCombined() == 1) {
                // Combined products have their spec list rebuilt from their SKU list before the
                // default SKU is looked up, so matching runs against the rebuilt specs.
                lgProductDetailBean.setProductSpecList(proDetailDataManager
                        .getCombinedSkuSpecList(lgProductDetailBean.getProSkuBeanList()));
            }

            // specCvids picks which SKU starts out selected. A null result means no SKU matched,
            // including products that have no SKU data.
            LGProSkuBean defaultSkuBean = this.proDetailDataManager
                    .getProductSpecValueWithSpecId(lgProductDetailBean.getProSkuBeanList(), specCvids);
            if (defaultSkuBean == null) {
                //对于没有sku数据的商品,补充商品图片数据
                defaultSkuBean = new LGProSkuBean();
                // The placeholder uses the product id as its SKU id. Later price, freight and
                // order-check code can then treat the product like a single SKU.
                defaultSkuBean.setSkuId(lgProductDetailBean.getProId());
                defaultSkuBean.setSalePrice(lgProductDetailBean.getProPrice());
                defaultSkuBean.setMainImg(lgProductDetailBean.getProPicUrl());

                List<LGProductPic> productPicList = new ArrayList<>();
                LGProductPic lgProductPic = new LGProductPic();
                lgProductPic.setPicUrl(lgProductDetailBean.getProPicUrl());
                productPicList.add(lgProductPic);
                // This replaces any existing picture list with a one-entry list holding the main
                // picture. The gallery then has at least the main image.
                lgProductDetailBean.setProductPicList(productPicList);
            }

            this.getView().queryGoodDetailByIdSuccess(lgProductDetailBean, defaultSkuBean);
        }
    }

    /**
     * Hides the loading indicator started by queryGoodDetailById before reporting the failure.
     */
    public void queryGoodDetailByIdError(String message) {
        this.getView().hideDataLoadingProcess();
        this.getView().queryGoodDetailByIdError(message);
    }

    /**
     * The activity beans are passed to the model unchanged, so the cart entry carries the SKU's
     * promotion and postal-activity data.
     */
    public void addGoodToMyShopCart(String productId, int skuId, String cvId, int skuNumber
            , LGProductActBean proActBean, PostalActivityBean postalactivityDto) {
        this.getView().showDataLoadingProcess("添加商品到购物车...");
        this.goodsDetailModel.addGoodToMyShop(productId, skuId, cvId, skuNumber, proActBean, postalactivityDto);
    }


    public void addGoodToMyShopCartSuccess() {
        this.getView().hideDataLoadingProcess();
        this.getView().addGoodToMyShopCartSuccess();
    }

    /**
     * msgCode is forwarded with the message so the view can react to specific server error codes.
     */
    public void addGoodToMyShopCartError(String msgCode, String message) {
        this.getView().hideDataLoadingProcess();
        this.getView().addGoodToMyShopCartError(msgCode, message);
    }

    /**
     * Adds the product to the favourites list. The result comes back through the
     * collectGoodFromShopCart callbacks.
     */
    public void collectGoodFromShopCart(String productId) {
        this.getView().showDataLoadingProcess("商品收藏中...");
        this.goodsDetailModel.collectGoodFromShopCart(productId);
    }

    public void collectGoodFromShopCartSuccess() {
        this.getView().hideDataLoadingProcess();
        this.getView().collectGoodFromShopCartSuccess();
    }

    public void collectGoodFromShopCartError(String message) {
        this.getView().hideDataLoadingProcess();
        this.getView().collectGoodFromShopCartError(message);
    }


    /**
     * Status query with no loading indicator. It is a background check of whether the product is
     * already favourited.
     */
    public void collectQueryProductItem(String productId) {
        this.goodsDetailModel.collectQueryProductItem(productId);
    }


    /**
     * collectStatus is passed to the view as the raw string.
     */
    public void collectQueryProductItemSuccess(String collectStatus) {
        this.getView().collectQueryProductItemSuccess(collectStatus);
    }

    /**
     * Only this callback checks that a view is attached, so a late error after the screen is gone
     * is dropped.
     */
    public void collectQueryProductItemError(String message) {
        if (this.getView() != null) {
            this.getView().collectQueryProductItemError(message);
        }
    }



    public void collectDeleteProduct(String productId) {
        this.getView().showDataLoadingProcess("取消收藏...");
        this.goodsDetailModel.collectDeleteProduct(productId);
    }

    public void collectDeleteProductSuccess() {
        this.getView().hideDataLoadingProcess();
        this.getView().collectDeleteProductSuccess();
    }

    public void collectDeleteProductError(String message) {
        this.getView().hideDataLoadingProcess();
        this.getView().collectDeleteProductError(message);
    }



    /**
     * Starts no loading indicator, but queryMyShopCartSuccess still calls hide, which has no
     * visible effect if nothing is showing.
     */
    public void queryMyShopCart() {
        this.goodsDetailModel.queryMyShopCart();
    }

    public void queryMyShopCartSuccess(LGShopCartBean lgShopCartBean) {
        this.getView().hideDataLoadingProcess();
        this.getView().queryMyShopCartSuccess(lgShopCartBean);
    }

    /**
     * Server-side freight calculation. It is separate from the local template-based
     * getDeliveryFeeByAddress methods.
     */
    public void calculateDeliveryFee(String provinceId, String cityId, String userAddressId, String detailAddress,
                                     int skuNumber) {
        this.getView().showDataLoadingProcess("运费计算中...");
        this.goodsDetailModel.calculateDeliveryFee(provinceId, cityId, userAddressId, detailAddress, skuNumber);
    }

    public void calculateDeliveryFeeSuccess(float freight) {
        this.getView().hideDataLoadingProcess();
        this.getView().calculateDeliveryFeeSuccess(freight);
    }

    public void calculateDeliveryFeeError(String message) {
        this.getView().hideDataLoadingProcess();
        this.getView().calculateDeliveryFeeError(message);
    }


    /**
     * Loads the province/city list for the address picker, without a loading indicator.
     */
    public void getAllProvinceInfo() {
        goodsDetailModel.getProvinceCityInfo();
    }

    public void getAllProvinceInfoSuccess(List<ProvinceBean> provinceBeanList) {
        this.getView().getAllProvinceInfoSuccess(provinceBeanList);
    }
    public void getAllProvinceInfoError(String message) {
        this.getView().getAllProvinceInfoError(message);
    }

    /**
     * Works on the user's default address taken from the model. The view gets that address, the
     * freight and the sellable flag in one call.
     */
    public void getDeliveryFeeByAddress(final LGDeliveryTemplate deliveryTemplate, final LGProSkuBean proSkuBean, final List<LGProductSaleArea> productSaleAreas, final int skuNumber) {
        // This may be null. A null address counts as sellable and falls back to the template's
        // default rates.
        final ShopAddressBean shopAddressBean = goodsDetailModel.getDefaultAddress();
        boolean isGoodCanBeSold = this.isGoodCanBeSoldByAddress(shopAddressBean,productSaleAreas);
        float freight = 0.0f;

        if(isGoodCanBeSold) {
            freight = this.getDeliveryFeeByTemplate(shopAddressBean,deliveryTemplate,proSkuBean,skuNumber);
        }

        // When the product can't be sold to the address, the freight passed is 0, so the view must
        // check the flag rather than the fee.
        this.getView().getDeliveryFeeByAddressRes(shopAddressBean,freight,isGoodCanBeSold);
    }

    /**
     * Same flow as the overload above, but for an address the user picked instead of the stored
     * default.
     */
    public void getDeliveryFeeByAddress(final ShopAddressBean curSelectedAddress, final LGDeliveryTemplate deliveryTemplate, final LGProSkuBean proSkuBean, final List<LGProductSaleArea> productSaleAreas, final int skuNumber) {
        boolean isGoodCanBeSold = this.isGoodCanBeSoldByAddress(curSelectedAddress,productSaleAreas);
        float freight = 0.0f;

        if(isGoodCanBeSold) {
            freight = this.getDeliveryFeeByTemplate(curSelectedAddress,deliveryTemplate,proSkuBean,skuNumber);
        }

        this.getView().getDeliveryFeeByAddressRes(curSelectedAddress,freight,isGoodCanBeSold);
    }


    //计算商品是否能被销售到用户地址（没有销售区域或没有地址时视为可销售）
    private boolean isGoodCanBeSoldByAddress(final ShopAddressBean shopAddressBean, final List<LGProductSaleArea> productSaleAreas) {
        boolean isGoodCanBeSold = true;
        // No restriction data, or no address, means there is nothing to compare against, so sale
        // is allowed.
        if(productSaleAreas == null || productSaleAreas.size() == 0 || shopAddressBean == null) {
            isGoodCanBeSold = true;
        } else {
            isGoodCanBeSold = false;
            // Any single match is enough. For example, with address province P1, city C1 and
            // county D1, areas [X, C1] match on the second entry and the result is true. If
            // nothing matches, the result stays false.
            for(LGProductSaleArea lgProductSaleArea : productSaleAreas) {
                // Entries with an empty area id are skipped rather than treated as matching
                // everything.
                if(TextUtils.isEmpty(lgProductSaleArea.getAreaId())) {
                    continue;
                }

                if(lgProductSaleArea.getAreaId().equals(shopAddressBean.getProvinceCode())
                        || lgProductSaleArea.getAreaId().equals(shopAddressBean.getCityCode())
                        || lgProductSaleArea.getAreaId().equals(shopAddressBean.getCountyCode())) {
                    isGoodCanBeSold = true;
                    break;
                }
            }
        }
         return isGoodCanBeSold;
    }




    /**
     * 依据运费模板规则计算运费
     * 包邮规则：freeposted 1/包邮条件生效；freepostWay 1/满XX件包邮，0/满XX元包邮
     * */
    private float getDeliveryFeeByTemplate(final ShopAddressBean curSelectedAddress, final LGDeliveryTemplate deliveryTemplate, final LGProSkuBean proSkuBean, final int skuNumber) {
        float freight = 0.0f;
        // A missing template or SKU gives 0. The 1.5 scaling below is skipped too, because it
        // returns early.
        if(deliveryTemplate == null || proSkuBean == null) {
            return freight;
        }
        //是否包邮
        if(deliveryTemplate.getFreeposted() == 1) {
           //按数量
            if (deliveryTemplate.getFreepostWay() == 1) {
                float preNeedCount = deliveryTemplate.getFreepostPrerequisite();
                // The threshold compares as float against the item count. With a prerequisite of
                // 3, buying 3 items is free and buying 2 uses the normal fee.
                if (skuNumber >= preNeedCount) {
                    freight = 0.0f;
                } else {
                    //计算普通运费
                    freight = this.calculateFeeByNomal(curSelectedAddress,deliveryTemplate,proSkuBean,skuNumber);
                }
            }
            //按金额
            else if (deliveryTemplate.getFreepostWay() == 0) {
                // Order value is unit sale price times quantity. At 20 × 2 = 40 against a
                // prerequisite of 50, the normal fee applies.
                final float totalPrice = proSkuBean.getSalePrice() * skuNumber;
                float preNeedPrice = deliveryTemplate.getFreepostPrerequisite();
               if (totalPrice >= preNeedPrice) {
                   freight = 0.0f;
               } else {
                   freight = this.calculateFeeByNomal(curSelectedAddress,deliveryTemplate,proSkuBean,skuNumber);
               }
           }
        } else {
            freight = this.calculateFeeByNomal(curSelectedAddress,deliveryTemplate,proSkuBean,skuNumber);
        }
        // 运费乘以1.5后向上取整
        freight = (float) Math.ceil(freight * 1.5F);
        return freight;
    }

    //计算普通规则的运费
    private float calculateFeeByNomal(final ShopAddressBean curSelectedAddress, final LGDeliveryTemplate deliveryTemplate, final LGProSkuBean proSkuBean, final int skuNumber) {
        float fee = 0.0f;
        // Values 0, 1 and 2 select weight, volume and count pricing. Any other value leaves the
        // fee at 0.
        final int valuationWay = deliveryTemplate.getValuationWay();
        // An area whose relations include the address supplies its own first and additional rates.
        // Otherwise the template's default rates are used. The FirstHeavy and AdditionalHeavy
        // fields hold the first and additional units for every pricing mode, including volume and
        // count.
        LGDeliveryArea lgDeliveryArea = isAddressInDeliverySaleAreas(curSelectedAddress,deliveryTemplate.getAreaFreightDTOS());
        //看看用户的地址是否匹配这个地址的销售区域
        if (lgDeliveryArea != null) {
            //按重量
            if (valuationWay == 0) {
                fee = this.calculateFeeByWeight(lgDeliveryArea.getFirstHeavy(),lgDeliveryArea.getFirstCost()
                        ,lgDeliveryArea.getAdditionalHeavy(),lgDeliveryArea.getAdditionalCost(),proSkuBean,skuNumber);
            }
            //按体积（单位立方厘米）
            else if (valuationWay == 1) {
                fee = this.calculateFeeByVolume(lgDeliveryArea.getFirstHeavy(),lgDeliveryArea.getFirstCost()
                        ,lgDeliveryArea.getAdditionalHeavy(),lgDeliveryArea.getAdditionalCost(),proSkuBean,skuNumber);
            }
            //按数量
            else if (valuationWay == 2) {
                fee = calculateFeeByNumber(lgDeliveryArea.getFirstHeavy(),lgDeliveryArea.getFirstCost()
                        ,lgDeliveryArea.getAdditionalHeavy(),lgDeliveryArea.getAdditionalCost(),skuNumber);
            }
        } else {
            //按重量
            if (valuationWay == 0) {
                fee = this.calculateFeeByWeight(deliveryTemplate.getFirstHeavy(),deliveryTemplate.getFirstCost()
                        ,deliveryTemplate.getAdditionalHeavy(),deliveryTemplate.getAdditionalCost(),proSkuBean,skuNumber);
            }
            //按体积（单位立方厘米）
            else if (valuationWay == 1) {
                fee = this.calculateFeeByVolume(deliveryTemplate.getFirstHeavy(),deliveryTemplate.getFirstCost()
                        ,deliveryTemplate.getAdditionalHeavy(),deliveryTemplate.getAdditionalCost(),proSkuBean,skuNumber);
            }
            //按数量
            else if (valuationWay == 2) {
                fee = calculateFeeByNumber(deliveryTemplate.getFirstHeavy(),deliveryTemplate.getFirstCost()
                        ,deliveryTemplate.getAdditionalHeavy(),deliveryTemplate.getAdditionalCost(),skuNumber);
            }
        }
        return fee;
    }

    //计算运费的时候，需要根据用户选择的地址来确定是否在销售区域内
    private LGDeliveryArea isAddressInDeliverySaleAreas(final ShopAddressBean curSelectedAddress, final List<LGDeliveryArea> lgDeliveryAreas) {
        // A null address or empty list means no area override, so the caller uses the template
        // defaults.
        if(curSelectedAddress == null || lgDeliveryAreas == null || lgDeliveryAreas.size() == 0) {
            return null;
        }

        LGDeliveryArea ret = null;

        // Areas are checked in list order and the first one with a matching relation wins. The
        // break at the top of the loop stops the outer scan once the inner loop has found one.
        for(LGDeliveryArea lgDeliveryArea : lgDeliveryAreas) {
            if (ret != null) {
                break;
            }

            // Null areas and areas without relations are skipped rather than ending the search.
            if(lgDeliveryArea == null || lgDeliveryArea.getDeliveryAreaRelList() == null
                    || lgDeliveryArea.getDeliveryAreaRelList().size() == 0) {
                continue;
            }

            for(LGDeliveryAreaRel lgDeliveryAreaRel : lgDeliveryArea.getDeliveryAreaRelList()) {
                if(TextUtils.isEmpty(lgDeliveryAreaRel.getAreaId())) {
                    continue;
                }

                // A relation id may name a province, city or county. It matches if it equals any
                // of the three address codes.
                if(lgDeliveryAreaRel.getAreaId().equals(curSelectedAddress.getProvinceCode())
                        || lgDeliveryAreaRel.getAreaId().equals(curSelectedAddress.getCityCode())
                        || lgDeliveryAreaRel.getAreaId().equals(curSelectedAddress.getCountyCode())) {
                    ret = lgDeliveryArea;
                    break;
                }
            }
        }

        return ret;
    }

    //按重量计算运费
    private float calculateFeeByWeight(final float firstHeavy, float firstCost, float additionalHeavy, float additionalCost, final LGProSkuBean proSkuBean,final int skuNumber) {
        // Gross weight times quantity. For example, 1.5 × 4 = 6.
        float totalWeitht = proSkuBean.getRoughWeight() * skuNumber;
        float fee = 0.0f;
        // Zero or negative total weight, as with a zero quantity or missing weight, gives no fee
        // at all, not the first-weight cost.
        if(totalWeitht <= 0) {
            fee = 0.0f;
        } else {
            //在首重范围以内
            if(totalWeitht <= firstHeavy) {
                fee = firstCost;
            } else {
                // Additional weight is charged pro rata, not rounded up to whole units. With first
                // weight 2 costing 10 and each additional 1 costing 3, a weight of 6 gives (6-2)/1
                // = 4.00 and a fee of 10 + 12 = 22.
                if (additionalHeavy != 0) {
                    float avilliableHeavy = totalWeitht - firstHeavy;
                    float floatRet = avilliableHeavy/additionalHeavy;
                    BigDecimal b = new BigDecimal(floatRet);
                    // The unit count is rounded half-up to two decimals before multiplying. The
                    // float is widened to double first, so the BigDecimal starts from its exact
                    // binary value.
                    floatRet = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    fee = firstCost + additionalCost * floatRet;
                } else {
                    fee = firstCost;
                }
            }
        }
        return fee;
    }


    //按体积计算运费
    private float calculateFeeByVolume(final float firstHeavy, float firstCost, float additionalHeavy,float additionalCost,final LGProSkuBean proSkuBean
            ,final int skuNumber) {
        // Dimensions are multiplied in cubic centimetres. For example, 10 × 20 × 30 = 6000 per
        // item.
        final float perProVolum = proSkuBean.getHeight() * proSkuBean.getWidth() * proSkuBean.getLength();
        float totalVolume = perProVolum * skuNumber;
        //体积/1000000就是立方米
        totalVolume = totalVolume/1000000;
        float fee = 0.0f;
        if(totalVolume <= 0) {
            fee = 0.0f;
        } else {
            //在首重范围以内
            if(totalVolume <= firstHeavy) {
                fee = firstCost;
            } else {
                if (additionalHeavy != 0) {
                    float avilliableVolume = totalVolume - firstHeavy;
                    // With a first volume of 0.01 and an additional volume of 0.01, the excess is
                    // 0.002 / 0.01 = 0.2, so the fee is firstCost + 0.2 × additionalCost.
                    float floatRet = avilliableVolume/additionalHeavy;
                    BigDecimal b = new BigDecimal(floatRet);
                    floatRet = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    fee = firstCost + additionalCost * floatRet;
                } else {
                    fee = firstCost;
                }
            }
        }

        return fee;

    }


    //按数量计算运费
    private float calculateFeeByNumber(final float firstHeavy, float firstCost, float additionalHeavy, float additionalCost, final int skuNumber) {
        // The item count itself is the measured quantity, so no SKU data is needed.
        float totalWeitht = skuNumber;
        float fee = 0.0f;
        if(totalWeitht <= 0) {
            fee = 0.0f;
        } else {
            //在首件范围以内
            if(totalWeitht <= firstHeavy) {

                fee = firstCost;
            } else {
                if (additionalHeavy != 0) {
                    float avilliableHeavy = totalWeitht - firstHeavy;
                    // For 5 items with first 1 and additional 2, the result is (5-1)/2 = 2.00 and
                    // the fee is firstCost + 2 × additionalCost. Partial units are charged
                    // proportionally.
                    float floatRet = avilliableHeavy/additionalHeavy;
                    BigDecimal b = new BigDecimal(floatRet);
                    floatRet = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    fee = firstCost + additionalCost * floatRet;
                } else {
                    fee = firstCost;
                }
            }
        }
        return fee;
    }


    /**
     * Builds the request for a direct buy of one SKU. A null SKU still gives a parameter object,
     * with an empty SKU list.
     */
    public OrderCheckResPara calculateSkuCheckParas(LGProSkuBean selectedSkuBean, int buyNumber) {
        OrderCheckResPara orderCheckResPara = new OrderCheckResPara();
        //结算模式
        orderCheckResPara.setOrderType(1);
        List<OrderCheckSkuPara> orderCheckSkuParas = new ArrayList<>();
        if (selectedSkuBean != null) {
            OrderCheckSkuPara orderCheckSkuPara = new OrderCheckSkuPara();
            orderCheckSkuPara.setSkuId(selectedSkuBean.getSkuId());
            orderCheckSkuPara.setSkuNum(buyNumber);
            orderCheckSkuPara.setSkuActivityBean(selectedSkuBean.getProductActList());
            // The postal activity is taken from the SKU's activity bean. It is left null when the
            // SKU has no activity data.
            orderCheckSkuPara.setPostalActivityBean(selectedSkuBean.getProductActList() == null
                                                ? null : selectedSkuBean.getProductActList().getPostalactivityDto());
            orderCheckSkuParas.add(orderCheckSkuPara);
        }
        orderCheckResPara.setSkuList(orderCheckSkuParas);
        return orderCheckResPara;
    }


    /**
     * Red-packet requests show no loading indicator, and their callbacks forward straight to the
     * view.
     */
    public void requestNewRedPacket(String sessionId, String goodId) {
        goodsDetailModel.requestNewRedPacket(sessionId,goodId);
    }

    public void requestNewRedPacketSucess(ActiveBean activeBean) {
        this.getView().requestNewRedPacketSucess(activeBean);
    }

    public void requestNewRedPacketFailed(String message) {
        this.getView().requestNewRedPacketFailed(message);
    }





    /**
     * Only the session id reaches the model for this request.
     */
    public void requestHideTreasureRedPacket(String sessionId, String goodId) {
        goodsDetailModel.requestHideTreasureRedPacket(sessionId);
    }

    public void requestHideTreasureRedPacketSucess(ActiveBean activeBean) {
        this.getView().requestHideTreasureRedPacketSucess(activeBean);
    }

    public void requestHideTreasureRedPacketFailed(String message) {
        this.getView().requestHideTreasureRedPacketFailed(message);
    }


    /**
     * As with the hide request, only the session id is passed to the model.
     */
    public void requestFindTreasureRedPacket(String sessionId, String goodId) {
        goodsDetailModel.requestFindTreasureRedPacket(sessionId);
    }

    public void requestFindTreasureRedPacketSucess(ActiveBean activeBean) {
        this.getView().requestFindTreasureRedPacketSucess(activeBean);
    }

    public void requestFindTreasureRedPacketFailed(String message) {
        this.getView().requestFindTreasureRedPacketFailed(message);
    }



    /**
     * Shows the loading indicator with an empty message. Both evaluation callbacks hide it again.
     */
    public void getProEvalData(final String productId) {
        this.getView().showDataLoadingProcess("");
        goodsDetailModel.getProEvalData(productId);
    }

    public void getProEvalDataSuccess(ProDetailEvalBean proDetailEvalBean) {
        this.getView().hideDataLoadingProcess();
        this.getView().getProEvalDataSuccess(proDetailEvalBean);
    }

    public void getProEvalDataError(String message) {
        this.getView().hideDataLoadingProcess();
        this.getView().getProEvalDataError(message);
    }


}
