/*
 * Represents one cart line as decoded by Gson: SKU and product ids, name, image, prices, quantity
 * limits, stock, selection state, and an invalid-status code. Each line can carry its own
 * LGProductActBean promotion, a gift list and a postal activity. Lists of these appear in
 * LGShopCartBean for invalid items and in LGStorageActBean beside a promotion summary. Apart from
 * key renames, fields without annotations use their own names as JSON keys.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.PostalActivityBean;

import java.io.Serializable;
import java.util.List;

public class LGShopCartProBean implements Serializable {

    //    "createAt": "2018-08-20 02:07:37",        "count": 1,        "sybProductId": null,
    //        "createBy": "9370aa4e5f90425385536cd93e1ee9c0",        "type": 0,        "skuId": "6b955d3386d64cbb987f488c3e022780",
    //        "mainImg": "images/BKbdJdBzr3l6IAKNz7YC.jpg",        "id": "4588f6627fb24a0280e74717929cb81d",
    //        "updateBy": "9370aa4e5f90425385536cd93e1ee9c0",        "sku": "A01-K01",        "vistiCount": 0,        "status": 1,
    //        "updateAt": "2018-08-20 02:07:37",        "saleBase": "规格1,规格2,50",        "repertoryCount": 48,        "price": 12.00
    @SerializedName("virtualProductCategory")
    private int businessType;

    /**
     * skuId and spuId keep their JSON names, so their annotations only restate the defaults.
     */
    @SerializedName("skuId")
    private String skuId;

    @SerializedName("spuId")
    private String spuId;

    /**
     * No annotation, so it is filled only by a JSON "ruleId" key or by the setter.
     */
    private String ruleId;//优惠卷id


    private int status; //状态
    /**
     * type is kept as a plain int; its codes are not interpreted within this class.
     */
    private int type;
    private String skuName; //产品名
    private String mainImg; //产品图
    /**
     * Both redPackage and exchangeAmount default to 0 when the keys are absent.
     */
    private float redPackage;// "redPackage": 0.00,
    private float exchangeAmount;// "exchangeAmount": 0.00,
    /**
     * The server's selection flag is an int, separate from the boolean checked below. Decoding
     * sets only selected; checked stays false unless setChecked is called.
     */
    @SerializedName("selected")
    private int selected;

    //积分商城商品总数：生鲜商品  or  一般商品
    private int count;

    //普通商品
    private float price;

    /**
     * Held next to price, so a line carries both its ordinary price and its special price, and
     * neither overrides the other here.
     */
    @SerializedName("specPrice")
    private float specPrice;


    //普通商品
    private int saleBase; // 单笔购买
    /**
     * saleBase, minimumOrderQuantity and maxNum are independent ints. Nothing here enforces any
     * relation between them or with count.
     */
    private int minimumOrderQuantity;//起购量

    /**
     * Defaults to 0 when absent; no check here ties it to count.
     */
    private int maxNum;

    /**
     * Read as delivered; nothing here compares it with count.
     */
    private int repertoryCount; // 库存量

    //生成商品 规格设置
    private String specsValues;  //规格属性

    //是否组合 1表示组合
    private int isCombined;

    /**
     * Under this key the JSON decodes to LGProductActBean. In LGStorageActBean the same key
     * decodes to LGShopCartActInfo, so the shape depends on which bean contains it.
     */
    @SerializedName("activityInfoDto")
    private LGProductActBean skuActivityBean; //单个商品优惠信息

    /**
     * Gift SKUs for this line, decoded from "giftSkuDtos" as LGProductBean items; null when the
     * key is absent.
     */
    @SerializedName("giftSkuDtos")
    private List<LGProductBean> giftProList;//赠品列表

    //商品是否使用的标志
    private boolean checked;

    //是否失效标志
    private int shopCarInvalidStatus = 3; //默认 3 规格下架 1 活动下架 2商品下架

    //商品类型 1=普通类型商品 2=教育类型商品
    @SerializedName("productType")
    private int spuType;

    /**
     * Decoded from "postalactivityDto", the same lowercase key used in LGProductActBean.
     */
    @SerializedName("postalactivityDto")
    private PostalActivityBean postalActivityBean;

    /**
     * No annotation; it is filled from a JSON "freeShippingLabel" key.
     */
    private String freeShippingLabel; //非教育四包邮单促使语

    /**
     * Defaults to 0 when the JSON has no "brokerage" key.
     */
    private float brokerage;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getRedPackage() {
        return redPackage;
    }

    public void setRedPackage(float redPackage) {
        this.redPackage = redPackage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public int getIsCombined() {
        return isCombined;
    }

    public void setIsCombined(int isCombined) {
        this.isCombined = isCombined;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getSaleBase() {
        return saleBase;
    }

    public void setSaleBase(int saleBase) {
        this.saleBase = saleBase;
    }

    public int getMinimumOrderQuantity() {
        return minimumOrderQuantity;
    }

    public void setMinimumOrderQuantity(int minimumOrderQuantity) {
        this.minimumOrderQuantity = minimumOrderQuantity;
    }

    public int getRepertoryCount() {
        return repertoryCount;
    }

    public void setRepertoryCount(int repertoryCount) {
        this.repertoryCount = repertoryCount;
    }

    public String getSpecsValues() {
        return specsValues;
    }

    public void setSpecsValues(String specsValues) {
        this.specsValues = specsValues;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public LGProductActBean getSkuActivityBean() {
        return skuActivityBean;
    }

    public void setSkuActivityBean(LGProductActBean skuActivityBean) {
        this.skuActivityBean = skuActivityBean;
    }

    public List<LGProductBean> getGiftProList() {
        return giftProList;
    }

    public void setGiftProList(List<LGProductBean> giftProList) {
        this.giftProList = giftProList;
    }

    /**
     * Client-side state only; it is never decoded from JSON because no key feeds it.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public float getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(float exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    /**
     * Returns the special price, which is decoded separately from price.
     */
    public float getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(float specPrice) {
        this.specPrice = specPrice;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * The default of 3 survives decoding when the key is absent, because Gson uses the implicit
     * no-arg constructor, which runs the field initializer.
     */
    public int getShopCarInvalidStatus() {
        return shopCarInvalidStatus;
    }

    public void setShopCarInvalidStatus(int shopCarInvalidStatus) {
        this.shopCarInvalidStatus = shopCarInvalidStatus;
    }

    /**
     * Backed by the JSON key "productType", not "spuType".
     */
    public int getSpuType() {
        return spuType;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    /**
     * Backed by the JSON key "virtualProductCategory"; absent, it reads 0.
     */
    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public PostalActivityBean getPostalActivityBean() {
        return postalActivityBean;
    }

    public void setPostalActivityBean(PostalActivityBean postalActivityBean) {
        this.postalActivityBean = postalActivityBean;
    }

    public String getFreeShippingLabel() {
        return freeShippingLabel;
    }

    public void setFreeShippingLabel(String freeShippingLabel) {
        this.freeShippingLabel = freeShippingLabel;
    }

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }
}
