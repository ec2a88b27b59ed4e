/*
 * Loads a paged, sorted goods list without any category argument, plus an activity red packet, for
 * a thematic screen. Requests go to a ThematicThirdModel that holds this presenter, and the
 * success and failure methods forward results to the attached view. Only the goods-list path hides
 * the loading indicator, since only that request shows one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicThirdModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicThirldBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.IThematicThirdView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class ThematicThirdPresent extends BasePresenter<IThematicThirdView> {

    private ThematicThirdModel mThematicThirdModel ;

    public ThematicThirdPresent(){
        mThematicThirdModel = new ThematicThirdModel(this);
    }

    public void getGoodsListData(int currentPage, int pageSize, String sort) {
        getView().showDataLoadingProcess("正在请求数据，请稍等...");
        mThematicThirdModel.getGoodsListData(currentPage,pageSize,sort);
    }

    /**
     * The page number is passed back next to the bean, so the view receives the page the data
     * belongs to.
     */
    public void setGoodsListDataSuccess(int currentPage,ThematicThirldBean thirdBean) {
        getView().hideDataLoadingProcess();
        getView().setGoodsListDataSuccess(currentPage,thirdBean);
    }

    public void setGoodsListDataFail(String errorCode, String message) {
        getView().hideDataLoadingProcess();
        getView().setGoodsListDataFail(errorCode, message);
    }

    public void requestActiveRedPacket(String pageId) {
        mThematicThirdModel.requestActiveRedPacket(pageId);
    }

    public void requestActiveRedPacketFailed(String message) {
        getView().requestActiveRedPacketFailed(message);
    }

    public void requestActiveRedPacketSucess(ActiveBean activebeand) {
        getView().requestActiveRedPacketSucess(activebeand);
    }

}
