/*
 * Holds one per-type message switch as parsed by Gson under the msgType and msgSwitch keys; having
 * no setters, it gets values only from parsing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge;

import com.google.gson.annotations.SerializedName;

/**
 * 消息接收设置
 */

public class MsgSettingBean {
    @SerializedName("msgType")
    private int msgType;//: 0, int类型
    @SerializedName("msgSwitch")
    private int msgSwitch;//: 0 0.关闭消息 1.开启消息

    public int getMsgType() {
        return msgType;
    }

    public int getMsgSwitch() {
        return msgSwitch;
    }
}
