package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * View callbacks for the user's own collages; type is the one the request was made with.
 */
public interface ICollageMyView extends IBaseView {
    /**
     * type is the requested type, so replies for different types can be told apart.
     */
    void getDataSuccess(int type, LGCollageListBean bean);

    void getDataError(String msg);
}
