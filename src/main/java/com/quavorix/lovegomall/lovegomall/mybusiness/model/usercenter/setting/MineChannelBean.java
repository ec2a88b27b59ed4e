/*
 * Immutable holder for one channel entry: a type label, a number kept as a String and an integer
 * channel id, all set once by the constructor and read through getters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting;

/**
 *
 * Description : 我的频道的数据实体
 */

public class MineChannelBean {
    private String type;
    private String number;
    private int channelId;

    /**
     * channelId: 频道的Id
     */
    public MineChannelBean(String type, String number,int channelId) {
        this.type = type;
        this.number = number;
        this.channelId = channelId;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public int getChannelId() {
        return channelId;
    }
}
