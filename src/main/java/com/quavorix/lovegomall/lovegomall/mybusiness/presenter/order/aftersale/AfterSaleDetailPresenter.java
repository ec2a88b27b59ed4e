/*
 * Drives the after-sale detail screen. Each request method shows a loading indicator and hands the
 * work to AfterSaleDetailModel, and the matching Success or Error method hides the indicator and
 * forwards the result to the view. Besides loading the detail, the reasons and the product, it
 * builds the create-after-sale request from the loaded detail bean, photos, quantity and chosen
 * SKU. It then serialises that request to JSON with Gson and passes the string to the model.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.AfterSaleCreateServiceBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.AfterSaleCreateServiceChildSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.AfterSaleCreateServiceSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.AfterSaleDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSalePhotoBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSaleSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGAfterSaleReasonBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGOrderSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IAfterSaleDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;

public class AfterSaleDetailPresenter extends BasePresenter<IAfterSaleDetailView> {

    /**
     * Built with this presenter as its argument; the Success/Error methods below are the path by
     * which its results reach the view.
     */
    private AfterSaleDetailModel mModle;

    /**
     * Used only in queryGoodDetailByIdSuccess, to rebuild combined-product specs and to pick the
     * SKU matching a spec id.
     */
    private GoodsDetailDataManager proDetailDataManager;

    public AfterSaleDetailPresenter() {
        mModle = new AfterSaleDetailModel(this);
        proDetailDataManager = new GoodsDetailDataManager();
    }

    public void getData(String orderNo, String orderId, String serviceId) {
        getView().showDataLoadingProcess("正在加载数据...");
        mModle.getAfterSaleDetailData(orderNo, orderId, serviceId);
    }

    public void getDataSuccess(LGAfterSaleDetailBean bean) {
        getView().hideDataLoadingProcess();
        getView().getDataSuccess(bean);
    }

    public void getDataError(String msg) {
        getView().hideDataLoadingProcess();
        getView().getDataError(msg);
    }

    public void getReasonData(int orderType) {
        getView().showDataLoadingProcess("正在加载数据...");
        mModle.getReasonData(orderType);
    }

    public void getReasonDataSuccess(ArrayList<LGAfterSaleReasonBean> beanList) {
        getView().hideDataLoadingProcess();
        getView().getReasonDataSuccess(beanList);
    }

    public void getReasonDataError(String msg) {
        getView().hideDataLoadingProcess();
        getView().getReasonDataError(msg);
    }

    public void queryGoodDetailById(String id) {
        getView().showDataLoadingProcess("正在加载数据...");
        mModle.queryGoodDetailById(id);
    }

    /**
     * The indicator is hidden first, so both exits clear it, and a null product is routed to the
     * view's error path with a fixed message.
     */
    public void queryGoodDetailByIdSuccess(LGProductDetailBean productDetailBean, String specId) {
        getView().hideDataLoadingProcess();
        if (productDetailBean == null) {
            getView().queryGoodDetailByIdError("获取商品失败");
            return;
        }
        //如果是组合商品 重组商品属性
        if (productDetailBean.getIsCombined() == 1) {
            // Replaces the spec list on the same bean that is later passed to the view, so the
            // view sees the rebuilt specs.
            productDetailBean.setProductSpecList(proDetailDataManager.getCombinedSkuSpecList(productDetailBean.getProSkuBeanList()));
        }
        LGProSkuBean skuBean = proDetailDataManager.getProductSpecValueWithSpecId(productDetailBean.getProSkuBeanList(), specId);
        getView().queryGoodDetailByIdSuccess(productDetailBean, skuBean);
    }

    public void queryGoodDetailByIdError(String msg) {
        getView().hideDataLoadingProcess();
        getView().queryGoodDetailByIdError(msg);
    }

    /**
     * Builds the whole request synchronously; afterSaleDetailBean and its order SKU list are
     * dereferenced without null checks, so both must be present.
     */
    public void creatAfterSaleRecord(String orderNo, LGAfterSaleDetailBean afterSaleDetailBean, ArrayList<String> photoUriList,
                                     String orderId, String serviceId, int serviceType, int num, int reason, int applyType,
                                     float payPrice, String remark, LGProSkuBean productSkuBean) {
        getView().showDataLoadingProcess("正在加载数据...");
        // Each photo gets its list index, so three URIs become entries 0, 1 and 2 in input order;
        // a null or empty list gives an empty photo list, not null.
        ArrayList<CreatAfterSalePhotoBean> photosList = new ArrayList<>();
        if (photoUriList != null && photoUriList.size() > 0) {
            for (int i = 0; i < photoUriList.size(); i++) {
                photosList.add(new CreatAfterSalePhotoBean(photoUriList.get(i), i));
            }
        }
        ArrayList<AfterSaleCreateServiceSkuBean> serviceSkus = new ArrayList<>();
        for (int i = 0; i < afterSaleDetailBean.getOrderSkus().size(); i++) {
            LGOrderSkuDetailBean detailBean = afterSaleDetailBean.getOrderSkus().get(i);
            ArrayList<AfterSaleCreateServiceChildSkuBean> childSkuBeans = new ArrayList<AfterSaleCreateServiceChildSkuBean>();
            //组合购买  添加子sku
            if (detailBean.getSkuDetails() != null && detailBean.getSkuDetails().size() > 0) {
                for (int j = 0; j < detailBean.getSkuDetails().size(); j++) {
                    LGChildSkuDetailBean childSkuDetailBean = detailBean.getSkuDetails().get(j);
                    // For orderType 7 the child takes num for both quantity fields, plus the child
                    // id and market price as text, e.g. num 2 and price 9.9 give 2, "2" and "9.9";
                    // otherwise it takes the parent's quantity and empty strings.
                    childSkuBeans.add(afterSaleDetailBean.getOrderType() != 7 ?
                            (new AfterSaleCreateServiceChildSkuBean(childSkuDetailBean.getSkuId(),
                                    detailBean.getQuantity(), "", "", ""))
                            : (new AfterSaleCreateServiceChildSkuBean(childSkuDetailBean.getSkuId(),
                            num, childSkuDetailBean.getId(), "" + num, "" + childSkuDetailBean.getMarketPrice())));

                }
            }

            // For orderType 7 the parent quantity is sent as 0 and the virtual product category is
            // added as text; otherwise the order SKU's own quantity goes with an empty category.
            serviceSkus.add(afterSaleDetailBean.getOrderType() != 7 ?
                    (new AfterSaleCreateServiceSkuBean(detailBean.getSkuId(), detailBean.getQuantity(),
                            detailBean.getSkuCombineType(), childSkuBeans, ""))
                    : (new AfterSaleCreateServiceSkuBean(detailBean.getSkuId(), 0,
                    detailBean.getSkuCombineType(), childSkuBeans, "" + detailBean.getVirtualProductCategory())));

        }
        // Stays null unless serviceType is 4, so other service types send no replacement SKU.
        CreatAfterSaleSkuBean skuBean = null;
        if (serviceType == 4) {
            if (productSkuBean != null) {
                //换货原sku为用户选择的sku
                skuBean = new CreatAfterSaleSkuBean(productSkuBean.getSkuId(), num, String.valueOf(productSkuBean.getIsCombined()));
            } else {
                //换货原sku为Detail 的 第一个
                LGOrderSkuDetailBean detailBean = afterSaleDetailBean.getOrderSkus().get(0);
                // The fallback uses the first order SKU with its original quantity rather than
                // num, so at least one order SKU is required.
                skuBean = new CreatAfterSaleSkuBean(detailBean.getSkuId(), detailBean.getQuantity(), detailBean.getSkuCombineType() + "");
            }
        }

        // payPrice is sent for every serviceType except 4 and 5, which send 0; e.g. serviceType 1
        // with payPrice 30.5 sends 30.5.
        float refundClick = (!(serviceType == 4) && !(serviceType == 5)) ? payPrice : 0;

        // Top-level quantity is num, except for orderType 7, where it is 0 because quantities
        // travel in the child SKUs.
        AfterSaleCreateServiceBean createServiceBean =
                new AfterSaleCreateServiceBean(orderNo, orderId, serviceId, serviceType, "1",
                        (afterSaleDetailBean.getOrderType() == 7 ? 0 : num),
                        reason, refundClick, remark, applyType, photosList, serviceSkus, skuBean);
        // The structure of the create beans alone decides the JSON handed to the model.
        String serviceBean = new Gson().toJson(createServiceBean);
        Log.e("vivi", "---createServiceJson---" + serviceBean);
        mModle.creatAfterSaleRecord(serviceBean);
    }

    public void creatAfterSaleRecordSuccess(String msg) {
        getView().hideDataLoadingProcess();
        getView().creatAfterSaleRecordSuccess(msg);
    }

    public void creatAfterSaleRecordError(String msg) {
        getView().hideDataLoadingProcess();
        getView().creatAfterSaleRecordError(msg);
    }

    /**
     * An empty path or a missing file only shows a warning and returns before the loader appears,
     * so no indicator is left showing; position passes through unchanged so the success callback
     * can name the slot.
     */
    public void upLoadImage(int position, String imgUri) {
        if (TextUtils.isEmpty(imgUri)) {
            getView().showWarningToastMessage("获取本地图片错误");
            return;
        }

        File urlFile = new File(imgUri);
        if (!urlFile.exists()) {
            getView().showWarningToastMessage("获取本地图片失败");
            return;
        }
        getView().showDataLoadingProcess("上传图片中...");
        mModle.upLoadImageToQiniu(position, imgUri);
    }

    public void upLoadImageSuccess(int position, String imgUrl) {
        getView().hideDataLoadingProcess();
        getView().upLoadImageeSuccess(position, imgUrl);
    }

    public void upLoadImageError(String msg) {
        getView().hideDataLoadingProcess();
        getView().upLoadImageError(msg);
    }
}
