/*
 * Loads one page of the bargain list. getData shows an empty loading message and asks
 * BargainBeingModle for page mCurPage of size mLoadSize. The success or error method then hides
 * the message and forwards the result to IBargainBeingView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.BargainBeingModle;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.IBargainBeingView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class BargainBeingPresenter extends BasePresenter<IBargainBeingView> {
    private BargainBeingModle mModle = new BargainBeingModle(this);

    public void getData(int mCurPage, int mLoadSize){
        getView().showDataLoadingProcess("");
        mModle.getData(mCurPage,mLoadSize);
    }

    /**
     * The page number comes back with the result and is forwarded untouched, so the view receives
     * the page the data belongs to.
     */
    public void getDataSuccess(int mCurPage, LGBargainListBean data) {
        getView().hideDataLoadingProcess();
        getView().getDataSuccess(mCurPage,data);
    }

    public void getDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getDataError(errMsg);
    }
}
