/*
 * Fetches the collage home list in one unpaged request. getData shows an empty loading message and
 * calls CollageHomeModel. The success or error method then hides the message and forwards the
 * RecommendItemBean list or the error text to ICollageHomeView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageHomeModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.ICollageHomeView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class CollageHomePresenter extends BasePresenter<ICollageHomeView> {

    private CollageHomeModel mModel = new CollageHomeModel(this);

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
