/*
 * Carrier entry that Gson fills from the server field names given in its SerializedName
 * annotations, and that can also serve as an index-list entity. getIndexField turns the carrier
 * name into pinyin with no separator, and the index list works from that string. The four-argument
 * constructor sets every field, while the empty one leaves them at their defaults.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean;

import cn.ittiger.indexlist.entity.BaseEntity;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 快递公司实体类
 */

public class DeliveryCompanyBean implements BaseEntity, Serializable {
    @SerializedName("deliveryComId")
    private Long id;

    @SerializedName("deliveryPicUrl")
    private String deliveryPicUrl;

    @SerializedName("deliveryComName")
    private String deliveryName;

    /**
     * The server's isHot value lands here as an int; the class attaches no meaning to its values.
     */
    private @SerializedName("isHot")
    int deliveryType;

    public DeliveryCompanyBean(Long id, String deliveryPicUrl, String deliveryName,
            int deliveryType) {
        this.id = id;
        this.deliveryPicUrl = deliveryPicUrl;
        this.deliveryName = deliveryName;
        this.deliveryType = deliveryType;
    }

    public DeliveryCompanyBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeliveryPicUrl() {
        return deliveryPicUrl;
    }

    public void setDeliveryPicUrl(String deliveryPicUrl) {
        this.deliveryPicUrl = deliveryPicUrl;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * The empty separator joins syllables directly, so a two-character Chinese name becomes its
     * two pinyin syllables run together.
     */
    @Override
    public String getIndexField() {
        return Pinyin.toPinyin(deliveryName, "");
    }
}
