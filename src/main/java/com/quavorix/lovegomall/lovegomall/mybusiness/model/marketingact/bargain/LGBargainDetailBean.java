/*
 * Holds the bargain detail response as Gson reads it. It extends the product bean with the share
 * link, participant count, ad images, help-cut records, order number, expiry and amount, the
 * receiving address and an end flag. @SerializedName maps the JSON keys adInfoList and
 * helpCutRecords onto the renamed list fields. A second constructor seeds the inherited product
 * fields from an existing LGBargainProBean, so a detail object can be built from a list entry.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;

import java.util.List;

public class LGBargainDetailBean extends LGBargainProBean {

    //分享链接
    private String shareUrl;

    //参与人数
    private int bargainPeople;

    //广告位图片
    @SerializedName("adInfoList")
    private List<AdvertiseBean> advertiseBeanList;

    //砍价记录
    @SerializedName("helpCutRecords")
    private List<LGBargainRecordItem> bargainRecordItems;

    //订单编号
    private String orderNo;

    //订单过期时间
    private long orderOverdueTime;

    //砍价商品付款金额
    private float orderPayAmount;

    //用户所在收货地址
    private ShopAddressBean shopAddressBean;

    //是否结束，默认 -1
    private int isEndCut = -1;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getBargainPeople() {
        return bargainPeople;
    }

    public void setBargainPeople(int bargainPeople) {
        this.bargainPeople = bargainPeople;
    }

    public List<AdvertiseBean> getAdvertiseBeanList() {
        return advertiseBeanList;
    }

    public void setAdvertiseBeanList(List<AdvertiseBean> advertiseBeanList) {
        this.advertiseBeanList = advertiseBeanList;
    }

    public List<LGBargainRecordItem> getBargainRecordItems() {
        return bargainRecordItems;
    }

    public void setBargainRecordItems(List<LGBargainRecordItem> bargainRecordItems) {
        this.bargainRecordItems = bargainRecordItems;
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

    public ShopAddressBean getShopAddressBean() {
        return shopAddressBean;
    }

    public void setShopAddressBean(ShopAddressBean shopAddressBean) {
        this.shopAddressBean = shopAddressBean;
    }

    /**
     * Gson uses this no-argument constructor when present, so field initialisers run and isEndCut
     * keeps -1 whenever the JSON has no isEndCut value.
     */
    public LGBargainDetailBean() {

    }

    /**
     * Copies every product field shown below from pro; the detail-only fields stay null or zero
     * and isEndCut stays -1. A null pro yields an object with nothing copied.
     */
    public LGBargainDetailBean(LGBargainProBean pro) {

        if (null != pro) {
            setSkuId(pro.getSkuId());
            setId(pro.getId());
            setSkuName(pro.getSkuName());
            setMainImg(pro.getMainImg());
            setStartPrice(pro.getStartPrice());
            setEndPrice(pro.getEndPrice());
            setCutPrice(pro.getCutPrice());
            setLeftPrice(pro.getLeftPrice());
            setProgress(pro.getProgress());
            setCurrentPrice(pro.getCurrentPrice());
            setSpecsValues(pro.getSpecsValues());
            setQuantity(pro.getQuantity());

            // An empty or null activitySkuId in the source is skipped, leaving the inherited field
            // at its LGBargainProBean initial value; userCutActivityId below is copied
            // unconditionally.
            if (!TextUtils.isEmpty(pro.getActivitySkuId())) {
                setActivitySkuId(pro.getActivitySkuId());
            }

            setUserCutActivityId(pro.getUserCutActivityId());
        }
    }

    /**
     * Returns -1 when neither the JSON nor setIsEndCut supplied a value, since both constructors
     * leave the initialiser in place.
     */
    public int getIsEndCut() {
        return isEndCut;
    }

    public void setIsEndCut(int isEndCut) {
        this.isEndCut = isEndCut;
    }
}
