/*
 * Fetches the bargain home list in one unpaged request. getData shows an empty loading message and
 * calls BargainHomeModel. The success or error method then hides the message and forwards the
 * RecommendItemBean list or the error text to IBargainHomeView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.BargainHomeModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.IBargainHomeView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class BargainHomePresenter extends BasePresenter<IBargainHomeView> {

    private BargainHomeModel mModel = new BargainHomeModel(this);

    public void getData() {
        getView().showDataLoadingProcess("");
        mModel.getData();
    }

    /**
     * The list is forwarded as given, with no null or empty check here.
     */
    public void getDataSuccess(ArrayList<RecommendItemBean> data) {
        getView().hideDataLoadingProcess();
        getView().getDataSuccess(data);
    }

    public void getDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getDataError(errMsg);
    }
}
