/*
 * Requests a thematic page's data in two steps, first its layout with floors and then the SKU list
 * of one floor, plus the page's red-packet activity. Each request goes through the OKHttpBSHandler
 * singleton. Every result goes to the ThematicFirstPresent passed to the constructor through a
 * Success or Fail/Failed method, and onCompleted is empty.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic.ThematicFirstPresent;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ThematicFirstModel {

    //声明presenter
    private ThematicFirstPresent mThematicFirstPresent;

    //构造方法
    public ThematicFirstModel(ThematicFirstPresent present) {
        mThematicFirstPresent = present;
    }

    //请求第一布局数据
    public void requestThematicFirstData(String specialId) {
        // TreeMap iterates its keys in sorted order, so the parameters come out in the same
        // sequence whatever order they are put in.
        Map<String, String> his = new TreeMap<>();
        his.put("id", specialId);
        OKHttpBSHandler.getInstance()
                .getThematicOneFloorData(his)
                .subscribe(new HttpObserver<ThematicOneBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        // This failure path passes the exception's error code along with its
                        // message, so the presenter can tell failures apart by code; the floor SKU
                        // failure below passes only the message.
                        mThematicFirstPresent.requestThematicFirstDataDataFail(ex.getErrcode(), ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ThematicOneBean thematicOneBean) {
                        mThematicFirstPresent.requestThematicFirstDataSuccess(thematicOneBean);
                    }
                });
    }

    //请求floorSkuData
    public void requestFloorSkuData(String specId, final String floor) {
        // Both the page id and the floor id are sent; because of the TreeMap the keys come out as
        // floorId, then id.
        Map<String, String> map = new TreeMap<>();
        map.put("id", specId);
        map.put("floorId", floor);
        OKHttpBSHandler.getInstance()
                .getThematicOneFloorSkuListData(map)
                .subscribe(new HttpObserver<ThematicSkuRecord>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        mThematicFirstPresent.requestFloorSkuDataDataFail(ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ThematicSkuRecord thematicSkuRecord) {
                        // The result is a ThematicSkuRecord, a paged list whose records are
                        // ThematicSkuBean items.
                        mThematicFirstPresent.requestFloorSkuDataSuccess(thematicSkuRecord);
                    }
                });
    }

    public void requestActiveRedPacket(String activeThemeId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("specialId", activeThemeId);
        // This request uses a HashMap and the key specialId rather than id, unlike the two page
        // requests above.
        OKHttpBSHandler.getInstance().getRedActivePacket(paramMap).subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException ex) {
                // Only the red-packet callbacks check the presenter for null; the page callbacks
                // call it directly.
                if (mThematicFirstPresent != null) {
                    mThematicFirstPresent.requestActiveRedPacketFailed(ex.getDisplayMessage());
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ActiveBean activeBean) {
                if (mThematicFirstPresent != null) {
                    mThematicFirstPresent.requestActiveRedPacketSucess(activeBean);
                }
            }
        });
    }
}
