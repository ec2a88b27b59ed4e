/*
 * Loads one page of the collage list. getData shows an empty loading message and asks
 * CollageBeingModle for page mCurPage of size mLoadSize. The success or error method then hides
 * the message and forwards the result to ICollageBeingView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageBeingModle;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.ICollageBeingView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class CollageBeingPresenter extends BasePresenter<ICollageBeingView> {
    private CollageBeingModle mModle = new CollageBeingModle(this);

    public void getData(int mCurPage, int mLoadSize){
        getView().showDataLoadingProcess("");
        mModle.getData(mCurPage,mLoadSize);
    }

    /**
     * The page number comes back with the result and is forwarded untouched, so the view receives
     * the page the data belongs to.
     */
    public void getDataSuccess(int mCurPage, LGCollageListBean data) {
        getView().hideDataLoadingProcess();
        getView().getDataSuccess(mCurPage,data);
    }

    public void getDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getDataError(errMsg);
    }
}
