/*
 * Serves the order detail screen. It starts detail, cancel-reason, receive-order, delete, cancel,
 * refund and after-sale-reason calls through a model built with this presenter. For each call, the
 * matching success or error method hides the loading indicator and then passes the result to the
 * view. It also holds helpers that only read an LGOrderDetailBean. One turns its SKUs into
 * parameters for a multi-product price check. Three decide from order status and per-SKU
 * after-sale flags whether after-sale service is offered. One flattens the SKUs into simple
 * product beans.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderProductSuppilerBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGOrderWareHouseDemo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCancleResonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.IOrderDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {
    private OrderDetailModel mOrderDetailModel = new OrderDetailModel(this);

    public void getOrderDetailData(String orderNo) {
        getView().showDataLoadingProcess("数据加载中...");
        mOrderDetailModel.getOrderDetailData(orderNo);
    }

    public void getOrderDetailDataSuccess(LGOrderDetailBean bean) {
        getView().hideDataLoadingProcess();
        getView().getOrderDetailDataSuccess(bean);
    }

    public void getOrderDetailDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getOrderDetailDataError(errMsg);
    }

    /**
     * Unlike the other order calls here, this one shows an empty loading message; the reasons come
     * back as a list of OrderCancleResonBean.
     */
    public void getOrderCancleData(String orderNo) {
        getView().showDataLoadingProcess("");
        mOrderDetailModel.getOrderCancleData(orderNo);
    }

    public void getOrderCancleDataSuccess(List<OrderCancleResonBean> beans) {
        getView().hideDataLoadingProcess();
        getView().getOrderCancleDataSuccess(beans);
    }

    public void getOrderCancleDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getOrderCancleDataError(errMsg);
    }

    public void getOrderReceiveOrderData(String orderNo) {
        getView().showDataLoadingProcess("数据加载中...");
        mOrderDetailModel.getOrderReceiveOrderData(orderNo);
    }

    public void getOrderReceiveOrderDataSuccess(String backMsg) {
        getView().hideDataLoadingProcess();
        getView().getOrderReceiveOrderDataSuccess(backMsg);
    }

    public void getOrderReceiveOrderDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getOrderReceiveOrderDataError(errMsg);
    }

    public void getDelectOrderNo(String orderNo) {
        getView().showDataLoadingProcess("数据加载中...");
        mOrderDetailModel.getDelectOrderNo(orderNo);
    }

    public void getDelectOrderNoSuccess(String backMsg) {
        getView().hideDataLoadingProcess();
        getView().getDelectOrderNoSuccess(backMsg);
    }

    public void getDelectOrderNoError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getDelectOrderNoError(errMsg);
    }

    /**
     * The cancel number and the numeric reason go to the model as they are.
     */
    public void getCancleOrder(String cancleNo, int cancleReasonNo) {
        getView().showDataLoadingProcess("数据加载中...");
        mOrderDetailModel.getCancleOrder(cancleNo, cancleReasonNo);
    }

    public void getCancleOrderSuccess(String backMsg) {
        getView().hideDataLoadingProcess();
        getView().getCancleOrderSuccess(backMsg);
    }

    public void getCancleOrderError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getCancleOrderError(errMsg);
    }

    /**
     * Builds a string-to-string map for the model, turning values into text by string
     * concatenation. For example, serviceReason 2 becomes "2", and a null serviceId or remark
     * becomes the text "null". orderNo and orderId are stored as given.
     */
    public void requestRefundMoney(String orderNo, String orderId, int serviceReason, String serviceId, String remark) {
        getView().showDataLoadingProcess("数据加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("orderId", orderId);
        map.put("serviceReason", "" + serviceReason);
        map.put("serviceId", "" + serviceId);
        map.put("remark", "" + remark);
        mOrderDetailModel.requestRefundMoney(map);
    }

    public void requestRefundMoneySuccess(String backMsg) {
        getView().hideDataLoadingProcess();
        getView().requestRefundMoneySuccess(backMsg);
    }

    public void requestRefundMoneyError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().requestRefundMoneyError(errMsg);
    }

    /**
     * orderType is passed through unchanged; the reasons arrive as LGAfterSaleReasonBean items.
     */
    public void getAfterReasonData(int orderType) {
        getView().showDataLoadingProcess("数据加载中...");
        mOrderDetailModel.getAfterReasonData(orderType);
    }

    public void getAfterReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> backMsg) {
        getView().hideDataLoadingProcess();
        getView().getAfterReasonDataSuccess(backMsg);
    }

    public void getAfterReasonDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getAfterReasonDataError(errMsg);
    }

    /**
     * 将订单信息转换成 多商品价格计算接口入参格式
     *
     * @param data 订单详情信息
     */
    public OrderCheckResPara calculateOrderProductsParas(LGOrderDetailBean data) {
        // A null order yields a fresh OrderCheckResPara whose store and SKU list were never set.
        // Otherwise the store is copied and the SKU list is always set, left empty when the
        // warehouse DTO or its SKU list is missing.
        OrderCheckResPara paraData = new OrderCheckResPara();
        if (data == null) {
            return paraData;
        }
        paraData.setStoreDto(data.getStoreDto());

        List<OrderCheckSkuPara> skuParaList = new ArrayList<>();
        if (data != null
                && data.getPageWarehouseDTO() != null) {
            LGOrderProductSuppilerBean orderProductsBean = data.getPageWarehouseDTO();
            if (orderProductsBean.getPageOrderSkuDtos() != null) {
                ArrayList<LGOrderWareHouseDemo> skuList = orderProductsBean.getPageOrderSkuDtos();
                if (skuList == null) return paraData;
                // Each SKU becomes one entry, in order. The entry holds the id as text, the
                // quantity, gifts, activity and postal activity, and the warehouse id as inventory
                // id. The order-level redpacket amount is copied onto every entry. Example: two
                // SKUs with redpacket amount 10 give two entries, each with exchange amount 10.
                for (LGOrderWareHouseDemo bean : skuList) {
                    OrderCheckSkuPara para = new OrderCheckSkuPara();
                    para.setSkuId(String.valueOf(bean.getSkuId()));
                    para.setSkuNum(bean.getQuantity());
                    para.setGiftSkuList(bean.getGiftSkuBeanList());
                    para.setSkuActivityBean(bean.getProductActBean());
                    para.setPostalActivityBean(bean.getPostalActivityBean());
                    para.setInventoryId(bean.getWarehouseId());
                    para.setExchangeAmount(data.getRedpacketAmount());
                    skuParaList.add(para);
                }
            }
        }
        paraData.setSkuList(skuParaList);
        return paraData;
    }

    /**
     * True only when the status is 3 or 4 and at least one SKU has after-sale status 1. A null or
     * empty list, or any other status, gives false. Example: status 4 with SKU flags [0, 1]
     * returns true at the second SKU.
     */
    public boolean isAfterSaleValid(int orderStatus, List<LGOrderWareHouseDemo> pageOrderSkuDtos) {
        if (pageOrderSkuDtos == null || pageOrderSkuDtos.size() == 0) {
            return false;
        }
        for (LGOrderWareHouseDemo orderDetailBean : pageOrderSkuDtos) {
            if ((orderStatus == 3 || orderStatus == 4) && orderDetailBean.getAftersalesStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * orderBean must be non-null, since its status is read first. Status 3 behaves as in
     * isAfterSaleValid, status 4 adds a one-week window after confirmation, and any other status
     * returns false.
     */
    public boolean isAfterSaleValid2(LGOrderDetailBean orderBean, List<LGOrderWareHouseDemo> pageOrderSkuDtos) {
        int orderStatus = orderBean.getOrderStatus();
        if (pageOrderSkuDtos == null || pageOrderSkuDtos.size() == 0) {
            return false;
        }
        for (LGOrderWareHouseDemo orderDetailBean : pageOrderSkuDtos) {
            if ((orderStatus == 3) && orderDetailBean.getAftersalesStatus() == 1) {
                return true;
                //确认时间超过一周后不可售后
            } else if (orderStatus == 4) {
                // 7*24*3600*1000 is 604,800,000 ms, one week, which still fits in an int, and a
                // confirm time of 0 skips the window. Example: confirmTime 1,000,000,000 and
                // currentTime 1,700,000,000 give 1,604,800,000 < 1,700,000,000. That returns false
                // on the first SKU, so no SKU flag is consulted.
                if (orderBean.getConfirmTime() > 0 && orderBean.getConfirmTime() + 7 * 24 * 3600 * 1000 < orderBean.getCurrentTime()) {
                    return false;
                }

                if (orderDetailBean.getAftersalesStatus() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like isAfterSaleValid2, but status 5 replaces 3, and a SKU with after-sale status 1 is
     * not enough by itself. It also needs a child whose after-sale status is 1 or 3 and whose
     * unwriteOff is above zero. A SKU without such a child does not end the search; the loop moves
     * on to the next SKU.
     */
    public boolean isAfterSaleValid3(LGOrderDetailBean orderBean, List<LGOrderWareHouseDemo> pageOrderSkuDtos) {
        int orderStatus = orderBean.getOrderStatus();
        if (pageOrderSkuDtos == null || pageOrderSkuDtos.size() == 0) {
            return false;
        }
        for (LGOrderWareHouseDemo orderDetailBean : pageOrderSkuDtos) {
            if ((orderStatus == 5) && orderDetailBean.getAftersalesStatus() == 1) {
                //是否有可核销的子订单
                ArrayList<LGChildSkuDetailBean> childSkuBeans = orderDetailBean.getOrderSkuDetails();
                if (childSkuBeans != null && childSkuBeans.size() > 0) {
                    for (LGChildSkuDetailBean childSkuDetailBean : childSkuBeans) {
                        if ((childSkuDetailBean.getAftersalesStatus() == 1
                                || childSkuDetailBean.getAftersalesStatus() == 3)
                                && (childSkuDetailBean.getUnwriteOff() > 0)) {
                            return true;
                        }
                    }
                }
                //确认时间超过一周后不可售后
            } else if (orderStatus == 4) {
                // Same one-week window as isAfterSaleValid2: once it has passed, status 4 yields
                // false before any child is examined.
                if (orderBean.getConfirmTime() > 0 && orderBean.getConfirmTime() + 7 * 24 * 3600 * 1000 < orderBean.getCurrentTime()) {
                    return false;
                }
                if (orderDetailBean.getAftersalesStatus() == 1) {
                    //是否有可核销的子订单
                    ArrayList<LGChildSkuDetailBean> childSkuBeans = orderDetailBean.getOrderSkuDetails();
                    if (childSkuBeans != null && childSkuBeans.size() > 0) {
                        for (LGChildSkuDetailBean childSkuDetailBean : childSkuBeans) {
                            // Example: children (status 3, unwriteOff 2) and (status 1, unwriteOff
                            // 0) return true at the first child; the second alone would not
                            // qualify.
                            if ((childSkuDetailBean.getAftersalesStatus() == 1
                                    || childSkuDetailBean.getAftersalesStatus() == 3)
                                    && (childSkuDetailBean.getUnwriteOff() > 0)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /*
     * 获取所有产品简化的对象列表
     * */
    public List<LGProductBean> getAllProductList(LGOrderDetailBean data) {
        // Returns an empty list, never null, for a null order, a missing warehouse DTO or an empty
        // SKU list. Otherwise it makes one LGProductBean per SKU, in the same order. Each holds
        // the name, the SKU id as main SKU id, the quantity as selected number, and an SPU code
        // set to an empty string.
        List<LGProductBean> proBeanList = new ArrayList<>();
        if (data == null
                || data.getPageWarehouseDTO() == null) {
            return proBeanList;
        }
        LGOrderProductSuppilerBean orderProductsBean = data.getPageWarehouseDTO();
        if (orderProductsBean == null
                || orderProductsBean.getPageOrderSkuDtos() == null
                || orderProductsBean.getPageOrderSkuDtos().size() <= 0) {
            return proBeanList;
        }
        for (LGOrderWareHouseDemo productBean : orderProductsBean.getPageOrderSkuDtos()) {
            LGProductBean proBean = new LGProductBean();
            proBean.setProCName(productBean.getSkuName());
            proBean.setMainSkuId(productBean.getSkuId());
            proBean.setProSpuCode("");
            proBean.setSelectNum(productBean.getQuantity());
            proBeanList.add(proBean);
        }
        return proBeanList;
    }
}
