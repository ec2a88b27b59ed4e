/*
 * Models the whole cart response: counts, items grouped by warehouse, invalid items, and
 * server-computed totals. All values are taken as delivered, and nothing here recomputes them from
 * the items. LGShopCartDataManager keeps the current instance for shared access.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LGShopCartBean implements Serializable {


    //有效商品数
    @SerializedName("validShoppingCarCount")
    private int validProductNum;

    /**
     * Valid items arrive grouped per warehouse as LGProWareHourse entries, not as one flat list.
     */
    @SerializedName("warehouseList")
    private List<LGProWareHourse> wareHourseList;

    //失效商品列表
    private List<LGShopCartProBean> invalidShoppingCarList;

    //合计
    @SerializedName("allAmount")
    private float allAmout;

    //合计优惠
    @SerializedName("allDownMoney")
    private float allDownMoney;

    //0-代表普通，1代表教育
    private String isActivityPrice;

    /**
     * Taken from "resultMoney" as computed by the server. Together with allAmout and allDownMoney
     * it is a float, so display code should format it rather than print the raw value.
     */
    @SerializedName("resultMoney")
    private float lastCalPrice;//实付金额

    /**
     * Decoded from "selectedCount" and separate from validProductNum, so a cart can report many
     * valid items yet zero selected.
     */
    @SerializedName("selectedCount")
    private int selectCount;//商品数

    public int getValidProductNum() {
        return validProductNum;
    }

    public void setValidProductNum(int validProductNum) {
        this.validProductNum = validProductNum;
    }

    public List<LGShopCartProBean> getInvalidShoppingCarList() {
        return invalidShoppingCarList;
    }

    public void setInvalidShoppingCarList(List<LGShopCartProBean> invalidShoppingCarList) {
        this.invalidShoppingCarList = invalidShoppingCarList;
    }

    public List<LGProWareHourse> getWareHourseList() {
        return wareHourseList;
    }

    public void setWareHourseList(List<LGProWareHourse> wareHourseList) {
        this.wareHourseList = wareHourseList;
    }

    public float getLastCalPrice() {
        return lastCalPrice;
    }

    public void setLastCalPrice(float lastCalPrice) {
        this.lastCalPrice = lastCalPrice;
    }

    /**
     * The accessor keeps the field's spelling, while the annotation reads "allAmount". Renaming
     * the field changes only the accessor, not the JSON mapping.
     */
    public float getAllAmout() {
        return allAmout;
    }

    public void setAllAmout(float allAmout) {
        this.allAmout = allAmout;
    }

    public float getAllDownMoney() {
        return allDownMoney;
    }

    public void setAllDownMoney(float allDownMoney) {
        this.allDownMoney = allDownMoney;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    /**
     * Returns a String, so callers must compare it as text rather than as a number.
     */
    public String getIsActivityPrice() {
        return isActivityPrice;
    }

    public void setIsActivityPrice(String isActivityPrice) {
        this.isActivityPrice = isActivityPrice;
    }
}
