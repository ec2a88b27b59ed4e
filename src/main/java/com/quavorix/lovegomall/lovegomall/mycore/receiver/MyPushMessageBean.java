/*
 * Holds one push message: its id, title, text, image path and the target opened on tap. It offers
 * getters and no setters, and being Serializable lets it be carried in an Intent or Bundle extra.
 */
package com.quavorix.lovegomall.lovegomall.mycore.receiver;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgItemRowSkipBean;

import java.io.Serializable;

/**
 * 推送消息（JPush 的 EXTRA 里 "key" 的 JSON）：消息 id、标题、内容、图片及点击跳转的目标
 */
public class MyPushMessageBean implements Serializable {
    private String msgId;//消息id，打开消息页面时用于标记已读
    private String msgTitle;
    private String msgContent;
    private String msgPic;//图片相对路径
    private MsgItemRowSkipBean msgSkipTarget;//点击跳转

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgPic() {
        return msgPic;
    }

    public MsgItemRowSkipBean getMsgSkipTarget() {
        return msgSkipTarget;
    }
}
