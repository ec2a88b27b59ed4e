/*
 * Connects the product-detail screen to BedRockGoodDetailModel for five kinds of request: loading
 * a product, pre-submitting an order, collect status (add, query, remove), listing suite houses,
 * and buying a suite. Most request methods show the view's loading indicator and hand off to the
 * model, which receives this presenter at construction. The paired Success and Error methods hide
 * the indicator and pass the result to the view, so a request that ends in neither leaves the
 * indicator showing. The collect query is the exception: it shows no indicator, and its callbacks
 * hide none. The product-detail success path fills in a fallback SKU, and the suite purchase turns
 * a suite into a JSON submission before calling the model.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.bedrock.product;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.BRSuiteSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.BedRockGoodDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGSuiteChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGSuiteSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductPic;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.bedrock.product.IBedRockGoodDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BedRockGoodDetailPresenter extends BasePresenter<IBedRockGoodDetailView> {

    /**
     * Created once in the constructor with this presenter, so every model request started below
     * goes through this one instance for the presenter's lifetime.
     */
    private BedRockGoodDetailModel detailModel;
    private GoodsDetailDataManager proDetailDataManager;// 商品规格数据管理中心。

    public BedRockGoodDetailPresenter() {
        detailModel = new BedRockGoodDetailModel(this);
        proDetailDataManager = new GoodsDetailDataManager();
    }

    /**
     * Gives callers the same spec manager used in queryGoodDetailByIdSuccess, so SKU selection
     * elsewhere works on the same instance.
     */
    public GoodsDetailDataManager getProDetailDataManager() {
        return proDetailDataManager;
    }

    /**
     * 查询商品详情。
     * @param goodId
     */
    public void queryGoodDetailById(String goodId) {
        getView().showDataLoadingProcess("获取商品详情...");
        detailModel.queryGoodDetailById(goodId);
    }

    /**
     * 获取商品详情成功。
     * @param result
     */
    public void queryGoodDetailByIdSuccess(LGProductDetailBean result) {
        // An empty spec id is passed here; when no SKU comes back, the block below builds one from
        // product-level fields so the view never receives a null SKU.
        LGProSkuBean proSkuBean = proDetailDataManager.getProductSpecValueWithSpecId(result.getProSkuBeanList(), "");
        if (proSkuBean == null) {
            // 容错处理。
            proSkuBean = new LGProSkuBean();
            proSkuBean.setSkuId(result.getProId());
            proSkuBean.setSalePrice(result.getProPrice());
            proSkuBean.setMainImg(result.getProPicUrl());

            // The product picture list is replaced outright by a single-entry list; e.g. a product
            // with picture URL P and no matching SKU reaches the view with one picture P and a SKU
            // whose id, price and main image are the product's.
            List<LGProductPic> productPicList = new ArrayList<>();
            LGProductPic productPic = new LGProductPic();
            productPic.setPicUrl(result.getProPicUrl());
            productPicList.add(productPic);
            result.setProductPicList(productPicList);
        }

        // Hides the indicator shown by queryGoodDetailById before delivering, whether or not the
        // fallback ran.
        getView().hideDataLoadingProcess();
        getView().queryGoodDetailByIdSuccess(result, proSkuBean);
    }

    /**
     * 获取商品详情失败。
     * @param err
     */
    public void queryGoodDetailByIdError(String err) {
        getView().hideDataLoadingProcess();
        getView().queryGoodDetailByIdError(err);
    }

    /**
     * 预提交订单。
     * @param brSubmitGoodses
     */
    public void preSubmitOrder(List<BRSubmitGoodsBean> brSubmitGoodses) {
        getView().showDataLoadingProcess("商品结算中");
        detailModel.preSubmitOrder(brSubmitGoodses);
    }

    /**
     * 预提交订单成功。
     * @param result
     */
    public void preSubmitOrderSuccess(LGBRSubmitData result) {
        getView().hideDataLoadingProcess();
        getView().preSubmitOrderSuccess(result);
    }

    /**
     * 预提交订单失败。
     * @param err
     */
    public void preSubmitOrderError(String err) {
        getView().hideDataLoadingProcess();
        getView().preSubmitOrderError(err);
    }


    // ***************** 商品收藏相关 **************** //
    // ***************** start**************** //

    /**
     * 收藏商品。
     * @param proId
     */
    public void collectGoodFromShopCart(String proId) {
        getView().showDataLoadingProcess("商品收藏中...");
        detailModel.collectGoodFromShopCart(proId);
    }

    /**
     * 收藏商品成功。
     */
    public void collectGoodFromShopCartSuccess() {
        getView().hideDataLoadingProcess();
        getView().collectGoodFromShopCartSuccess();
    }

    /**
     * 收藏商品失败。
     * @param err
     */
    public void collectGoodFromShopCartError(String err) {
        getView().hideDataLoadingProcess();
        getView().collectGoodFromShopCartError(err);
    }

    /**
     * 收藏商品查询（判断用户是否已经收藏本商品）。
     * @param proId
     */
    public void collectQueryProductItem(String proId) {
        // Unlike the other requests, no loading indicator is shown here, so the success and error
        // callbacks below have none to hide.
        detailModel.collectQueryProductItem(proId);
    }

    /**
     * 收藏商品查询成功。
     */
    public void collectQueryProductItemSuccess(String success) {
        getView().collectQueryProductItemSuccess(success);
    }

    /**
     * 收藏商品查询失败。
     * @param err
     */
    public void collectQueryProductItemError(String err) {
        // Only this callback skips forwarding when no view is attached; the others call the view
        // directly.
        if (getView() != null)
            getView().collectQueryProductItemError(err);
    }

    /**
     * 取消收藏商品。
     * @param proId
     */
    public void collectDeleteProduct(String proId) {
        getView().showDataLoadingProcess("取消收藏...");
        detailModel.collectDeleteProduct(proId);
    }

    /**
     * 取消收藏商品成功。
     */
    public void collectDeleteProductSuccess() {
        getView().hideDataLoadingProcess();
        getView().collectDeleteProductSuccess();
    }

    /**
     * 取消收藏商品失败。
     * @param err
     */
    public void collectDeleteProductError(String err) {
        // Hides the loading state shown by collectDeleteProduct before forwarding the error.
        getView().hideDataLoadingProcess();
        getView().collectDeleteProductError(err);
    }
    // ***************** 商品收藏相关 **************** //
    // ***************** end**************** //


    /**
     * <p>判断是否存在库存类型为1的sku。</p>
     * @param result
     * @return
     */
    public boolean isAllSkuVoucherStockValid(LGBRSubmitData result) {
        // Null data, a null SKU list or an empty one all yield false.
        if (result == null || result.getRockOrderSkuDtos() == null || result.getRockOrderSkuDtos().size() == 0) {
            return false;
        }

        // Returns true at the first entry whose inventory type is 1; e.g. types [0, 1, 0] give
        // true and [0, 0] give false.
        for (BRSubmitGoodsBean skuBean : result.getRockOrderSkuDtos()) {
            if (skuBean.getHasInventoryType() == 1) {
                return true;
            }
        }
        return false;
    }

    // *********** 套装房接口 *********** //

    /**
     * 查询套装房列表。
     * @param productId
     */
    public void querySuiteGoodsList(String productId) {
        // Shows the indicator with an empty message; querySuiteGoodsListSuccess or
        // querySuiteGoodsListError hides it.
        getView().showDataLoadingProcess("");
        detailModel.querySuiteGoodsList(productId);
    }

    /**
     * 查询套装房成功。
     * @param result
     */
    public void querySuiteGoodsListSuccess(ArrayList<LGVirtualSuiteHouseBean> result) {
        getView().hideDataLoadingProcess();
        getView().querySuiteGoodsListSuccess(result);
    }

    /**
     * 查询套装房失败。
     * @param err
     */
    public void querySuiteGoodsListError(String err) {
        getView().hideDataLoadingProcess();
        getView().querySuiteGoodsListError(err);
    }

    /**
     * 套装购买。
     * @param suiteGoods
     */
    public void onProSuiteHouse(LGVirtualSuiteHouseBean suiteGoods) {
        getView().showDataLoadingProcess("");

        ArrayList<LGSuiteSkuBean> skuList = suiteGoods.getActivitySkus();
        ArrayList<BRSuiteSubmitGoodsBean> brSuiteSubmitGoodsList = new ArrayList<>();
        // A null activity SKU list is treated like an empty one, leaving the submission list
        // empty, which Gson serializes as "[]".
        for (int i = 0; skuList != null && i < skuList.size(); ++i) {
            LGSuiteSkuBean skuBean = skuList.get(i);

            ArrayList<LGSuiteChildSkuDetailBean> skuDetailList = new ArrayList<>();
            // Each activity SKU becomes one submission entry holding a single child detail made of
            // its SKU id and unit count.
            LGSuiteChildSkuDetailBean skuDetail = new LGSuiteChildSkuDetailBean(skuBean.getSkuId(), skuBean.getUnitNum());
            skuDetailList.add(skuDetail);

            // Every entry repeats the suite's price and id alongside its own virtual SKU id; e.g.
            // a suite with two activity SKUs yields a two-element JSON array whose elements share
            // the same suit price and suite id.
            BRSuiteSubmitGoodsBean suiteSubmitGoods = new BRSuiteSubmitGoodsBean(skuBean.getVirSkuId(), skuDetailList, suiteGoods.getSuitPrice(), suiteGoods.getId());
            brSuiteSubmitGoodsList.add(suiteSubmitGoods);
        }

        Gson gson = new Gson();
        String jsonStr = gson.toJson(brSuiteSubmitGoodsList);

        // The model receives only the JSON string, not the bean list; the indicator shown above
        // stays up until onProSuiteHouseSuccess or onProSuiteHouseError runs.
        detailModel.onProSuiteHouse(jsonStr);
    }

    /**
     * Ends the suite purchase with the same submit-data type that preSubmitOrderSuccess delivers.
     */
    public void onProSuiteHouseSuccess(LGBRSubmitData result) {
        getView().hideDataLoadingProcess();
        getView().onProSuiteHouseSuccess(result);
    }

    public void onProSuiteHouseError(String err) {
        getView().hideDataLoadingProcess();
        getView().onProSuiteHouseError(err);
    }
}
