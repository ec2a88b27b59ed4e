package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageDetailBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

/**
 * View callbacks for the collage detail; a failure carries its message and the server's error
 * code.
 */
public interface ICollageDetailView extends IBaseView {
    /**
     * The same bean type is passed whole to CollageRecordListActivity through its intent.
     */
    void getCollageDetailSucess(CollageDetailBean data);

    void getCollageDetailFailed(String errMsg, String code);
}
