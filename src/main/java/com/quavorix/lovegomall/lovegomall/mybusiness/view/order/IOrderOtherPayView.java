/*
 * Callback contract for the pay-by-another-person screen: banner ads to show, a limit check that
 * only reports pass or fail with a message, and the result of uploading the request.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.List;

public interface IOrderOtherPayView extends IBaseView {
    void getOtherPayBannerSuccess(List<AdvertiseBean> bean);

    void getOtherPayBannerError(String errorMsg);

    void otherPayCheckLimitSuccess();

    void otherPayCheckLimitError(String errorMsg);

    void uploadOtherPayRequestSuccess();

    void uploadOtherPayRequestError(String errorMsg);

}
