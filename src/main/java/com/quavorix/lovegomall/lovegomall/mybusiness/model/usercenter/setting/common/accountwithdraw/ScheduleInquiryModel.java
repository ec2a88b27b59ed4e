/*
 * Loads a page of PresentRecordBean records for a ScheduleInquiryPresenter through two
 * near-identical requests. Both send the same parameters to OKHttpBSHandler.getPresentRecordList.
 * They differ only in which presenter callbacks receive the bean or the error's display message,
 * so the presenter can handle a normal load and a Slience load separately. Each callback checks
 * the presenter for null first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountwithdraw;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.common.accountwithdraw.ScheduleInquiryPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class ScheduleInquiryModel {

    ScheduleInquiryPresenter scheduleInquiryPresenter;

    public ScheduleInquiryModel(ScheduleInquiryPresenter scheduleInquiryPresenter) {
        this.scheduleInquiryPresenter = scheduleInquiryPresenter;
    }

    /**
     * applyType is converted to text, so 2 becomes "2", while currentPage and pageSize are sent as
     * integers exactly as given, with no range check here.
     */
    public void requestPrescentRecordList(int applyType,int currentPage,int pageSize){
        Map<String,Object>map=new HashMap<>();
        map.put("applyType",String.valueOf(applyType));
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);

        OKHttpBSHandler.getInstance().getPresentRecordList(map).subscribe(new HttpObserver<PresentRecordBean>() {
            @Override
            protected void onError(HttpRequestException exc) {
                if(scheduleInquiryPresenter!=null){
                    scheduleInquiryPresenter.requestPrescentRecordListFailed(exc.getDisplayMessage());
                }
            }

            @Override
            public void onNext(PresentRecordBean bean) {
                if(scheduleInquiryPresenter!=null){
                    scheduleInquiryPresenter.requestPrescentRecordListSucess(bean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Sends the same three parameters in the same form as requestPrescentRecordList but routes
     * results to the Slience callbacks; if the request changes, both parameter maps must be kept
     * in step.
     */
    public void requestPrescentRecordListSlience(int applyType,int currentPage,int pageSize){
        Map<String,Object>map=new HashMap<>();
        map.put("applyType",String.valueOf(applyType));
        map.put("currentPage",currentPage);
        map.put("pageSize",pageSize);
        OKHttpBSHandler.getInstance().getPresentRecordList(map).subscribe(new HttpObserver<PresentRecordBean>() {
            @Override
            protected void onError(HttpRequestException e) {
                if(scheduleInquiryPresenter!=null){
                    scheduleInquiryPresenter.requestPrescentRecordListFailedSlience(e.getDisplayMessage());
                }
            }

            @Override
            public void onNext(PresentRecordBean bean) {
                if(scheduleInquiryPresenter!=null){
                    scheduleInquiryPresenter.requestPrescentRecordListSucessSlience(bean);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }





}
