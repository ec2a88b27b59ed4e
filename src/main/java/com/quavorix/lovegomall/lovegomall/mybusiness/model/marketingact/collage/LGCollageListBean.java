/*
 * Holds one page of group-buy products: ListPageBean supplies the paging fields, and Gson maps the
 * JSON array named records onto listSku.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.util.ArrayList;

public class LGCollageListBean extends ListPageBean{

    @SerializedName("records")
    private ArrayList<LGCollageProBean> listSku;

    public ArrayList<LGCollageProBean> getListSku() {
        return listSku;
    }

    public void setListSku(ArrayList<LGCollageProBean> listSku) {
        this.listSku = listSku;
    }
}
