/*
 * Holds one product for listing and cart screens: Gson fills the annotated fields from JSON, and a
 * second constructor builds the same shape from a cart entry. Several fields carry no
 * SerializedName and hold cart-side state, such as the checked flag, quantity and the group-buy or
 * flash-sale selection. Field names differ from the JSON keys in many places, so the
 * SerializedName values, not the field names, must match the payload. Apart from the constructors,
 * every method is a plain getter or setter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;

import java.io.Serializable;
import java.util.List;

public class LGProductBean implements Serializable{

    /**
     * The JSON id lands in proId, but the cart constructor stores the SKU id here instead.
     */
    @SerializedName("id")
    private String proId ;
    //Spu code
    @SerializedName("spuCode")
    private String proSpuCode ;
    @SerializedName("name")
    private String proCName ;
    /**
     * proDiscription has no annotation, so Gson binds it only to a key spelled exactly like the
     * field.
     */
    private String proDiscription ;
    /**
     * salePrice is stored as proPrice and originPrice as proOldPrice, both as float.
     */
    @SerializedName("salePrice")
    private float proPrice ;
    //市场价
    @SerializedName("originPrice")
    private float proOldPrice ;
    @SerializedName("stock")
    private int proStock ;
    @SerializedName("mainImg")
    private String proPicUrl ;
    private String isDiscount ;
    //购物车控制产品数量的控制：不为0，则为1 ，为0则为0
    private int quantity ;
    /**
     * Starts unchecked; this initializer runs because Gson and other callers build the object
     * through the explicit no-arg constructor.
     */
    private boolean proChecked = false ;
    //商品主SKU的ID
    private String mainSkuId ;
    //0为普通商品 1为赠品
    private int isGift ;
    //商品所属的二级品类
    private float categoryId ;
    //设置购物车显示的的已选，拼团有 秒杀也有
    private String selectSpecStr ;
    //购物车活动块 拼团和秒杀才有
    private String activityId ;
    /**
     * preferentialType maps to activityType, which sits alongside activityId for the same cart
     * activity block.
     */
    @SerializedName("preferentialType")
    private int activityType ;
    //设置购物车购买数量 拼团和秒杀才有
    private int selectNum ;
    //设置购物车购买价格 拼团和秒杀才有
    private float specPrice ;
    //购物车标签 添加助力礼物类型 砍价购买 二砍所用
    @SerializedName("activityTagList")
    private List<LGActivityTag> activityTags ;
    //1:新人可领  0：不可领
    @SerializedName("isNewRed")
    private int isNewRedPackage ;
    /**
     * Filled only from JSON. The cart constructor writes the SKU name into proCName and leaves
     * this field null.
     */
    @SerializedName("skuName")
    private String skuName ;
//    1 为普通商品 2 为专区商品
    @SerializedName("productType")
    private int spuType ;
    //    TYPE = 2，那么虚拟商品的类型为1 充值商品 为2 话费商品
    @SerializedName("virtualProductCategory")
    private int businessType ;
    //是否是组合虚拟商品 1：不是组合虚拟商品 2：是虚拟组合商品
    @SerializedName("isVirtualSku")
    private int isVirtualSku ;

    /**
     * Has no annotation, so Gson binds it by field name; the cart constructor leaves it at 0.
     */
    private float brokerage ;

    /**
     * Needed explicitly because declaring the cart constructor removes Java's implicit default
     * constructor. Reflection-based deserialization such as Gson's uses this constructor when it
     * is present.
     */
    public LGProductBean() {
    }

    //用于非Spu带下的商品信息的填充，购物车或者订单中的
    public LGProductBean(LGShopCartProBean bean) {
        // A null cart entry yields an empty bean, equivalent to one built with the no-arg
        // constructor.
        if (bean != null) {
            // Copies SKU-level values into product-level fields: skuId to proId, skuName to
            // proCName, mainImg to proPicUrl, price to proPrice and repertoryCount to proStock.
            // spuType and businessType keep their names.
            proId = bean.getSkuId();
            proCName = bean.getSkuName();
            proPicUrl = bean.getMainImg();
            proPrice = bean.getPrice();
            spuType = bean.getSpuType();
            businessType = bean.getBusinessType();
            proStock = bean.getRepertoryCount();
        }
    }

    public float getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(float brokerage) {
        this.brokerage = brokerage;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getMainSkuId() {
        return mainSkuId;
    }

    public void setMainSkuId(String mainSkuId) {
        this.mainSkuId = mainSkuId;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public String getProId() {
        return proId;
    }

    public float getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(float categoryId) {
        this.categoryId = categoryId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProSpuCode() {
        return proSpuCode;
    }

    public void setProSpuCode(String proSpuCode) {
        this.proSpuCode = proSpuCode;
    }

    public String getProCName() {
        return proCName;
    }

    public void setProCName(String proCName) {
        this.proCName = proCName;
    }

    public String getProDiscription() {
        return proDiscription;
    }

    public void setProDiscription(String proDiscription) {
        this.proDiscription = proDiscription;
    }

    public float getProPrice() {
        return proPrice;
    }

    public void setProPrice(float proPrice) {
        this.proPrice = proPrice;
    }

    public float getProOldPrice() {
        return proOldPrice;
    }

    public void setProOldPrice(float proOldPrice) {
        this.proOldPrice = proOldPrice;
    }

    public int getProStock() {
        return proStock;
    }

    public void setProStock(int proStock) {
        this.proStock = proStock;
    }

    public String getProPicUrl() {
        return proPicUrl;
    }

    public void setProPicUrl(String proPicUrl) {
        this.proPicUrl = proPicUrl;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public boolean isProChecked() {
        return proChecked;
    }

    public void setProChecked(boolean proChecked) {
        this.proChecked = proChecked;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getSelectSpecStr() {
        return selectSpecStr;
    }

    public void setSelectSpecStr(String selectSpecStr) {
        this.selectSpecStr = selectSpecStr;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public float getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(float specPrice) {
        this.specPrice = specPrice;
    }

    public List<LGActivityTag> getActivityTags() {
        return activityTags;
    }

    public void setActivityTags(List<LGActivityTag> activityTags) {
        this.activityTags = activityTags;
    }

    public int getIsNewRedPackage() {
        return isNewRedPackage;
    }

    public void setIsNewRedPackage(int isNewRedPackage) {
        this.isNewRedPackage = isNewRedPackage;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }


    public int getSpuType() {
        return spuType;
    }

    public void setSpuType(int spuType) {
        this.spuType = spuType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getIsVirtualSku() {
        return isVirtualSku;
    }

    public void setIsVirtualSku(int isVirtualSku) {
        this.isVirtualSku = isVirtualSku;
    }
}
