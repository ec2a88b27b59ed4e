/*
 * Paging counts from the server: totalCount items spread over totalPage pages. Both default to 0
 * when the keys are absent, so a caller checking whether more pages remain then sees none.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 分页列表的公共部分：总条数与总页数，各列表数据类继承它。
 */
public class ListPageBean implements Serializable {

    /** 总条数 */
    @SerializedName("totalCount")
    private int totalCount;
    /** 总页数 */
    @SerializedName("totalPage")
    private int totalPage;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
