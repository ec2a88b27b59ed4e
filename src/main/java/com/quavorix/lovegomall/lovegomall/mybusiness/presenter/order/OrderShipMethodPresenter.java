/*
 * Loads the store list for a shipping address. getStoreList shows a loading message and asks
 * OrderShipMethodModel, which reports back through getStoreListSuccess or getStoreListError; each
 * of these hides the message before forwarding the result to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderShipMethodBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderShipMethodModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IOrderShipMethodView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class OrderShipMethodPresenter extends BasePresenter<IOrderShipMethodView> {

    /**
     * Built with this presenter so the model can call back the Success and Error methods.
     */
    OrderShipMethodModel mModel;
    public OrderShipMethodPresenter(){
        mModel = new OrderShipMethodModel(this);
    }


    public void getStoreList(ShopAddressBean addressBean,int page,int pageSize){
        getView().showDataLoadingProcess("请求数据...");
        mModel.getStoreList(addressBean);
    }

    public void getStoreListSuccess(OrderShipMethodBean storeListBean){
        getView().hideDataLoadingProcess();
        getView().getStoreListSuccess(storeListBean);
    }

    public void getStoreListError(String error){
        getView().hideDataLoadingProcess();
        getView().getStoreListError(error);
    }

}
