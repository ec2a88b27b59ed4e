// Stand-in for NetEase NIM SDK's NotificationAttachment (com.netease.nimlib.sdk.msg.attachment): the
// base of the notices' attachments, read from the notice the cloud sends.
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import org.json.JSONObject;

public abstract class NotificationAttachment implements MsgAttachment {

    private NotificationType type;

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    /** Notices come from the cloud and are never sent by the app. */
    @Override
    public String toJson(boolean send) {
        return null;
    }

    public abstract void parse(JSONObject data);
}
