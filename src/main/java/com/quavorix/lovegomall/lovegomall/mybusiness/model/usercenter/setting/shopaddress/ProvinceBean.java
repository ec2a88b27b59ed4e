package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A province holds its cities under "listCity", each city its counties (see CityBean); the
 * province's own id and name come from AddBaseBean.
 */
public class ProvinceBean extends AddBaseBean implements Serializable {
    /**
     * The JSON key is listCity; the annotation lets Gson fill this singular-named field. The list
     * is null when the key is absent.
     */
    @SerializedName("listCity")
    private List<CityBean> cityBean;

    public List<CityBean> getCityBean() {
        return cityBean;
    }

    public void setCityBean(List<CityBean> cityBean) {
        this.cityBean = cityBean;
    }
}
