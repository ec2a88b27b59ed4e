/*
 * Rock-paper-scissors message. Each hand is sent as its int 1, 2 or 3 under "value", and anything
 * else reads back as Shitou.
 */
package com.quavorix.livelibrary.live.nim.session.extension;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

/**
 * 猜拳消息：石头、剪刀、布
 */
public class GuessAttachment extends CustomAttachment {

    public enum Guess {
        Shitou(1, "石头"),
        Jiandao(2, "剪刀"),
        Bu(3, "布");

        private final int value;
        private final String desc;

        Guess(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        static Guess enumOfValue(int value) {
            for (Guess guess : values()) {
                if (guess.value == value) {
                    return guess;
                }
            }
            // Any value outside 1 to 3 falls back to Shitou.
            return Shitou;
        }
    }

    private Guess value;

    /**
     * 随机出拳
     */
    public GuessAttachment() {
        super(CustomAttachmentType.Guess);
        // nextInt(3) returns 0 to 2, so adding 1 gives 1 to 3 and each hand is equally likely.
        value = Guess.enumOfValue(new Random().nextInt(3) + 1);
    }

    public GuessAttachment(Guess value) {
        super(CustomAttachmentType.Guess);
        this.value = value;
    }

    public Guess getValue() {
        return value;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing "value" reads as 0 and therefore becomes Shitou.
        value = Guess.enumOfValue(data.optInt("value"));
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            data.put("value", value.getValue());
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
