/*
 * Holds one row of the message list as plain data: send time, title, text or picture with its
 * size, and the target opened on tap. It has no logic. Setters or a JSON mapper fill the fields
 * and getters read them back, so call order does not matter. Because the class is Serializable,
 * Java serialization also writes the nested skip target, and that target must itself be
 * Serializable for the write to succeed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge;

import java.io.Serializable;

/**
 * 消息列表中的一行：时间、标题、图片或文本及点击跳转的目标
 */
public class MsgItemRowBean implements Serializable {
    private int type;//行类型（MesgItemAdapter.getItemViewType 按它选择布局）
    private long msgSendTime;//发送时间
    private String msgTitle;
    private String msgContent;
    private String msgPic;
    /**
     * Width and height are strings, so code that sizes the picture must parse them and handle null
     * or non-numeric text.
     */
    private String imageWidth;//图片宽
    private String imageHeight;//图片高
    private MsgItemRowSkipBean msgSkipTarget;//点击跳转

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMsgSendTime() {
        return msgSendTime;
    }

    public void setMsgSendTime(long msgSendTime) {
        this.msgSendTime = msgSendTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgPic() {
        return msgPic;
    }

    public void setMsgPic(String msgPic) {
        this.msgPic = msgPic;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public MsgItemRowSkipBean getMsgSkipTarget() {
        return msgSkipTarget;
    }

    public void setMsgSkipTarget(MsgItemRowSkipBean msgSkipTarget) {
        this.msgSkipTarget = msgSkipTarget;
    }
}
