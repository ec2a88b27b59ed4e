/*
 * Loads one page of the user's own bargains, filtered by type. getData shows an empty loading
 * message and asks BargainMyModle for that type and page. The result methods then hide the message
 * and forward to IBargainMyView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.BargainMyModle;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain.IBargainMyView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class BargainMyPresenter extends BasePresenter<IBargainMyView> {
    private BargainMyModle mModle = new BargainMyModle(this);

    public void getData(int type, int mCurPage, int mLoadSize){
        getView().showDataLoadingProcess("");
        mModle.getData(type,mCurPage,mLoadSize);
    }

    /**
     * The type comes back with the data, so the view learns which filtered list the page belongs
     * to.
     */
    public void getDataSuccess(int type, LGBargainListBean data) {
        getView().hideDataLoadingProcess();
        getView().getDataSuccess(type, data);
    }

    public void getDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getDataError(errMsg);
    }
}
