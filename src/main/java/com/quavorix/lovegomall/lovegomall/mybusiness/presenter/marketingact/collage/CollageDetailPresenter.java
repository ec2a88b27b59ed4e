/*
 * Loads one collage detail by its global id, launch id and recommending user id, showing an empty
 * loading message first. The success or failure method hides that message and forwards the
 * CollageDetailBean or the failure to ICollageDetailView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageDetailModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.ICollageDetailView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class CollageDetailPresenter extends BasePresenter<ICollageDetailView> {

    CollageDetailModel collageDetailModel = new CollageDetailModel(this);

    public void getCollageDetailById(String collageGlobalId, String collageLaunchInfoId, String recommendUserId) {
        getView().showDataLoadingProcess("");
        collageDetailModel.getCollageDetailById(collageGlobalId, collageLaunchInfoId, recommendUserId);
    }

    public void getCollageDetailSucess(CollageDetailBean data) {
        getView().hideDataLoadingProcess();
        getView().getCollageDetailSucess(data);
    }

    /**
     * A failure carries a code as well as the message, and both reach the view unchanged.
     */
    public void getCollageDetailFailed(String code, String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getCollageDetailFailed(code, errMsg);
    }
}
