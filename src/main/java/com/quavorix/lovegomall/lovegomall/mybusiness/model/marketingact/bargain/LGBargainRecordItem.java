/*
 * One helper's bargain record: avatar, nickname, a long time and the amount cut. CollageDetailBean
 * also reuses this type for its join records, so a change here reaches both uses.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import java.io.Serializable;

/**
 * 一条帮砍记录
 */
public class LGBargainRecordItem implements Serializable {
    private String headImg;//帮砍人头像
    private String nickName;//帮砍人昵称
    private long time;//帮砍时间
    /**
     * A float amount; format it before display.
     */
    private float bargainAmount;//帮砍金额

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getBargainAmount() {
        return bargainAmount;
    }

    public void setBargainAmount(float bargainAmount) {
        this.bargainAmount = bargainAmount;
    }
}
