/*
 * Implemented by ScheduleInquiryFragment, which receives through it one page of records as a
 * PresentRecordBean, or a failure message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.PresentRecordBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

public interface IScheduleInquiryView extends IBaseView{
    void requestPrescentRecordListSucess(PresentRecordBean presentRecordBean);

    void requestPrescentRecordListFailed(String message);
}
