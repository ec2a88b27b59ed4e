/*
 * Like message with no payload. Its JSON carries only the type.
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import org.json.JSONObject;

/**
 * 点赞消息（无数据）
 */
public class LikeAttachment extends CustomAttachment {

    public LikeAttachment() {
        super(CustomAttachmentType.Like);
    }

    @Override
    protected void parseData(JSONObject data) {
    }

    @Override
    protected JSONObject packData() {
        // Returning null makes toJson omit "data".
        return null;
    }
}
