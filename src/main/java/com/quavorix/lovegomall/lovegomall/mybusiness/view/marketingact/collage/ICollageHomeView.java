package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

/**
 * View callbacks for the collage home: the advert (banner) items in one call.
 */
public interface ICollageHomeView extends IBaseView {
    void getDataSuccess(ArrayList<RecommendItemBean> resultList);

    /**
     * Failure carries only a message, with no server error code, unlike the detail view.
     */
    void getDataError(String msg);
}
