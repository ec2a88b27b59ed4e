/*
 * Loads one page of messages of a given type and reports the result to a MsgPresenter. getMsgData
 * turns the type, page and size into string parameters, subscribes an HttpObserver to the
 * handler's request, and forwards the MsgBean with its page number on success or the error's
 * display message on failure.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.message.MsgPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.HashMap;
import java.util.Map;

public class MsgModel {
    private MsgPresenter mMsgPresenter;

    public MsgModel(MsgPresenter mMsgPresenter) {
        this.mMsgPresenter = mMsgPresenter;
    }

    public void getMsgData(int msgType, int currentPage, int pageSize){
        Map<String,String> map = new HashMap<String,String>();
        map.put("msgType",String.valueOf(msgType));
        map.put("currentPage",String.valueOf(currentPage));
        map.put("pageSize",String.valueOf(pageSize));
        OKHttpBSHandler.getInstance().getMsgData(map)
                .subscribe(new HttpObserver<MsgBean>() {

                    @Override
                    protected void onError(HttpRequestException e) {
                        mMsgPresenter.getMsgDataError(e.getDisplayMessage());
                    }


                    @Override
                    public void onNext(MsgBean msgBean) {
                        // currentPage is captured from the call, so with several pages in flight
                        // each response still reports the page it was requested for.
                        mMsgPresenter.getMsgDataSuccess(currentPage, msgBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
