/*
 * Models one delivery area with its child areas, read by Gson from "children", and builds display
 * text for it. getSelectedAreaStr joins the inherited area name with the child names in full-width
 * brackets.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 配送地域
 */
public class LGProductSaleArea extends LGSaleAreaItem {
    @SerializedName(value = "children")
    private List<LGSaleAreaItem> saleAreaItemList;

    public LGProductSaleArea() {

    }

    /**
     * Sets only the inherited id and name; the child list stays null, so the text built for it is
     * just the name.
     */
    public LGProductSaleArea(String areaId, String areaName) {
        this.setAreaId(areaId);
        this.setAreaName(areaName);
    }

    public List<LGSaleAreaItem> getSaleAreaItemList() {
        return saleAreaItemList;
    }

    public void setSaleAreaItemList(List<LGSaleAreaItem> saleAreaItemList) {
        this.saleAreaItemList = saleAreaItemList;
    }

    /**
     * Children [B, C, D] under name A give "A（B；C；D）", one child B gives "A（B）", and a null or
     * empty child list gives just "A".
     */
    public String getSelectedAreaStr() {
        String str = "";
        str = str + getAreaName();
        if (saleAreaItemList != null && saleAreaItemList.size() > 0) {
            for (int i = 0; i < saleAreaItemList.size(); i++) {
                if (i == saleAreaItemList.size() - 1) {
                    str = str + (i == 0 ? "（" : "") + saleAreaItemList.get(i).getAreaName() + "）";
                } else {
                    if (i == 0 && saleAreaItemList.size() > 1) {
                        str = str + "（" + saleAreaItemList.get(i).getAreaName() + "；";
                    } else if (i == 0 && saleAreaItemList.size() == 1) {
                        str = str + "（" + saleAreaItemList.get(i).getAreaName();
                    } else {
                        str = str + saleAreaItemList.get(i).getAreaName() + "；";
                    }
                }
            }
        }
        return str;
    }
}
