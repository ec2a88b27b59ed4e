/*
 * Loads one page of the user's own collages, filtered by type. getData shows an empty loading
 * message and asks CollageMyModle for that type and page. The result methods then hide the message
 * and forward to ICollageMyView.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageMyModle;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage.ICollageMyView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class CollageMyPresenter extends BasePresenter<ICollageMyView> {
    private CollageMyModle mModle = new CollageMyModle(this);

    public void getData(int type, int mCurPage, int mLoadSize){
        getView().showDataLoadingProcess("");
        mModle.getData(type,mCurPage,mLoadSize);
    }

    /**
     * The type comes back with the data, so the view learns which filtered list the page belongs
     * to.
     */
    public void getDataSuccess(int type, LGCollageListBean data) {
        getView().hideDataLoadingProcess();
        getView().getDataSuccess(type, data);
    }

    public void getDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getDataError(errMsg);
    }
}
