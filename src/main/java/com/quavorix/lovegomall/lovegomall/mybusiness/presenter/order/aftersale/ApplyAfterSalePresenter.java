/*
 * Loads the paged list of after-sale applications. A request shows the loading indicator and asks
 * ApplyAfterSaleListModel, built with this presenter, for one page. The success or error callback
 * hides the indicator and forwards the result.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.ApplyAfterSaleListModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.IApplyAfterSaleListView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class ApplyAfterSalePresenter extends BasePresenter<IApplyAfterSaleListView> {

    private ApplyAfterSaleListModel applyAfterSaleListModel = new ApplyAfterSaleListModel(this);


    public void requestApplyAfterSaleList(int pageIndex, int pageSize) {
        getView().showDataLoadingProcess("数据正在加载中...");
        applyAfterSaleListModel.requestApplyAfterSaleList(pageIndex, pageSize);
    }

    /**
     * pageIndex is carried through to the view with both the list and the error, so the view can
     * tell which requested page each result belongs to.
     */
    public void requestApplyAfterSaleListSuccess(int pageIndex, LGApplyAfterSaleListBean applyAfterSaleListBean) {
        getView().hideDataLoadingProcess();
        getView().requestApplyAfterSaleListSuccess(pageIndex, applyAfterSaleListBean);
    }

    public void requestApplyAfterSaleListError(int pageIndex, String error) {
        getView().hideDataLoadingProcess();
        getView().requestApplyAfterSaleListError(pageIndex, error);
    }

}
