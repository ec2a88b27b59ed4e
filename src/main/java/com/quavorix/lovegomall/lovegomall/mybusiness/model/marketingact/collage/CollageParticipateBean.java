/*
 * Holds one participant record in a group-buy detail: the user's profile, their group progress
 * code, the server-supplied times used for countdowns, and the linked order with its amount and
 * payment deadline. Implementing Serializable lets instances go through Java serialization; every
 * field is a String or a primitive, so no extra handling is needed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage;

import java.io.Serializable;

/**
 * @describe： 拼团详情 参加过拼团的用户列表
 */

public class CollageParticipateBean implements Serializable {
    private String nickName;//": "嘿嘿嘿",
    private String headPortrait;//": "https://....",
    /**
     * Kept as a String although the sample value is numeric, so ids are compared as text.
     */
    private String userId;//": 1002234,
    private String activityInfoId;//活动Id
    private String userMobile;//用户手机号码
    /**
     * A countdown to the end comes from endTime minus currentTime, both from the same record; e.g.
     * 1125271300000 minus 1125271254543 leaves 45457 ms, about 45 seconds.
     */
    private long endTime;//": 1125271254543, 拼团结束时间
    private long begainTime;//拼团创建时间（毫秒）
    /**
     * Stored as a plain int with no check against the listed codes; when never set it reads as
     * Java's default 0.
     */
    private int progress;//": 1 拼团进度 0未拼团 1.拼团中  21等待付款 22已付款  23拼团成功  24发起退款 30商家拒绝  3取消退款（拼团成功）4取消退款（拼团失败）51退款中 52已退款 6虚拟成团等待付款 7拼团失败 8拼团成功
    private long currentTime;//": 1125271254543, 当前活动系统时间 用戶结束时间倒计时
    private String orderNo;//": "30610XBQ7M33", 订单编号
    private int cutNumber;//": 0, 砍价次数
    private int collageNumber;//": 0
    private float orderPayAmount;//": 1000 订单支付金额
    private long orderOverdueTime;//": 1125271254543, 支付过期时间 没费用时时间为0
    /**
     * Identifies the user's own activity entry, separate from activityInfoId, which names the
     * activity.
     */
    private String id;//: 10001 用戶活动Id

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public float getOrderPayAmount() {
        return orderPayAmount;
    }

    public void setOrderPayAmount(float orderPayAmount) {
        this.orderPayAmount = orderPayAmount;
    }

    public long getOrderOverdueTime() {
        return orderOverdueTime;
    }

    public void setOrderOverdueTime(long orderOverdueTime) {
        this.orderOverdueTime = orderOverdueTime;
    }

    public int getCutNumber() {
        return cutNumber;
    }

    public void setCutNumber(int cutNumber) {
        this.cutNumber = cutNumber;
    }

    public int getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(int collageNumber) {
        this.collageNumber = collageNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityInfoId() {
        return activityInfoId;
    }

    public void setActivityInfoId(String activityInfoId) {
        this.activityInfoId = activityInfoId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public long getBegainTime() {
        return begainTime;
    }

    public void setBegainTime(long begainTime) {
        this.begainTime = begainTime;
    }
}
