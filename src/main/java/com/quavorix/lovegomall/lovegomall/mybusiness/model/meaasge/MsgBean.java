/*
 * Holds one message response: unread counts per type plus the page of message records, with
 * getters only.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge;

import java.util.ArrayList;

public class MsgBean {
  private ArrayList<EventMesgBean> msgUnReadNum;
  private ArrayList<MsgItemBean> records;

    public ArrayList<EventMesgBean> getMsgUnReadNum() {
        return msgUnReadNum;
    }

    public ArrayList<MsgItemBean> getRecords() {
        return records;
    }
}
