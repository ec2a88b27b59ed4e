/*
 * Live status message whose only state, FINISH, is sent as "status" 1.
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播状态消息（主播结束直播时发送）
 */
public class LiveStatusAttachment extends CustomAttachment {

    public enum LiveStatus {
        FINISH(1),
        UNKNOWN(-1);

        private final int value;

        LiveStatus(int value) {
            this.value = value;
        }

        static LiveStatus statusOfValue(int value) {
            // Only 1 maps to FINISH, and every other value becomes UNKNOWN.
            return value == FINISH.value ? FINISH : UNKNOWN;
        }
    }

    /**
     * A new attachment already reports FINISH, so one built for sending needs no setter.
     */
    private LiveStatus liveStatus = LiveStatus.FINISH;

    public LiveStatusAttachment() {
        super(CustomAttachmentType.LiveStatus);
    }

    public LiveStatus getLiveStatus() {
        return liveStatus;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing "status" reads as -1, giving UNKNOWN.
        liveStatus = LiveStatus.statusOfValue(data.optInt("status", -1));
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("status", liveStatus.value);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
