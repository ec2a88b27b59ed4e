/*
 * Represents a virtual card voucher read from and written to JSON by Gson. The SerializedName
 * annotations bind the keys id, ticketValue, salePrice, quantity, stockNumber and
 * skuPreferentialDto to fields with different names. A copy constructor duplicates the core card
 * data, and hasInventoryType records whether stock has been queried.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;

import java.io.Serializable;

public class LGVirtualCardVoucher implements Serializable {

    @SerializedName("id")
    private String virCardId;

    @SerializedName("ticketValue")
    private float virCardValue;

    @SerializedName("salePrice")
    private float virCardPrice;

    /**
     * The JSON quantity becomes the selected count; nothing here bounds it by cardStock.
     */
    @SerializedName("quantity")
    private int selectedNum;

    @SerializedName("stockNumber")
    private int cardStock; //卡券库存 0无库存

    @SerializedName("skuPreferentialDto")
    private LGProductActBean productActBean;

    /**
     * Has no SerializedName, so Gson uses the field's own name; a new or copied object starts at
     * 0, the not-yet-requested state.
     */
    private int hasInventoryType;//请求库存状态 0未请求  1有库存  2无库存


    public LGVirtualCardVoucher() {
    }

    /**
     * A null source returns early and leaves every field at its default. Otherwise it copies the
     * id, value, price, selected count and stock, but not productActBean or hasInventoryType, so
     * the copy has no activity data and reports stock as not yet requested.
     */
    public LGVirtualCardVoucher(LGVirtualCardVoucher voucherBean) {
        if(voucherBean == null){
            return;
        }
        this.virCardId = voucherBean.getVirCardId();
        this.virCardValue = voucherBean.getVirCardValue();
        this.virCardPrice = voucherBean.getVirCardPrice();
        this.selectedNum = voucherBean.getSelectedNum();
        this.cardStock = voucherBean.getCardStock();
    }

    public String getVirCardId() {
        return virCardId;
    }

    public void setVirCardId(String virCardId) {
        this.virCardId = virCardId;
    }

    public float getVirCardValue() {
        return virCardValue;
    }

    public void setVirCardValue(float virCardValue) {
        this.virCardValue = virCardValue;
    }

    public float getVirCardPrice() {
        return virCardPrice;
    }

    public void setVirCardPrice(float virCardPrice) {
        this.virCardPrice = virCardPrice;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public LGProductActBean getProductActBean() {
        return productActBean;
    }

    public void setProductActBean(LGProductActBean productActBean) {
        this.productActBean = productActBean;
    }

    public int getCardStock() {
        return cardStock;
    }

    public void setCardStock(int cardStock) {
        this.cardStock = cardStock;
    }

    public int getHasInventoryType() {
        return hasInventoryType;
    }

    public void setHasInventoryType(int hasInventoryType) {
        this.hasInventoryType = hasInventoryType;
    }
}
