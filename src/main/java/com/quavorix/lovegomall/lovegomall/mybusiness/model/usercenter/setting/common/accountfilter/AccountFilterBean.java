/*
 * Gson-mapped filter group made up of a name, a parameter string and the list of items that belong
 * to it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountFilterBean implements Serializable {

    @SerializedName("filterName")
    private String filterName;

    @SerializedName("filterParam")
    private String filterParam;

    /**
     * The JSON key is spelled "filterItmeList". Renaming the Java field is harmless, but the
     * annotation value must keep matching the server's key, or Gson leaves the list null.
     */
    @SerializedName("filterItmeList")
    List<AccountFilterItemBean> filterItmeList;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterParam() {
        return filterParam;
    }

    public void setFilterParam(String filterParam) {
        this.filterParam = filterParam;
    }

    public List<AccountFilterItemBean> getFilterItmeList() {
        return filterItmeList;
    }

    public void setFilterItmeList(List<AccountFilterItemBean> filterItmeList) {
        this.filterItmeList = filterItmeList;
    }
}
