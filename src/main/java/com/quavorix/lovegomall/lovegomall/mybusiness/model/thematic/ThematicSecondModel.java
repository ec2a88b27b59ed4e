/*
 * Loads paged goods lists for a second-style thematic page, plus its red-packet activity, through
 * the OKHttpBSHandler singleton. Each outcome goes to the ThematicSecondPresent given to the
 * constructor. Goods results come back tagged with the page number that was requested, and goods
 * failures carry both the error code and the display message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic.ThematicSecondPresent;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class ThematicSecondModel {
    //声明presenter
    private ThematicSecondPresent mThematicSecondPresent;

    //构造方法
    public ThematicSecondModel(ThematicSecondPresent present) {
        mThematicSecondPresent = present;
    }

    /**
     * All four values are sent as strings in one map, and timeType goes under the sort key. For
     * example, currentPage 2, pageSize 20, specialId "s1" and timeType 1 become id=s1,
     * currentPage=2, pageSize=20, sort=1.
     */
    public void getGoodsListData(final int currentPage, int pageSize, String specialId, int timeType) {
        HashMap<String, String> his = new HashMap<>();
        his.put("id", specialId);
        his.put("currentPage", "" + currentPage);
        his.put("pageSize", "" + pageSize);
        his.put("sort", "" + timeType);
        OKHttpBSHandler.getInstance()
                .getThematicSecondData(his)
                .subscribe(new HttpObserver<ThematicSecondBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        mThematicSecondPresent.setGoodsListDataFail(ex.getErrcode(), ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ThematicSecondBean thematicSecondBean) {
                        // currentPage comes from the captured argument, not from the response, so
                        // the presenter gets the page number that was requested along with its
                        // data.
                        mThematicSecondPresent.setGoodsListDataSuccess(currentPage, thematicSecondBean);
                    }
                });
    }

    public void requestActiveRedPacket(String activeThemeId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("specialId", activeThemeId);
        OKHttpBSHandler.getInstance().getRedActivePacket(paramMap).subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException ex) {
                // The red-packet callbacks skip a null presenter, while the goods callbacks call
                // it directly.
                if (mThematicSecondPresent != null) {
                    mThematicSecondPresent.requestActiveRedPacketFailed(ex.getDisplayMessage());
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ActiveBean activeBean) {
                if (mThematicSecondPresent != null) {
                    mThematicSecondPresent.requestActiveRedPacketSucess(activeBean);
                }
            }
        });
    }


}
