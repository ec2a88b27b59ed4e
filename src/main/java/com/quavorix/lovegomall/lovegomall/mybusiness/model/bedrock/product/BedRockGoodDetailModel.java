/*
 * Sends the product requests for the bedrock goods detail page and hands each outcome back to the
 * BedRockGoodDetailPresenter given at construction. Every method gets a request from the
 * OKHttpBSHandler singleton and subscribes an HttpObserver. That observer passes the exception's
 * display message to the presenter's matching error method and the received payload to its
 * matching success method; onCompleted does nothing in each. The only state is the presenter, so
 * no method depends on another having been called first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.LGBRSubmitData;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGVirtualSuiteHouseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.bedrock.product.BedRockGoodDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;
import java.util.List;

public class BedRockGoodDetailModel {

    /**
     * Receives every result; it is never null-checked here, so the constructor must get a real
     * presenter.
     */
    private BedRockGoodDetailPresenter detailPresenter;

    public BedRockGoodDetailModel(BedRockGoodDetailPresenter detailPresenter) {
        this.detailPresenter = detailPresenter;
    }

    /**
     * 根据商品id查询商品详情信息
     * @param id
     */
    public void queryGoodDetailById(String id) {
        OKHttpBSHandler.getInstance()
            .getProductDetailInfoById(id, 2)
            .subscribe(new HttpObserver<LGProductDetailBean>() {
                @Override
                protected void onError(HttpRequestException e) {
                    detailPresenter.queryGoodDetailByIdError(e.getDisplayMessage());
                }

                @Override
                public void onNext(LGProductDetailBean lgProductDetailBean) {
                    // A null payload becomes an empty bean, so the presenter's success method gets
                    // an object instead of null.
                    if(lgProductDetailBean == null){
                        lgProductDetailBean = new LGProductDetailBean();
                    }
                    // Clamps the minimum order quantity to at least 1: 0 or -3 becomes 1, while 5
                    // stays 5, so the presenter never sees a minimum below 1.
                    if(lgProductDetailBean.getMinimumOrderQuantity() < 1){
                        lgProductDetailBean.setMinimumOrderQuantity(1);
                    }
                    detailPresenter.queryGoodDetailByIdSuccess(lgProductDetailBean);
                }

                @Override
                public void onCompleted() {
                }
            });
    }

    /**
     * Serializes the whole goods list with Gson into one JSON array string and sends it as the
     * pre-submit parameter; a null list becomes the text null. On success the presenter gets the
     * returned LGBRSubmitData.
     */
    public void preSubmitOrder(List<BRSubmitGoodsBean> result) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(result);
        OKHttpBSHandler.getInstance()
            .toPreSubmitParam(jsonStr)
            .subscribe(new HttpObserver<LGBRSubmitData>() {
                @Override
                protected void onError(HttpRequestException e) {
                    detailPresenter.preSubmitOrderError(e.getDisplayMessage());
                }

                @Override
                public void onNext(LGBRSubmitData data) {
                    detailPresenter.preSubmitOrderSuccess(data);
                }

                @Override
                public void onCompleted() {
                }
            });
    }

    /**
     * The response object is discarded; only success or failure reaches the presenter.
     */
    public void collectGoodFromShopCart(final String goodId) {
        OKHttpBSHandler.getInstance()
            .collectAddProduct(goodId)
            .subscribe(new HttpObserver<Object>() {
                @Override
                protected void onError(HttpRequestException e) {
                    detailPresenter.collectGoodFromShopCartError(e.getDisplayMessage());
                }

                @Override
                public void onNext(Object o) {
                    detailPresenter.collectGoodFromShopCartSuccess();
                }

                @Override
                public void onCompleted() {
                }
            });
    }

    /**
     * The returned string goes to the presenter as is, without parsing.
     */
    public void collectQueryProductItem(String productId){
        OKHttpBSHandler.getInstance()
            .collectQueryProductItem(productId)
            .subscribe(new HttpObserver<String>() {
                @Override
                protected void onError(HttpRequestException e) {
                    detailPresenter.collectQueryProductItemError(e.getDisplayMessage());
                }

                @Override
                public void onNext(String s) {
                    detailPresenter.collectQueryProductItemSuccess(s);
                }

                @Override
                public void onCompleted() {
                }
            });
    }

    /**
     * As with the add request, the payload is dropped and only the outcome is reported.
     */
    public void collectDeleteProduct(String id){
        OKHttpBSHandler.getInstance()
            .collectDeleteProduct(id)
            .subscribe(new HttpObserver<Object>() {
                @Override
                protected void onError(HttpRequestException e) {
                    detailPresenter.collectDeleteProductError(e.getDisplayMessage());
                }

                @Override
                public void onNext(Object o) {
                    detailPresenter.collectDeleteProductSuccess();
                }

                @Override
                public void onCompleted() {
                }
            });
    }

    /**
     * The suite list goes to the presenter as received, with no null or empty check and no
     * filtering here.
     */
    public void querySuiteGoodsList(String skuId) {
        OKHttpBSHandler.getInstance()
            .querySuiteGoodsList(skuId)
            .subscribe(new HttpObserver<ArrayList<LGVirtualSuiteHouseBean>>() {
                @Override
                protected void onError(HttpRequestException e) {
                    detailPresenter.querySuiteGoodsListError(e.getDisplayMessage());
                }

                @Override
                public void onNext(ArrayList<LGVirtualSuiteHouseBean> data) {
                    detailPresenter.querySuiteGoodsListSuccess(data);
                }

                @Override
                public void onCompleted() {
                }
            });
    }

    /**
     * Uses the same pre-submit request as preSubmitOrder, but takes JSON the caller has already
     * built and reports to the suite-specific presenter callbacks, so the presenter can tell the
     * two flows apart.
     */
    public void onProSuiteHouse(String json){
        OKHttpBSHandler.getInstance()
            .toPreSubmitParam(json)
            .subscribe(new HttpObserver<LGBRSubmitData>() {
                @Override
                protected void onError(HttpRequestException e) {
                    detailPresenter.onProSuiteHouseError(e.getDisplayMessage());
                }

                @Override
                public void onNext(LGBRSubmitData data) {
                    detailPresenter.onProSuiteHouseSuccess(data);
                }

                @Override
                public void onCompleted() {
                }
            });
    }
}
