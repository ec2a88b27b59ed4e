/*
 * Callbacks a presenter makes to the message settings screen: the loaded switch list or the result
 * of a change, each with a failure callback that carries the error message.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.message;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgSettingBean;
import com.quavorix.lovegomall.lovegomall.mycore.base.IBaseView;

import java.util.ArrayList;

/**
 * 消息接收设置：查询和修改每类消息的开关
 */
public interface IMsgSettingView extends IBaseView {

    void requestMsgSettingSuccess(ArrayList<MsgSettingBean> list);

    void requestMsgSettingFailed(String errMsg);

    void setMsgSettingSuccess(String msg);

    void setMsgSettingFailed(String errMsg);
}
