/*
 * Declares the callbacks a logistics fill-in screen receives: its fill-in data or an error
 * message, and an image URL with its position or an upload error.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleFillInBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IAfterSaleFillInLogisView extends IBaseView {
    void getFillInDataSuccess(LGApplyAfterSaleFillInBean afterSaleFillInBean);
    void getFillInDataError(String error);

    void upLoadImageeSuccess(int position, String imageUrl);
    void upLoadImageError(String error);

}
