/*
 * Loads a paged, sorted goods list for one category, plus an activity red packet, for a thematic
 * screen. Requests go through a ThematicSecondModel that holds this presenter. The goods-list
 * request shows a loading indicator that both its success and failure methods hide, while the
 * red-packet pair touches no indicator.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.IThematicSecondView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class ThematicSecondPresent extends BasePresenter<IThematicSecondView> {

    private ThematicSecondModel mThematicSecondModel;

    public ThematicSecondPresent(){
        mThematicSecondModel = new ThematicSecondModel(this);
    }


    public void getGoodsListData(int currentPage, int pageSize ,String sort,int categoryId) {
        getView().showDataLoadingProcess("正在请求数据，请稍等...");
        mThematicSecondModel.getGoodsListData(currentPage,pageSize, sort,categoryId);
    }

    /**
     * currentPage travels back with the result, so the view receives the page number alongside the
     * data that belongs to it.
     */
    public void setGoodsListDataSuccess(int currentPage,ThematicSecondBean secondBean) {
        getView().hideDataLoadingProcess();
        getView().setGoodsListDataSuccess(currentPage,secondBean);
    }

    public void setGoodsListDataFail(String errorCode, String message) {
        getView().hideDataLoadingProcess();
        getView().setGoodsListDataFail(errorCode, message);
    }

    /**
     * Unlike the goods list, this request shows no loading indicator.
     */
    public void requestActiveRedPacket(String pageId) {
        mThematicSecondModel.requestActiveRedPacket(pageId);
    }

    public void requestActiveRedPacketFailed(String message) {
        getView().requestActiveRedPacketFailed(message);
    }

    public void requestActiveRedPacketSucess(ActiveBean activebeand) {
        getView().requestActiveRedPacketSucess(activebeand);
    }
}
