/*
 * Holds one page of bargain products as Gson reads it: ListPageBean supplies the paging data, and
 * the "records" array fills listSku.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.util.ArrayList;

/**
 * 商品砍价列表数据
 */
public class LGBargainListBean extends ListPageBean {

    /**
     * If the JSON has no "records" key the list stays null, so callers must handle null as well as
     * an empty list.
     */
    @SerializedName("records")
    private ArrayList<LGBargainProBean> listSku;

    /**
     * 是否有用户砍价商品
     */
    @SerializedName("mybarchange")
    private int mybarchange;

    /**
     * Read as-is from the key "mybarchange"; 0 when the key is absent.
     */
    public int getMybarchange() {
        return mybarchange;
    }

    public void setMybarchange(int mybarchange) {
        this.mybarchange = mybarchange;
    }

    public ArrayList<LGBargainProBean> getListSku() {
        return listSku;
    }

    public void setListSku(ArrayList<LGBargainProBean> listSku) {
        this.listSku = listSku;
    }
}
