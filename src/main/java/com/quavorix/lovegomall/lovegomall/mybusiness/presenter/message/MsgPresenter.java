/*
 * Drives a paged message list. getMsgData shows a "requesting data" loading indicator and passes
 * the page number, page size and message type to a model built with this presenter.
 * getMsgDataSuccess or getMsgDataError then hides the indicator and hands the result or error text
 * to the view.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.message;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.IMsgView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

public class MsgPresenter extends BasePresenter<IMsgView> {
    private MsgModel mMsgModel = new MsgModel(this);

    public void getMsgData(int pageNo, int pageSize, int msgType) {
        getView().showDataLoadingProcess("正在请求数据...");
        mMsgModel.getMsgData(pageNo, pageSize, msgType);
    }

    public void getMsgDataSuccess(int msgType, MsgBean msgBean) {
        getView().hideDataLoadingProcess();
        getView().getMsgDataSuccess(msgType, msgBean);
    }

    public void getMsgDataError(String errMsg) {
        getView().hideDataLoadingProcess();
        getView().getMsgDataError(errMsg);
    }
}
