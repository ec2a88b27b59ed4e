/*
 * Holds one page of product search results on top of the ListPageBean paging fields. Categories
 * come from JSON key "bl" and products from "records".
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索 - 分页数据
 */
public class LGProductSearchBean extends ListPageBean implements Serializable {
    @SerializedName(value = "bl")
    private List<ProClassifyBean> proClassifyList;//分类

    @SerializedName(value = "records")
    private List<LGProductBean> productBeanList;//商品列表

    public List<ProClassifyBean> getProClassifyList() {
        return proClassifyList;
    }

    public void setProClassifyList(List<ProClassifyBean> proClassifyList) {
        this.proClassifyList = proClassifyList;
    }

    public List<LGProductBean> getProductBeanList() {
        // A null list comes back as a new empty list, so callers can loop without a null check.
        // Items added to that returned list are not kept in the bean.
        return productBeanList == null ? new ArrayList<LGProductBean>() : productBeanList;
    }

    public void setProductBeanList(List<LGProductBean> productBeanList) {
        this.productBeanList = productBeanList;
    }
}
