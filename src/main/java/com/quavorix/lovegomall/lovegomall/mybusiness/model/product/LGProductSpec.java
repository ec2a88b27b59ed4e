/*
 * Holds a product spec with its id, name and values, and extends SectionEntity so it can also
 * serve as an entry in a sectioned list. Gson maps the JSON keys id, name and specValues onto the
 * three fields.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商品-规格（规格名及其规格值）
 */
public class LGProductSpec extends SectionEntity<LGProductSpec> implements Serializable {
    @SerializedName(value = "id")
    private String specId;//规格id

    @SerializedName(value = "name")
    private String specName;//规格名称

    @SerializedName(value = "specValues")
    private List<LGProductSpecValue> specValueList;//规格值

    /**
     * This is the only constructor and passes the header flag and text to SectionEntity. When Gson
     * builds an instance from JSON, it does so without running this constructor, so the header
     * fields keep their defaults.
     */
    public LGProductSpec(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<LGProductSpecValue> getSpecValueList() {
        return specValueList;
    }

    public void setSpecValueList(List<LGProductSpecValue> specValueList) {
        this.specValueList = specValueList;
    }
}
