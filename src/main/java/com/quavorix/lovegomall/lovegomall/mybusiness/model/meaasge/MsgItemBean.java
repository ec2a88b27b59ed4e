/*
 * Wraps one message entry as a list of MsgItemRowBean rows; the getter returns the stored list
 * itself, so edits through it change this bean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgItemBean implements Serializable {
    private ArrayList<MsgItemRowBean> msgSubList;

    public ArrayList<MsgItemRowBean> getMsgSubList() {
        return msgSubList;
    }

    public void setMsgSubList(ArrayList<MsgItemRowBean> msgSubList) {
        this.msgSubList = msgSubList;
    }
}
