/*
 * Group-buy detail in one object: activity and SKU ids, a price pair, group size and progress,
 * server-side times, the opener's nickname, three nested lists, and order and receiver fields. It
 * has no logic; each field is a plain getter and setter pair, and the nested lists reuse
 * LGBargainRecordItem for join records, CollageParticipateBean for open groups and AdvertiseBean
 * for ad slots.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain.LGBargainRecordItem;
import java.io.Serializable;
import java.util.List;

/**
 * 拼团详情：商品、价格、成团人数、进度、参团记录及订单信息
 */
public class CollageDetailBean implements Serializable {
    /**
     * activityId, activityInfoId, activitySkuId and userCutActivityId name different records and
     * skuId names the plain product; mixing them up sends the wrong id to a request.
     */
    private String activityId;//活动id
    private String activityInfoId;//活动信息id
    private String activitySkuId;//活动商品id
    private String userCutActivityId;//用户拼团id
    private String skuId;
    private String skuName;
    private String mainImg;
    /**
     * No field holds the saving; a caller that shows it subtracts endPrice from startPrice, e.g.
     * 99.0 - 69.0 = 30.0.
     */
    private float startPrice;//原售价
    private float endPrice;//火拼价
    /**
     * collageNumber is the group size; progress is stored separately and nothing here checks one
     * against the other.
     */
    private int collageNumber;//成团人数
    /**
     * An int with no range enforced here.
     */
    private int progress;//拼团进度
    /**
     * finishTime minus currentTime gives the time left on the server clock, e.g. 9000 and 4000
     * leave 5000, which keeps a countdown independent of the device clock.
     */
    private long startTime;
    private long finishTime;//拼团结束时间
    private long currentTime;//服务器当前时间
    private String nickName;//开团人昵称
    /**
     * Each entry is an LGBargainRecordItem, so it exposes head image, nickname, time and an amount
     * field.
     */
    private List<LGBargainRecordItem> helpCutRecords;//参团记录
    /**
     * The three lists are not initialized here, so they stay null unless set or filled by parsing;
     * check before iterating.
     */
    private List<CollageParticipateBean> userCutList;//正在拼团的团
    private List<AdvertiseBean> adInfoList;//广告位
    /**
     * The order fields default to null or 0 when no value is supplied.
     */
    private String orderNo;//订单编号
    private long orderOverdueTime;//订单过期时间
    private float orderPayAmount;//付款金额
    private String receiverName;
    private String receiverMobile;
    /**
     * The getter is getReceiveAddress, not getReceiverAddress, matching the field name.
     */
    private String receiveAddress;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityInfoId() {
        return activityInfoId;
    }

    public void setActivityInfoId(String activityInfoId) {
        this.activityInfoId = activityInfoId;
    }

    public String getActivitySkuId() {
        return activitySkuId;
    }

    public void setActivitySkuId(String activitySkuId) {
        this.activitySkuId = activitySkuId;
    }

    public String getUserCutActivityId() {
        return userCutActivityId;
    }

    public void setUserCutActivityId(String userCutActivityId) {
        this.userCutActivityId = userCutActivityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public float getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(float startPrice) {
        this.startPrice = startPrice;
    }

    public float getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(float endPrice) {
        this.endPrice = endPrice;
    }

    public int getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(int collageNumber) {
        this.collageNumber = collageNumber;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<LGBargainRecordItem> getHelpCutRecords() {
        return helpCutRecords;
    }

    public void setHelpCutRecords(List<LGBargainRecordItem> helpCutRecords) {
        this.helpCutRecords = helpCutRecords;
    }

    public List<CollageParticipateBean> getUserCutList() {
        return userCutList;
    }

    public void setUserCutList(List<CollageParticipateBean> userCutList) {
        this.userCutList = userCutList;
    }

    public List<AdvertiseBean> getAdInfoList() {
        return adInfoList;
    }

    public void setAdInfoList(List<AdvertiseBean> adInfoList) {
        this.adInfoList = adInfoList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getOrderOverdueTime() {
        return orderOverdueTime;
    }

    public void setOrderOverdueTime(long orderOverdueTime) {
        this.orderOverdueTime = orderOverdueTime;
    }

    public float getOrderPayAmount() {
        return orderPayAmount;
    }

    public void setOrderPayAmount(float orderPayAmount) {
        this.orderPayAmount = orderPayAmount;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }
}
