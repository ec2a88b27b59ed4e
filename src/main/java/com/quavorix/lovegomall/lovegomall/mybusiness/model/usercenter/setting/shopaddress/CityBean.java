/*
 * Describes a city: the id and name inherited from AddBaseBean, plus its counties from the
 * listCounty key, each a plain AddBaseBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityBean extends  AddBaseBean implements Serializable{
    @SerializedName("listCounty")
    private List<AddBaseBean> areaBean;

    public List<AddBaseBean> getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(List<AddBaseBean> areaBean) {
        this.areaBean = areaBean;
    }
}
