/*
 * Requests the stores available for a shop address and reports back to OrderShipMethodPresenter.
 * getStoreList builds the query from the address's province, city and county codes and subscribes
 * to the handler's store-list call. It then forwards either the parsed OrderShipMethodBean or the
 * error's display message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.OrderShipMethodPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class OrderShipMethodModel {

    private OrderShipMethodPresenter mPresenter;

    public OrderShipMethodModel(OrderShipMethodPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * addressBean must be non-null. Its codes are put into the map as they are, so a null code
     * becomes a null map value.
     */
    public void getStoreList(ShopAddressBean addressBean) {

        Map<String, String> p = new HashMap<>();
        p.put("shopProvinceId", addressBean.getProvinceCode());
        p.put("shopCityId", addressBean.getCityCode());
        p.put("shopCountyId", addressBean.getCountyCode());
        OKHttpBSHandler.getInstance().getStoreList(p).subscribe(new HttpObserver<OrderShipMethodBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(HttpRequestException e) {
                // Both callbacks check the presenter for null and do nothing if it is null, so a
                // model built with a null presenter drops results silently.
                if (mPresenter!=null){
                    mPresenter.getStoreListError(e.getDisplayMessage());
                }

            }

            @Override
            public void onNext(OrderShipMethodBean responseBody) {
                if (mPresenter!=null){
                    mPresenter.getStoreListSuccess(responseBody);
                }
            }
        });

    }
}
