/*
 * Handles two message-setting calls between the view and a model built with this presenter:
 * reading the current settings and changing one setting. Each request shows a "requesting data"
 * indicator before calling the model. The matching failed or success method hides that indicator
 * and forwards the list or message to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.message;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgSettingBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgSettingModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.IMsgSettingView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class MsgSettingPresenter extends BasePresenter<IMsgSettingView> {
    /**
     * Package-private, and created in a field initializer with the presenter itself as its
     * argument, so it exists before any constructor body runs.
     */
    MsgSettingModel msgSettingModel = new MsgSettingModel(this);

    public void requestMsgSetting() {
        getView().showDataLoadingProcess("正在请求数据...");
        msgSettingModel.requestMsgSetting();
    }

    public void requestMsgSettingFailed(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().requestMsgSettingFailed(errMsg);
    }

    public void requestMsgSettingSuccess(ArrayList<MsgSettingBean> list) {
        getView().hideDataLoadingProcess();
        getView().requestMsgSettingSuccess(list);
    }

    /**
     * messagetype and flag are passed to the model unchanged; this presenter does not check them.
     */
    public void setMsgSetting(int messagetype, int flag) {
        getView().showDataLoadingProcess("正在请求数据...");
        msgSettingModel.setMsgSetting(messagetype, flag);
    }

    public void setMsgSettingFailed(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().setMsgSettingFailed(errMsg);
    }

    /**
     * Even on success a message string arrives here, and it is forwarded to the view untouched.
     */
    public void setMsgSettingSuccess(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().setMsgSettingSuccess(errMsg);
    }
}
