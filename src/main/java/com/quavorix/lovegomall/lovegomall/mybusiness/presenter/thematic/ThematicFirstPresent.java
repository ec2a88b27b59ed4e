/*
 * Drives a thematic page screen that loads the page's floor data, the goods for one floor, and an
 * activity red packet. Each request method passes its ids to a ThematicFirstModel that was built
 * with this presenter. The matching success and failure methods forward what they receive to the
 * attached view. The floor and goods requests show a loading indicator that their success and
 * failure methods hide, while the red-packet pair neither shows nor hides one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicFirstModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicOneBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSkuRecord;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.thematic.IThematicFirstView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class ThematicFirstPresent extends BasePresenter<IThematicFirstView> {
    private ThematicFirstModel mThematicFirstModel;

    public ThematicFirstPresent(){
        mThematicFirstModel = new ThematicFirstModel(this);
    }

    public void requestThematicFirstData(String storeThematicId){
        // getView() is called before the model, so a view must already be attached when this
        // request starts.
        getView().showDataLoadingProcess("获取楼层数据中...");
        mThematicFirstModel.requestThematicFirstData(storeThematicId);
    }

    public void requestThematicFirstDataSuccess(ThematicOneBean storeThematicBean){
        getView().hideDataLoadingProcess();
        getView().requestThematicFirstDataSuccess(storeThematicBean);
    }

    public void requestThematicFirstDataDataFail(String errorCode,String message){
        getView().hideDataLoadingProcess();
        getView().requestThematicFirstDataDataFail(errorCode, message);
    }


    public void requestFloorSkuData(String floorId,String thematicId) {
        getView().showDataLoadingProcess("获取楼层商品中...");
        mThematicFirstModel.requestFloorSkuData(floorId,thematicId);
    }

    public void requestFloorSkuDataSuccess(ThematicSkuRecord record) {
        getView().hideDataLoadingProcess();
        getView().requestFloorSkuDataSuccess(record);
    }

    public void requestFloorSkuDataDataFail(String message){
        getView().hideDataLoadingProcess();
        getView().requestFloorSkuDataDataFail(message);
    }

    /**
     * No loading indicator is shown here, which is why the red-packet callbacks below leave the
     * indicator alone.
     */
    public void requestActiveRedPacket(String pageId) {
        mThematicFirstModel.requestActiveRedPacket(pageId);
    }

    public void requestActiveRedPacketFailed(String message) {
        getView().requestActiveRedPacketFailed(message);
    }

    public void requestActiveRedPacketSucess(ActiveBean activebeand) {
        getView().requestActiveRedPacketSucess(activebeand);
    }

}
