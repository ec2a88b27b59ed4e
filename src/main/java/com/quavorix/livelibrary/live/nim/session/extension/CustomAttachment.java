/*
 * Base of the custom attachments. toJson wraps the subclass's packData output with the type
 * number, and the parser calls fromJson, which passes "data" to parseData.
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息附件：以 {"type": 类型, "data": {...}} 的 JSON 收发
 */
public abstract class CustomAttachment implements MsgAttachment {

    /**
     * Fixed by each subclass's constructor. It is the number that CustomAttachParser switches on.
     */
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void fromJson(JSONObject data) {
        // Null data, such as a message without "data", leaves the subclass fields at their
        // defaults.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            JSONObject data = packData();
            // A null from packData means the JSON carries only the type, as with LikeAttachment.
            if (data != null) {
                object.put("data", data);
            }
        } catch (JSONException e) {
            // an unpacked attachment is sent without its data
        }
        return object.toString();
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
