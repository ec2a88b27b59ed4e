/*
 * Connects the favourites screen to MyCollectModel for two requests: deleting favourite products
 * and paging through them. The model is built with this presenter. Each request has a success
 * method and an error method that hide the view's loading indicator before passing the result or
 * message on to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.collect;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.collect.MyCollectModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.collect.IMyCollectView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.List;

public class MyCollectPresenter extends BasePresenter<IMyCollectView> {

    /**
     * Created once in the constructor and reused for every request.
     */
    private MyCollectModel myCollectModel;

    public MyCollectPresenter() {

        myCollectModel = new MyCollectModel(this);
    }

    /**
     * Shows a loading message, then hands the whole id string to the model as one multi-delete
     * request.
     */
    public void collectDeleteProduct(String proIds) {

        getView().showDataLoadingProcess("删除收藏中...");

        myCollectModel.collectMultiDeleteProduct(proIds);
    }

    public void collectDeleteProductSuccess() {

        getView().hideDataLoadingProcess();

        getView().collectDeleteProductSuccess();
    }

    public void collectDeleteProductError(String msg) {

        getView().hideDataLoadingProcess();

        getView().collectDeleteProductError(msg);
    }

    public void collectProductQuery(int pageIndex, int pageSize) {

        myCollectModel.collectProductQuery(pageIndex, pageSize);
    }

    public void collectProductQuerySuccess(List<LGShopCartProBean> listBeans) {

        getView().hideDataLoadingProcess();

        getView().collectProductQuerySuccess(listBeans);
    }

    public void collectProductQueryError(String msg) {

        getView().hideDataLoadingProcess();

        getView().collectProductQueryError(msg);
    }

}
