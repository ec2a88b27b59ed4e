/*
 * Gift message holding a GiftType and a count, sent as "present" (the type's int) and "count".
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import com.quavorix.livelibrary.live.nim.constant.GiftType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 礼物消息：礼物类型与数量
 */
public class GiftAttachment extends CustomAttachment {

    /**
     * A gift built with the no-argument constructor sends present -1 and count 0.
     */
    private GiftType giftType = GiftType.UNKNOWN;
    private int count;

    public GiftAttachment() {
        super(CustomAttachmentType.Gift);
    }

    public GiftAttachment(GiftType giftType, int count) {
        this();
        this.giftType = giftType;
        this.count = count;
    }

    public GiftType getGiftType() {
        return giftType;
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing or unknown "present" becomes UNKNOWN, and a missing "count" becomes 0.
        giftType = GiftType.typeOfValue(data.optInt("present", -1));
        count = data.optInt("count");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("present", giftType.getValue());
            data.put("count", count);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
