/*
 * Turns shopping-cart actions into calls on the OKHttpBSHandler singleton and reports each outcome
 * to the ShopCartPresenter given at construction. Each public method builds its request parameters
 * and subscribes an anonymous HttpObserver. That observer maps onNext to a presenter Success
 * method and onError to a matching Error method that gets the exception's display message;
 * onCompleted does nothing. Edits that target one cart line wrap a single LGShopCartProBean in
 * GoodsAddBean and send it as a Gson JSON string. No method returns a result, so callers learn the
 * outcome only through the presenter callbacks.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.shopcart.ShopCartPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartModel {

    /**
     * Receives every result. It is set once in the constructor and read inside each observer; only
     * requestAdvertise checks it for null, and the other callbacks call it directly.
     */
    private ShopCartPresenter shopCartPresenter;

    public ShopCartModel(ShopCartPresenter shopCartPresenter) {
        this.shopCartPresenter = shopCartPresenter;
    }

    /**
     * Fetches the whole cart with no parameters; a successful response is passed on unchanged as
     * an LGShopCartBean.
     */
    public void queryMyShopCart() {
        OKHttpBSHandler.getInstance()
                .queryMyShopCart()
                .subscribe(new HttpObserver<LGShopCartBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        // Only the display text of the failure reaches the presenter; the
                        // exception's error code is not passed on here.
                        shopCartPresenter.queryMyShopCartError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LGShopCartBean shopCartBean) {

                        shopCartPresenter.queryMyShopCartSuccess(shopCartBean);
                    }
                });
    }

    /**
     * The productID value is sent as the SKU id of one request item, the only field set on that
     * item.
     */
    public void deleteGoodFromShopCart(String productID) {
        LGShopCartProBean lgShopCartProBean = new LGShopCartProBean();
        lgShopCartProBean.setSkuId(productID);

        List<LGShopCartProBean> list = new ArrayList<>();
        list.add(lgShopCartProBean);

        // Wrapping gives the body the shape of an object whose shoppingCarList key holds a
        // one-element array, the same shape goodNumChangeFromShopCart sends.
        GoodsAddBean bean = new GoodsAddBean(list);
        String params = new Gson().toJson(bean);

        OKHttpBSHandler.getInstance()
                .deleteGoodFromCart(params)
                .subscribe(new HttpObserver<LGShopCartBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.deleteGoodFromShopCartError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LGShopCartBean shopCartBean) {

                        shopCartPresenter.deleteGoodFromShopCartSuccess(shopCartBean);
                    }
                });
    }

    /**
     * Request envelope for Gson: its one field becomes the shoppingCarList key of the JSON body.
     * It is a non-static inner class, so it is created from a ShopCartModel instance, as the
     * methods here do.
     */
    public class GoodsAddBean {

        public GoodsAddBean(List<LGShopCartProBean> list) {
            // The field initializer runs before this constructor body, so the empty ArrayList is
            // created and then replaced by the caller's list, which is kept by reference.
            shoppingCarList = list;
        }

        /**
         * Has no accessors; Gson reads it by reflection, so renaming it changes the JSON key sent
         * to the server.
         */
        List<LGShopCartProBean> shoppingCarList = new ArrayList<>();
    }

    /**
     * Adds the product to the user's collection; the response body is ignored and only success or
     * failure is reported.
     */
    public void collectGoodFromShopCart(String productId) {
        OKHttpBSHandler.getInstance()
                .collectAddProduct(productId)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.collectGoodFromShopCartError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object shopCartBean) {
                        shopCartPresenter.collectGoodFromShopCartSuccess();
                    }
                });
    }

    /**
     * Sends the same collectAddProduct request as collectGoodFromShopCart and differs only in
     * which presenter callbacks get the outcome, so the presenter can handle OverDue items apart
     * from ordinary ones.
     */
    public void collectOverDueGoodFromShopCart(String productId) {
        OKHttpBSHandler.getInstance()
                .collectAddProduct(productId)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.collectOverDueGoodFromShopCartError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        shopCartPresenter.collectOverDueGoodFromShopCartSuccess();
                    }
                });
    }

    /**
     * Updates one cart line in a single request. For example, productID "A1", num 3 and
     * selectState 1 send one item with SKU id A1, count 3, selected 1 and the given rule id.
     */
    public void goodNumChangeFromShopCart(String productID, int num, int selectState, String ruleid) {
        LGShopCartProBean lgShopCartProBean = new LGShopCartProBean();
        lgShopCartProBean.setSkuId(productID);
        lgShopCartProBean.setCount(num);
        lgShopCartProBean.setSelected(selectState);
        lgShopCartProBean.setRuleId(ruleid);

        List<LGShopCartProBean> list = new ArrayList<>();
        list.add(lgShopCartProBean);

        GoodsAddBean bean = new GoodsAddBean(list);
        // shopCartGoodNumChange receives the JSON string, not the object.
        String params = new Gson().toJson(bean);


        OKHttpBSHandler.getInstance()
                .shopCartGoodNumChange(params)
                .subscribe(new HttpObserver<LGShopCartBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.goodNumChangeFromShopCartError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LGShopCartBean shopCartBean) {

                        shopCartPresenter.goodNumChangeFromShopCartSuccess(shopCartBean);
                    }
                });
    }

    /**
     * Asks the server to remove all invalid items in one call; it takes no parameters, and success
     * carries no data to the presenter.
     */
    public void clearAllInvalidProduct() {

        OKHttpBSHandler.getInstance()
                .shopCartClearAllInvalid()
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.clearAllInvalidProductError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        shopCartPresenter.clearAllInvalidProductSuccess();
                    }
                });
    }

    public void userGoodsChecked(List<LGShopCartProCheckBean> list) {
        // Unlike the single-item methods, this serializes the caller's list directly, so the body
        // is a bare JSON array with no shoppingCarList wrapper; an empty list sends [].
        String params = new Gson().toJson(list);
        OKHttpBSHandler.getInstance()
                .userGoodsChecked(params)
                .subscribe(new HttpObserver<LGShopCartBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.userGoodsCheckedError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(LGShopCartBean shopCartBean) {
                        shopCartPresenter.userGoodsCheckedSuccess(shopCartBean);
                    }
                });
    }

    /**
     * 请求广告数据
     */
    public void requestAdvertise() {
        Map<String, String> paramMap = new HashMap<>();
        // The ad slot is chosen by the fixed string "2" under the position key; the map holds no
        // other parameters.
        paramMap.put("position", "2");
        OKHttpBSHandler.getInstance()
                .requestAdvertise(paramMap)
                .subscribe(new HttpObserver<AdvertiseBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        // These two callbacks skip the presenter when it is null instead of
                        // throwing.
                        if (shopCartPresenter != null) {
                            shopCartPresenter.requestAdvertiseFailed(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onNext(AdvertiseBean advertiseBean) {
                        if (shopCartPresenter != null) {
                            shopCartPresenter.requestAdvertiseSucess(advertiseBean);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 获取满赠产品内容
     */
    public void getGiftProductData(final String skuId, String key, final LGShopCartActInfo lgShopCartActInfo) {
        // Only key is sent to the server. skuId and lgShopCartActInfo are captured by the observer
        // and handed back with the result, so the presenter can tie the gift data to the cart line
        // and activity that asked for it.
        OKHttpBSHandler.getInstance().getGiftProductData(key)
                .subscribe(new HttpObserver<ActiveGiftProBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.getGiftProductDataError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ActiveGiftProBean activeGiftProBean) {
                        shopCartPresenter.getGiftProductDataSuccess(skuId, activeGiftProBean, lgShopCartActInfo);
                    }
                });
    }

    /**
     * 满赠品种选中产品添加进购物车接口
     */
    public void addGiftSkus(String key) {

        OKHttpBSHandler.getInstance().addGiftSkus(key)
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.addGiftSkusError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object obj) {
                        // The response object is handed on as its toString() text, so the
                        // presenter gets a string form of what the server returned rather than the
                        // object.
                        shopCartPresenter.addGiftSkusSuccess(obj.toString());
                    }
                });
    }

    /**
     * 获取推荐商品列表
     */
    public void getRecommendationPro() {

        // Loads recommended products with no paging or filter parameters and passes the whole list
        // through as received.
        OKHttpBSHandler.getInstance().getProductListByRecommondation()
                .subscribe(new HttpObserver<List<LGProductBean>>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        shopCartPresenter.getRecommendationProError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<LGProductBean> list) {
                        shopCartPresenter.getRecommendationProSuccess(list);
                    }
                });
    }
}
