/*
 * Loads paged goods for a third-style thematic page, plus its red-packet activity, through the
 * OKHttpBSHandler singleton and reports to the ThematicThirdPresent given to the constructor. It
 * works like ThematicSecondModel, except that no sort parameter is sent and the result type is
 * ThematicThirldBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.activepage.ActiveBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.thematic.ThematicThirdPresent;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class ThematicThirdModel {

    //声明presenter
    private ThematicThirdPresent mThematicThirdPresent;

    //构造方法
    public ThematicThirdModel(ThematicThirdPresent present) {
        mThematicThirdPresent = present;
    }

    /**
     * Values are sent as strings. For example, currentPage 1, pageSize 10 and specId "t9" give
     * id=t9, currentPage=1, pageSize=10; a HashMap does not fix the order of the keys.
     */
    public void getGoodsListData(final int currentPage, int pageSize, String specId) {
        HashMap<String, String> his = new HashMap<>();
        his.put("id", specId);
        his.put("currentPage", "" + currentPage);
        his.put("pageSize", "" + pageSize);
        OKHttpBSHandler.getInstance()
                .getThematicThirldData(his)
                .subscribe(new HttpObserver<ThematicThirldBean>() {
                    @Override
                    protected void onError(HttpRequestException ex) {
                        // Both the error code and the display message reach the presenter.
                        mThematicThirdPresent.setGoodsListDataFail(ex.getErrcode(), ex.getDisplayMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ThematicThirldBean thematicThirldBean) {
                        // The page number is the captured argument, so the presenter gets the page
                        // that was requested alongside its data.
                        mThematicThirdPresent.setGoodsListDataSuccess(currentPage, thematicThirldBean);
                    }
                });
    }

    public void requestActiveRedPacket(String activeThemeId) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("specialId", activeThemeId);
        OKHttpBSHandler.getInstance().getRedActivePacket(paramMap).subscribe(new HttpObserver<ActiveBean>() {
            @Override
            protected void onError(HttpRequestException ex) {
                // Only the red-packet callbacks skip a null presenter; the goods callbacks have no
                // such check.
                if (mThematicThirdPresent != null) {
                    mThematicThirdPresent.requestActiveRedPacketFailed(ex.getDisplayMessage());
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ActiveBean activeBean) {
                if (mThematicThirdPresent != null) {
                    mThematicThirdPresent.requestActiveRedPacketSucess(activeBean);
                }
            }
        });
    }


}
