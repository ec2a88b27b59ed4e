/*
 * Callbacks that deliver one page of bargain list data, with its page number, or an error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainListBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IBargainBeingView extends IBaseView {
    void getDataSuccess(int page, LGBargainListBean bean);
    void getDataError(String msg);
}
