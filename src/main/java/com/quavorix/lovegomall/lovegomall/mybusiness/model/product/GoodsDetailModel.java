/*
 * Does the network and local-cache work for a product detail screen and reports every result
 * through the GoodsDetailPresenter given at construction. Most methods start one request on
 * OKHttpBSHandler and map its error to a presenter error method that takes the display message,
 * and its value to a success method. Some shape the data first: the detail result is made non-null
 * and its minimum order is raised to at least 1, the delivery fee string is parsed to a float, and
 * the cart item is wrapped and turned into JSON. Two methods read SharedPreferenceHandler
 * directly: the saved address lookup and the province list, which is read from and written back to
 * the "provinceInfo" key.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProDetailEvalBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ProvinceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailModel {
    /**
     * Only the three red-packet methods check this for null; every other callback calls it
     * directly and throws if it is null.
     */
    private GoodsDetailPresenter goodsDetailPresenter;

    public GoodsDetailModel(GoodsDetailPresenter goodsDetailPresenter) {
        this.goodsDetailPresenter = goodsDetailPresenter;
    }

    /**
     * 根据商品id 查询商品详情
     *
     * @param goodsId
     */
    public void queryGoodDetailById(final String goodsId) {
        // goodsId is marked final because the anonymous observer reads it later, which lets the
        // success callback hand the id back alongside the result.
        OKHttpBSHandler.getInstance().getProductDetailInfoById(goodsId, 0).subscribe(new HttpObserver<LGProductDetailBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                goodsDetailPresenter.queryGoodDetailByIdError(e.getDisplayMessage());
            }

            @Override
            public void onNext(LGProductDetailBean result) {
                if (result == null){
                    // A null response is swapped for an empty bean, so the presenter never gets
                    // null on success.
                    result = new LGProductDetailBean();
                }
                // 校正起订份数，最少为1
                if (result.getMinimumOrderQuantity() < 1){
                    // For example a quantity of 0 or -2 becomes 1, while 3 is left as it is.
                    result.setMinimumOrderQuantity(1);
                }
                goodsDetailPresenter.queryGoodDetailByIdSuccess(result, goodsId);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 添加商品到购物车
     *
     * @param goodsId
     * @param count
     * @param spuId
     * @param type
     */
    public void addGoodToMyShop(String goodsId, int count, String spuId, int type,
                                LGProductActBean productActBean, PostalActivityBean postalActivityBean) {
        // The cart request always carries one item: one LGShopCartProBean goes into a one-element
        // list, which is wrapped in GoodsAddBean and serialized by Gson. The list therefore
        // appears in the JSON under the field name shoppingCarList.
        LGShopCartProBean cartProBean = new LGShopCartProBean();
        cartProBean.setSkuId(goodsId);
        cartProBean.setCount(count);
        cartProBean.setSpuId(spuId);
        cartProBean.setIsCombined(type);
        cartProBean.setSkuActivityBean(productActBean);
        cartProBean.setPostalActivityBean(postalActivityBean);
        List<LGShopCartProBean> shopCartProBeanList = new ArrayList<>();
        shopCartProBeanList.add(cartProBean);
        GoodsAddBean goodsAddBean = new GoodsAddBean(shopCartProBeanList);
        String body = new Gson().toJson(goodsAddBean);
        OKHttpBSHandler.getInstance().addGoodToCart(body).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                // Unlike most error paths here, this also passes the error code, so the presenter
                // can act on the kind of failure and not just show the text.
                goodsDetailPresenter.addGoodToMyShopCartError(e.getErrcode(),e.getDisplayMessage());
            }

            @Override
            public void onNext(Object result) {
                goodsDetailPresenter.addGoodToMyShopCartSuccess();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 收藏商品
     *
     * @param goodId
     */
    public void collectGoodFromShopCart(String goodId) {
        OKHttpBSHandler.getInstance().collectAddProduct(goodId).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                goodsDetailPresenter.collectGoodFromShopCartError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Object result) {
                goodsDetailPresenter.collectGoodFromShopCartSuccess();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 收藏商品是否存在
     *
     * @param goodId
     */
    public void collectQueryProductItem(String goodId) {
        // The server's String answer is passed through unparsed; turning it into a yes/no for
        // "already collected" is left to the presenter.
        OKHttpBSHandler.getInstance().collectQueryProductItem(goodId).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException e) {
                goodsDetailPresenter.collectQueryProductItemError(e.getDisplayMessage());
            }

            @Override
            public void onNext(String result) {
                goodsDetailPresenter.collectQueryProductItemSuccess(result);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 删除收藏商品
     *
     * @param goodId
     */
    public void collectDeleteProduct(String goodId) {
        OKHttpBSHandler.getInstance().collectDeleteProduct(goodId).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onError(HttpRequestException e) {
                goodsDetailPresenter.collectDeleteProductError(e.getDisplayMessage());
            }

            @Override
            public void onNext(Object result) {
                // 取消收藏商品成功
                goodsDetailPresenter.collectDeleteProductSuccess();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Exists only to give the JSON body its outer shape. The field initializer runs first and the
     * constructor then replaces that list, so the list passed in is used as given. Gson leaves
     * null fields out by default, so a null list would send an empty object.
     */
    public class GoodsAddBean {
        public GoodsAddBean(List<LGShopCartProBean> shopCartProBeanList) {
            shoppingCarList = shopCartProBeanList;
        }

        List<LGShopCartProBean> shoppingCarList = new ArrayList<>();
    }

    /**
     * Looks first under "addLastSelected" and then under "defaultAdd", and returns null when both
     * are empty. Otherwise the stored JSON is parsed with Gson, and malformed text makes Gson
     * throw, because no exception is caught here. The read runs on the calling thread.
     */
    public ShopAddressBean getDefaultAddress() {
        ShopAddressBean defaultAddress = null;
        String addLastSelected = SharedPreferenceHandler.getInstance().getString("addLastSelected", "");
        if (StringUtils.isEmpty(addLastSelected)) {
            // 缓存为空，从默认地址中拿
            addLastSelected = SharedPreferenceHandler.getInstance().getString("defaultAdd", "");
            if (StringUtils.isEmpty(addLastSelected)) {
                return null;
            }
        }

        Gson gson = new Gson();
        defaultAddress = gson.fromJson(addLastSelected, new TypeToken<ShopAddressBean>() {
        }.getType());

        return defaultAddress;
    }

    public void requestNewRedPacket(String flag,String activeID) {
            // flag is sent as spuId and activeID as spuCode, just as given.
            Map<String,String> params = new HashMap<>();
        params.put("spuId",flag);
        params.put("spuCode",activeID);
        OKHttpBSHandler.getInstance().getRedNewPacket(params).subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (goodsDetailPresenter != null) {
                    goodsDetailPresenter.requestNewRedPacketFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(ActiveBean redPacketBean) {
                if (goodsDetailPresenter != null) {
                    goodsDetailPresenter.requestNewRedPacketSucess(redPacketBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void requestHideTreasureRedPacket(String spuID) {
        Map<String,String> params = new HashMap<>();
        params.put("spuId",spuID);
        // Has the same shape as requestNewRedPacket but sends only spuId, and it also checks the
        // presenter for null before each callback.
        OKHttpBSHandler.getInstance().getRedHideTreasurePacket(params).subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (goodsDetailPresenter != null) {
                    goodsDetailPresenter.requestHideTreasureRedPacketFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(ActiveBean redPacketBean) {
                if (goodsDetailPresenter != null) {
                    goodsDetailPresenter.requestHideTreasureRedPacketSucess(redPacketBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void requestFindTreasureRedPacket(String spuID) {
        Map<String,String> params = new HashMap<>();
        params.put("spuId",spuID);
        OKHttpBSHandler.getInstance().getFindTreasureRedPacketInfo(params).subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if (goodsDetailPresenter != null) {
                    goodsDetailPresenter.requestFindTreasureRedPacketFailed(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(ActiveBean redPacketBean) {
                if (goodsDetailPresenter != null) {
                    goodsDetailPresenter.requestFindTreasureRedPacketSucess(redPacketBean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Only success is reported; a failed request calls nothing on the presenter, so the screen
     * keeps whatever cart state it had.
     */
    public void queryMyShopCart() {
        OKHttpBSHandler.getInstance().queryMyShopCart().subscribe(new HttpObserver<LGShopCartBean>() {

            @Override
            public void onNext(LGShopCartBean lgShopCartBean) {
                goodsDetailPresenter.queryMyShopCartSuccess(lgShopCartBean);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            protected void onError(HttpRequestException e) {
            }
        });
    }

    /**
     * 计算商品的运费
     * @param skuId 商品skuId
     * @param provinceId 商品的省级id
     * @param cityId 商品的市级id
     * @param areaId 商品的区县id
     * @param buyCount 用户购买商品的数量
     */
    public void calculateDeliveryFee(String skuId,String provinceId,String cityId,String areaId,
                                     int buyCount) {
        Map<String,String> params = new HashMap<>();
        params.put("skuId",skuId);
        // receAddreId is always sent empty, so the fee depends on the province, city and county
        // ids given here; areaId is sent under the key countyId.
        params.put("receAddreId","");
        params.put("provinceId",provinceId);
        params.put("cityId",cityId);
        params.put("countyId",areaId);
        params.put("count", String.valueOf(buyCount));
        OKHttpBSHandler.getInstance().calculateSkuDeliveryFee(params).subscribe(new HttpObserver<String>() {
            @Override
            protected void onError(HttpRequestException e) {
                goodsDetailPresenter.calculateDeliveryFeeError(e.getDisplayMessage());
            }

            @Override
            public void onNext(String deliveryFeeStr) {
                // For example "12.5" becomes 12.5f and goes to the success method. "abc" makes
                // parseFloat throw, and that is caught and sent to the error method with an empty
                // message, the same as an empty or null response.
                if (!TextUtils.isEmpty(deliveryFeeStr)){
                    try {
                        float deliveryFee = Float.parseFloat(deliveryFeeStr);
                        goodsDetailPresenter.calculateDeliveryFeeSuccess(deliveryFee);
                    }catch (Exception e){
                        e.printStackTrace();
                        goodsDetailPresenter.calculateDeliveryFeeError("");
                    }
                }else {
                    goodsDetailPresenter.calculateDeliveryFeeError("");
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void getProvinceCityInfo(){
        // On a cache hit the presenter is called at once on this thread and no request is made.
        // Only null counts as a miss, so cached text that parses to an empty list is still passed
        // on as success.
        List<ProvinceBean> result = parseLocalData();
        if (result != null) {
            goodsDetailPresenter.getAllProvinceInfoSuccess(result);
        }else {
            // 本地没有缓存则从服务器获取
            OKHttpBSHandler.getInstance().usercenterAllProvinces().subscribe(new HttpObserver<List<ProvinceBean>>() {
                @Override
                protected void onError(HttpRequestException e) {
                    // The cache is read again because it was empty just before the request, but
                    // another call may have filled it while this one was waiting.
                    List<ProvinceBean> result = parseLocalData();
                    if (result != null) {
                        goodsDetailPresenter.getAllProvinceInfoSuccess(result);
                    }else {
                        goodsDetailPresenter.getAllProvinceInfoError(e.getDisplayMessage());
                    }
                }

                @Override
                public void onNext(List<ProvinceBean> provinceBeen) {
                    // An empty server list falls back to the cache. If that is also empty, the
                    // presenter gets the error callback with an empty message.
                    if (provinceBeen == null || provinceBeen.size() == 0) {
                        List<ProvinceBean> result = parseLocalData();
                        if (result != null) {
                            goodsDetailPresenter.getAllProvinceInfoSuccess(result);
                        } else {
                            goodsDetailPresenter.getAllProvinceInfoError("");
                        }
                        return;
                    }

                    // The presenter is told first and the cache is written afterwards, so an error
                    // while saving does not hold back the result. Because an empty list returned
                    // above, only a non-empty list is ever saved here.
                    goodsDetailPresenter.getAllProvinceInfoSuccess(provinceBeen);

                    SharedPreferenceHandler.getInstance().setString("appVersion","1");
                    String provinceBeanStr = new Gson().toJson(provinceBeen);
                    SharedPreferenceHandler.getInstance().setString("provinceInfo",provinceBeanStr);

                    // The value under "serverIpVersion" is copied into "currentIpVersion", and
                    // "appVersion" is set to "1" next to the list, so all three keys change
                    // together each time a list is saved.
                    SharedPreferenceHandler.getInstance().setString("currentIpVersion",SharedPreferenceHandler.getInstance().getString("serverIpVersion"));
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * 从本地获取省市县信息
     * @return
     */
    public List<ProvinceBean> parseLocalData() {
        String local = SharedPreferenceHandler.getInstance().getString("provinceInfo", "");
        if (StringUtils.isEmpty(local)){
            return null;
        }else {
            Gson gson = new Gson();
            return gson.fromJson(local, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        }
    }


    /**
     * proId goes to the handler unchecked, and the evaluation bean, null or not, is forwarded as
     * received.
     */
    public void getProEvalData(String proId) {
        OKHttpBSHandler.getInstance().getProEvalData(proId).subscribe(new HttpObserver<ProDetailEvalBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                goodsDetailPresenter.getProEvalDataError(e.getDisplayMessage());
            }

            @Override
            public void onNext(ProDetailEvalBean bean) {
                goodsDetailPresenter.getProEvalDataSuccess(bean);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
