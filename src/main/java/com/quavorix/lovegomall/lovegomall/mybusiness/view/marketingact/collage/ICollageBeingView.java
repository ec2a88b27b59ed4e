package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageListBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * View callbacks for the collage products list; the page number tells a first page from an
 * appended one.
 */
public interface ICollageBeingView extends IBaseView {
    void getDataSuccess(int page, LGCollageListBean bean);

    /**
     * Failure carries only a message; the page number is not passed back.
     */
    void getDataError(String msg);
}
