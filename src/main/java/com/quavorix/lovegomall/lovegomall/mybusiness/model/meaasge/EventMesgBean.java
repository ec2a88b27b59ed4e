/*
 * Pairs a message type with its unread count; both are ints, so an unset count reads as 0.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge;

import java.io.Serializable;

public class EventMesgBean implements Serializable {
    private int msgType, unReadNum;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
