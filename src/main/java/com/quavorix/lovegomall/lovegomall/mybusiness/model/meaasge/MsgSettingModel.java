/*
 * Reads and writes the user's message-receiving switches through the shared OKHttpBSHandler and
 * reports each outcome to one MsgSettingPresenter. requestMsgSetting fetches the full list of
 * per-type switches, while setMsgSetting sends a single type with its switch value and passes back
 * the server's string reply. The two calls are independent and each subscribes its own
 * HttpObserver, so neither waits for or refreshes the other.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge;

import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.message.MsgSettingPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.exceptions.HttpRequestException;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.HttpObserver;
import com.quavorix.lovegomall.lovegomall.mycore.httpservice.apiservice.OKHttpBSHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class MsgSettingModel {
    MsgSettingPresenter msgSettingPresenter;

    public MsgSettingModel(MsgSettingPresenter presenter) {
        this.msgSettingPresenter = presenter;
    }

    /**
     * 查询消息设置开关
     */
    public void requestMsgSetting() {
        OKHttpBSHandler.getInstance().requestMsgSetting()
                .subscribe(new HttpObserver<ArrayList<MsgSettingBean>>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        msgSettingPresenter.requestMsgSettingFailed(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ArrayList<MsgSettingBean> msgSettingBean) {
                        msgSettingPresenter.requestMsgSettingSuccess(msgSettingBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 设置消息 开关
     */
    public void setMsgSetting(int msgType, int msgSwitch) {
        // Values are turned into text by concatenation, e.g. msgType 3 and msgSwitch 1 become "3"
        // and "1"; there is no range check, so any int is sent as given.
        HashMap<String, String> map = new HashMap();
        map.put("msgType", msgType + "");
        map.put("msgSwitch", msgSwitch + "");
        OKHttpBSHandler.getInstance().setMsgSetting(map)
                .subscribe(new HttpObserver<String>() {
                    @Override
                    protected void onError(HttpRequestException e) {
                        msgSettingPresenter.setMsgSettingFailed(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(String string) {
                        // The reply string goes to the presenter as received, without parsing.
                        msgSettingPresenter.setMsgSettingSuccess(string);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
