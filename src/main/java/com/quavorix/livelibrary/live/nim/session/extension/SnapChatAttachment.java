/*
 * Snap chat message carrying a single "url".
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阅后即焚消息：图片地址
 */
public class SnapChatAttachment extends CustomAttachment {

    private String url;

    public SnapChatAttachment() {
        super(CustomAttachmentType.SnapChat);
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing "url" reads as "", not null.
        url = data.optString("url");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // A null url removes the key, so the JSON carries an empty data object.
            data.put("url", url);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
