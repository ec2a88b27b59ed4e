// Stand-in for NetEase NIM SDK's ChatRoomNotificationAttachment (com.netease.nimlib.sdk.chatroom.model):
// the attachment of a chat-room notice.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class ChatRoomNotificationAttachment extends NotificationAttachment {

    private ArrayList<String> targetNicks;

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    /** {"tarNick": [nicks]}. */
    @Override
    public void parse(JSONObject data) {
        targetNicks = new ArrayList<>();
        JSONArray nicks = data.optJSONArray("tarNick");
        for (int i = 0; nicks != null && i < nicks.length(); i++) {
            targetNicks.add(nicks.optString(i));
        }
    }
}
