/*
 * Describes one SKU line in an order settlement: id, name, image, spec text, unit price, quantity,
 * stock flag, activity tag and an optional list of child SKU details. It is filled either by a
 * JSON mapping, where the image arrives under key imageUrl, or from an LGProSkuBean. That
 * conversion copies only four fields and leaves the others at their defaults.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGChildSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;

import java.io.Serializable;
import java.util.List;

/**
 * 磐石商品信息
 */

public class BRSubmitGoodsBean implements Serializable{

    private String suitActivity;
    private String skuId;
    private String skuName;
    /**
     * The JSON key imageUrl lands in mainImg. The accessors keep the Java name, so callers use
     * getMainImg and setMainImg.
     */
    @SerializedName("imageUrl")
    private String mainImg;
    private String specsValues;
    private float salePrice;
    private int quantity;
    private int hasInventoryType;
    /**
     * Null until set, because neither constructor allocates it. Callers must check for null before
     * iterating.
     */
    private List<LGChildSkuDetailBean> rockOrderSkuDetailDtos;

    /**
     * Leaves every field at its default (null, 0 or 0.0). This lets reflection-based parsers
     * create instances before filling them.
     */
    public BRSubmitGoodsBean(){

    }
    //将仓储商品转化为磐石商品
    public BRSubmitGoodsBean(LGProSkuBean warePro){
        // A null source yields an all-default bean instead of throwing.
        if(warePro==null){
            return;
        }

        skuId=warePro.getSkuId();
        mainImg=warePro.getMainImg();
        // The source getter is getSpecValues while the target field is specsValues. The names
        // differ by one letter but hold the same text.
        specsValues=warePro.getSpecValues();
        salePrice=warePro.getSalePrice();

    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getSpecsValues() {
        return specsValues;
    }

    public void setSpecsValues(String specsValues) {
        this.specsValues = specsValues;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getHasInventoryType() {
        return hasInventoryType;
    }

    public void setHasInventoryType(int hasInventoryType) {
        this.hasInventoryType = hasInventoryType;
    }

    public List<LGChildSkuDetailBean> getRockOrderSkuDetailDtos() {
        return rockOrderSkuDetailDtos;
    }

    public void setRockOrderSkuDetailDtos(List<LGChildSkuDetailBean> rockOrderSkuDetailDtos) {
        this.rockOrderSkuDetailDtos = rockOrderSkuDetailDtos;
    }

    public String getSuitActivity() {
        return suitActivity;
    }

    public void setSuitActivity(String suitActivity) {
        this.suitActivity = suitActivity;
    }
}
