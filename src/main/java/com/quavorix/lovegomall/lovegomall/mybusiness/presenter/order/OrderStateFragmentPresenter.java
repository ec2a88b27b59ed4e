/*
 * Backs an order-list screen. Loading a page of orders, fetching cancel reasons, cancelling,
 * deleting and confirming receipt all follow one pattern: the request method shows a loading
 * message and calls OrderStateFragmentModel, which later calls the matching Success or Error
 * method to hide the message and notify the view. The last three methods work on one parent order
 * without contacting the model. They turn its SKU rows into checkout parameters or a product list,
 * or sum their price.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderStateBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderStateFragmentBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderWareHouseDemo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCancleResonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderStateFragmentModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IOrderStateFragmentView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表Presenter
 */
public class OrderStateFragmentPresenter extends BasePresenter<IOrderStateFragmentView>{

    /**
     * Built with this presenter so each model request can report back through the callbacks here.
     */
    private OrderStateFragmentModel mOrderStateFragmentModel;

    public OrderStateFragmentPresenter(){
        mOrderStateFragmentModel = new OrderStateFragmentModel(this);
    }

    /**
     * 获取订单列表数据
     */
    public void getOrderStateFragmentDatas(int parentOrderType, int orderState, int pageSize){
        getView().showDataLoadingProcess("正在请求数据...");
        mOrderStateFragmentModel.getOrderStateFragmentDatas(parentOrderType,orderState, pageSize);
    }

    public void getOrderStateFragmentDatasSuccess(int parentOrderType, LGOrderStateFragmentBean data){
        getView().hideDataLoadingProcess();
        // parentOrderType reaches the view unchanged alongside the page of data, so the view can
        // match the result to the request that asked for it.
        getView().getOrderStateFragmentDatasSuccess(parentOrderType,data);
    }

    public void getOrderStateFragmentDatasError(String error){
        getView().hideDataLoadingProcess();
        getView().getOrderStateFragmentDatasError(error);
    }



    /**
     * 获取订单取消原因集合
     */
    public void getOrderCancleData(String userId,String orderId){
        // Shows the loading indicator with an empty message, unlike the other requests here.
        getView().showDataLoadingProcess("");
        mOrderStateFragmentModel.getOrderCancleData(userId,orderId);
    }

    public void getOrderCancleDataSuccess(String orderId, List<OrderCancleResonBean> data){
        getView().hideDataLoadingProcess();
        // The orderId comes back with the reasons, so the view knows which order the list belongs
        // to.
        getView().getOrderCancleDataSuccess(orderId,data);
    }

    public void getOrderCancleDataError(String error){
        getView().hideDataLoadingProcess();
        getView().getOrderCancleDataError(error);
    }

    /**
     * 确认收货
     */
    public void getOrderReceiveOrderData(String orderId){
        getView().showDataLoadingProcess("数据加载中...");
        mOrderStateFragmentModel.getOrderReceiveOrderData(orderId);
    }

    public void getOrderReceiveOrderDataSuccess(String data){
        getView().hideDataLoadingProcess();
        getView().getOrderReceiveOrderDataSuccess(data);
    }

    public void getOrderReceiveOrderDataError(String error){
        getView().hideDataLoadingProcess();
        getView().getOrderReceiveOrderDataError(error);
    }

    /**
     * 删除订单
     */
    public void getDelectOrderNo(String orderId){
        getView().showDataLoadingProcess("数据加载中...");
        mOrderStateFragmentModel.getDelectOrderNo(orderId);
    }

    public void getDelectOrderNoSuccess(String data){
        getView().hideDataLoadingProcess();
        getView().getDelectOrderNoSuccess(data);
    }

    public void getDelectOrderNoError(String error){
        getView().hideDataLoadingProcess();
        getView().getDelectOrderNoError(error);
    }

    /**
     * 取消订单
     */
    public void getCancleOrder(String orderId,int resonId){
        getView().showDataLoadingProcess("数据加载中...");
        mOrderStateFragmentModel.getCancleOrder(orderId,resonId);
    }

    public void getCancleOrderSuccess(String data){
        getView().hideDataLoadingProcess();
        getView().getCancleOrderSuccess(data);
    }

    public void getCancleOrderError(String error){
        getView().hideDataLoadingProcess();
        getView().getCancleOrderError(error);
    }

