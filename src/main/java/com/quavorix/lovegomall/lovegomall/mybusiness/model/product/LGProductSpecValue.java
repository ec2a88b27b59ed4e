/*
 * Models one spec value and also serves as a row of a sectioned list through SectionEntity, with
 * itself as the item type. The first constructor makes a header row carrying only its header text.
 * The copy constructor makes an item row from an existing value. The enabled and checked flags
 * carry no @SerializedName and hold selection state for the row.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商品-规格-规格值
 */
public class LGProductSpecValue extends SectionEntity<LGProductSpecValue> implements Serializable {
    @SerializedName(value = "specId")
    private String specId;//规格id

    @SerializedName(value = "value")
    private String goodsSpecValue;//规格值

    @SerializedName(value = "id")
    private String specValueId;//规格值id

    private boolean enabled;

    private boolean checked;

    /**
     * Only the section fields are set here; specId, the value and its id stay null, so header rows
     * carry no spec data.
     */
    public LGProductSpecValue(boolean isHeader, String header) {
        super(isHeader, header);//true-表示是头部  false-表示不是头部,需要显示详细信息
    }

    /**
     * spec goes to the SectionEntity item constructor, and its five fields are then copied one by
     * one. A null spec leaves all five at their defaults.
     */
    public LGProductSpecValue(LGProductSpecValue spec) {
        super(spec);
        if (spec != null) {
            specId = spec.getSpecId();
            goodsSpecValue = spec.getGoodsSpecValue();
            specValueId = spec.getSpecValueId();
            // Both flags are copied along with the ids, so a copy starts with the same selection
            // state as its source.
            enabled = spec.isEnabled();
            checked = spec.isChecked();
        }
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getGoodsSpecValue() {
        return goodsSpecValue;
    }

    public void setGoodsSpecValue(String goodsSpecValue) {
        this.goodsSpecValue = goodsSpecValue;
    }

    public String getSpecValueId() {
        return specValueId;
    }

    public void setSpecValueId(String specValueId) {
        this.specValueId = specValueId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
