/*
 * Holds one page of favourited products as parsed by Gson. The JSON "records" array maps onto
 * myCollectProList as cart-product items, and the rest of the page data is inherited from
 * ListPageBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.collect;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;

import java.io.Serializable;
import java.util.List;

public class MyCollectProBean extends ListPageBean implements Serializable {
    /**
     * The field stays null when the JSON has no "records" key, and the getter returns the stored
     * list itself.
     */
    @SerializedName("records")
    private List<LGShopCartProBean> myCollectProList;

    public List<LGShopCartProBean> getMyCollectProList() {
        return myCollectProList;
    }

    public void setMyCollectProList(List<LGShopCartProBean> myCollectProList) {
        this.myCollectProList = myCollectProList;
    }
}
