/*
 * Presenter for the withdrawal record list, requested by page, page size and status. It offers two
 * request paths over the same model. The normal path wraps the request in the loading indicator.
 * The Slience variants never show or hide the indicator. Both paths deliver their results to the
 * same two view methods.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.PresentRecordBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw.ScheduleInquiryModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.common.accountwithdraw.IScheduleInquiryView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

/**
 *@function 提现进度查询
 */

public class ScheduleInquiryPresenter extends BasePresenter<IScheduleInquiryView>{
    ScheduleInquiryModel scheduleInquiryModel = new ScheduleInquiryModel(this);


    public void requestPrescentRecordList(int page, int pageSize, int status){
        getView().showDataLoadingProcess("");
        scheduleInquiryModel.requestPrescentRecordList(page,pageSize,status);
    }

    public void requestPrescentRecordListSucess(PresentRecordBean presentRecordBean){
        // Here the view receives the data before the indicator is hidden, the reverse of the order
        // used in the other presenters.
        getView().requestPrescentRecordListSucess(presentRecordBean);
        getView().hideDataLoadingProcess();
    }

    public void requestPrescentRecordListFailed(String errorMessage){
        getView().requestPrescentRecordListFailed(errorMessage);
        getView().hideDataLoadingProcess();
    }

    public void requestPrescentRecordListSlience(int page, int pageSize, int status){
        // No indicator is shown on this path, so the matching Slience result methods do not hide
        // one.
        scheduleInquiryModel.requestPrescentRecordListSlience(page,pageSize,status);
    }

    public void requestPrescentRecordListSucessSlience(PresentRecordBean presentRecordBean){
        getView().requestPrescentRecordListSucess(presentRecordBean);
    }

    public void requestPrescentRecordListFailedSlience(String errorMessage){
        getView().requestPrescentRecordListFailed(errorMessage);
    }

}
