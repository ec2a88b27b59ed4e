/*
 * Drives the activity discount screen with two independent request and response pairs: the paged
 * product list of an activity, and the full-gift products of the same activity. Each request shows
 * its own loading message and then calls ActivityDisCountModel. The matching success or error
 * callback hides the indicator and then forwards the bean or message to IActivityDisCountView. The
 * model is built with this presenter, and it reports through the four public callbacks. None of
 * the callbacks check whether the view is still attached.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActivityDisCountModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.IActivityDisCountView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class ActivityDisCountPresenter extends BasePresenter<IActivityDisCountView> {

    private ActivityDisCountModel disCountModel;

    public ActivityDisCountPresenter() {
        this.disCountModel = new ActivityDisCountModel(this);
    }

    /**
     * 请求活动商品
     * @param mActivityId
     * @param pageIndex
     * @param pageSize
     */
    public void requestActivityProducts(String mActivityId,int pageIndex,int pageSize) {
        getView().showDataLoadingProcess("正在请求活动商品...");
        // The arguments go to the model with pageSize before pageIndex, which is the reverse of
        // this method's own parameter order.
        disCountModel.requestActivityProList(mActivityId,pageSize,pageIndex);
    }

    /**
     * 请求活动商品数据 成功
     * @param lgActivityProBean
     */
    public void requestActivityProductsSuccess(LGActivityProBean lgActivityProBean){
        getView().hideDataLoadingProcess();
        getView().requestActivityProductsSuccess(lgActivityProBean);
    }

    /**
     * 请求活动商品数据 失败
     */
    public void requestActivityProductsError(String msg){
        getView().hideDataLoadingProcess();
        getView().requestActivityProductsError(msg);
    }

    /**
     * 获取满赠商品数据
     */
    public void getGiftProductData(String mActivityId){
        getView().showDataLoadingProcess("正在请求满赠商品...");
        // Only the activity ID is sent; this request has no paging parameters.
        disCountModel.getGiftProductData(mActivityId);
    }

    /**
     * 请求满赠商品数据 成功
     */
    public void getGiftProductDataSuccess(ActiveGiftProBean proBean){
        getView().hideDataLoadingProcess();
        getView().getGiftProductDataSuccess(proBean);
    }

    /**
     * 请求满赠商品数据 失败
     */
    public void getGiftProductDataError(String msg){
        getView().hideDataLoadingProcess();
        getView().getGiftProductDataError(msg);
    }

}
