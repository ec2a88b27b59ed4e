/*
 * Maps each gift to the int carried in gift messages. Values with no matching gift read back as
 * UNKNOWN.
 */
package com.quavorix.livelibrary.live.nim.constant;

/**
 * 礼物类型（礼物消息里以 value 传送）
 */
public enum GiftType {
    ROSE(0),
    CHOCOLATE(1),
    BEAR(2),
    ICECREAM(3),
    UNKNOWN(-1);

    private final int value;

    GiftType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over the constants. For example, 2 gives BEAR, while 7 gives UNKNOWN, the same
     * as -1.
     */
    public static GiftType typeOfValue(int value) {
        for (GiftType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