    /**
     * 计算所有商品相关的信息
     *      店铺数据存一份
     *      价格促销界别单品的价格下的可用促销相关  所有的促销信息存一份
     *      分期可用赠品的列表  所有的赠品可用列表 存一份
     *      积分使用的数据列表  所有的积分使用数据列表存一份
     *      分仓的仓库ID列表  所有的仓库ID列表 存一份
     */
    public OrderCheckResPara calculateOrderProductsParas(LGOrderStateBean parentOrderBean){
        // A null order yields a new OrderCheckResPara with neither store nor SKU list set, so
        // callers must allow for unset fields.
        OrderCheckResPara orderCheckResPara = new OrderCheckResPara();
        if(parentOrderBean == null){
            return orderCheckResPara;
        }
        orderCheckResPara.setStoreDto(parentOrderBean.getStoreDto());
        List<OrderCheckSkuPara> checkSkus = new ArrayList<>();
        if(parentOrderBean!= null && parentOrderBean.getPageOrderSkuDtos() != null) {
            ArrayList<LGOrderWareHouseDemo> warehouseDemoList = parentOrderBean.getPageOrderSkuDtos();
            if(warehouseDemoList == null) {
                return orderCheckResPara;
            }
            // Each warehouse row becomes one OrderCheckSkuPara in list order; for example, two
            // rows give a two-entry SKU list. The SKU id is stored as a string, and the
            // order-level red packet amount is copied onto every entry rather than split between
            // them.
            for (LGOrderWareHouseDemo warehouseDemo : warehouseDemoList){
                OrderCheckSkuPara checkBean = new OrderCheckSkuPara();
                checkBean.setSkuId(String.valueOf(warehouseDemo.getSkuId()));
                checkBean.setInventoryId(warehouseDemo.getWarehouseId());
                checkBean.setGiftSkuList(warehouseDemo.getGiftSkuBeanList());
                checkBean.setSkuActivityBean(warehouseDemo.getProductActBean());
                checkBean.setPostalActivityBean(warehouseDemo.getPostalActivityBean());
                checkBean.setSkuNum(warehouseDemo.getQuantity());
                checkBean.setExchangeAmount(parentOrderBean.getRedpacketAmount());
                checkSkus.add(checkBean);
            };
        }
        // An order with no rows still gets a SKU list, set to an empty list rather than left null.
        orderCheckResPara.setSkuList(checkSkus);
        return orderCheckResPara;
    }

    /**
     * 获取所有商品列表
     */
    public List<LGProductBean> getAllProductList(LGOrderStateBean parentOrderBean){

        // Null rows are skipped. Each other row becomes an LGProductBean with its name, SKU id and
        // quantity, and the SPU code is set to an empty string. A null or empty order gives an
        // empty list.
        List<LGProductBean> checkSkus = new ArrayList<>();
        if(parentOrderBean!= null && parentOrderBean.getPageOrderSkuDtos() != null && parentOrderBean.getPageOrderSkuDtos().size() > 0) {
            for (LGOrderWareHouseDemo warehouseDemo : parentOrderBean.getPageOrderSkuDtos()){
                if(warehouseDemo == null){
                    continue;
                }
                LGProductBean productBean = new LGProductBean();
                productBean.setProCName(warehouseDemo.getSkuName());
                productBean.setMainSkuId(warehouseDemo.getSkuId());
                productBean.setProSpuCode("");
                productBean.setSelectNum(warehouseDemo.getQuantity());
                checkSkus.add(productBean);
            };
        }
        return checkSkus;
    }

    /***
     * 获取所有商品价格
     */
    public float getAllProductAmout(LGOrderStateBean parentOrderBean){
        // Sums sale price times quantity over the non-null rows in float arithmetic; for example,
        // rows priced 12.5 with quantity 2 and 3.0 with quantity 1 give 25.0 + 3.0 = 28.0. A null
        // or empty order returns 0, and float rounding can leave small errors in large totals.
        float allProductAmout = 0;
        if(parentOrderBean!= null && parentOrderBean.getPageOrderSkuDtos() != null && parentOrderBean.getPageOrderSkuDtos().size() > 0) {
            for (LGOrderWareHouseDemo warehouseDemo : parentOrderBean.getPageOrderSkuDtos()){
                if(warehouseDemo == null){
                    continue;
                }
                allProductAmout = allProductAmout + (warehouseDemo.getSalePrice()* warehouseDemo.getQuantity());
            };
        }
        return allProductAmout;
    }
}
