/*
 * Callbacks that hand the view the whole list of RecommendItemBean results at once, not by page,
 * or an error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

public interface IBargainHomeView extends IBaseView {
    void getDataSuccess(ArrayList<RecommendItemBean> resultList);
    void getDataError(String msg);
}
