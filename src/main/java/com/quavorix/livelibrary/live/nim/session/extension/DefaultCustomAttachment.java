/*
 * Carries an unknown custom message's data as raw JSON text, so it can be sent back out unchanged.
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import org.json.JSONObject;

/**
 * 不认识的自定义消息：保留原数据
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    public DefaultCustomAttachment(int type) {
        super(type);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Keeps the whole data object as a string.
        content = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            // Rebuilds the object from the saved text. Without saved content the message goes out
            // with only its type.
            return content == null ? null : new JSONObject(content);
        } catch (Exception e) {
            return null;
        }
    }
}
