/*
 * Holds the full detail of one product on top of the LGProductBean fields, filled by Gson from the
 * JSON keys named in each @SerializedName. The detail adds text, delivery info, SKU, spec, tag,
 * picture and sale-area lists, order quantity limits, and the favourite, video and group-SKU
 * fields, which carry no annotation. The second constructor starts a detail from a list bean by
 * copying base fields, so a screen can show something before the detail arrives. The two tag
 * checks both read productTagList, which stays null until set or parsed.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.product;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情  model
 */
public class LGProductDetailBean extends LGProductBean implements Serializable {
    @SerializedName(value = "subtitle")
    private String subtitle;//商品副标题

    @SerializedName(value = "goodShareUrl")
    private String goodShareUrl;

    /**
     * Field name and JSON key differ, so only the annotation value ties this field to "trade";
     * renaming the field keeps parsing working, but changing the annotation value does not.
     */
    @SerializedName(value = "trade")
    private String proTrade; // 商品交易类型

    @SerializedName(value = "productDes")
    private String proDetailDes;//商品详情页文本

    @SerializedName(value = "deliveryInfo")
    private LGDeliveryInfo deliveryInfo;

    @SerializedName(value = "skuDetailsDtos")
    private List<LGProSkuBean> proSkuBeanList;

    /**
     * Elements are typed as Object, so Gson fills them with its generic map, list or primitive
     * values, and any reader has to cast them.
     */
    @SerializedName(value = "spuAttrs")
    private List<Object> productAttrsList;

    @SerializedName(value = "spuSpecifications")
    private List<LGProductSpec> productSpecList;

    @SerializedName(value = "spuLableDtos")
    private List<LGProductTag> productTagList;

    @SerializedName(value = "imgs")
    private List<LGProductPic> productPicList;

    /**
     * Both sale-area lists use the same element type but come from different JSON keys, so they
     * are filled independently and one can be null while the other is set.
     */
    @SerializedName(value = "virSkuSaleAreaDtos")
    private List<LGProductSaleArea> productSaleAreaList;

    @SerializedName(value = "saleAreaDtos")
    private List<LGProductSaleArea> saleAreaList;//配送地址

    @SerializedName(value = "spuName")
    private String proSpuName; //主商品名称

    /**
     * Primitive int, so a missing "saleBase" key leaves 0 rather than null; callers cannot tell
     * absent from zero.
     */
    @SerializedName(value = "saleBase")
    private int saleBase;//销售起订量

    @SerializedName(value = "minimumOrderQuantity")
    private int minimumOrderQuantity;//单笔最低购买量

    /**
     * Kept as an int flag from the JSON, not a boolean; an absent key reads as 0.
     */
    @SerializedName(value = "isCombined")
    private int isCombined;//是否组合商品

    private boolean hasCollect;//是否收藏

    private String videoUrl; //视频资源地址

    private ArrayList<LGProChildSkuBean> groupSkus;


    public LGProductDetailBean() {

    }

    /**
     * Copies the values from eleven base getters of bean; every detail-only field keeps its
     * default (null, 0 or false). A null bean gives the same object as the no-argument
     * constructor.
     */
    public LGProductDetailBean(LGProductBean bean) {
        if (bean != null) {
            setProId(bean.getProId());
            setProSpuCode(bean.getProSpuCode());
            setProCName(bean.getProCName());
            setProPrice(bean.getProPrice());
            setProOldPrice(bean.getProOldPrice());
            setProPicUrl(bean.getProPicUrl());
            setProStock(bean.getProStock());
            setSelectNum(bean.getSelectNum());
            setSelectSpecStr(bean.getSelectSpecStr());
            setBusinessType(bean.getBusinessType());
            setSpuType(bean.getSpuType());
        }
    }

    public List<LGProductSaleArea> getSaleAreaList() {
        return saleAreaList;
    }

    public void setSaleAreaList(List<LGProductSaleArea> saleAreaList) {
        this.saleAreaList = saleAreaList;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

    public String getProSpuName() {
        return proSpuName;
    }

    public void setProSpuName(String proSpuName) {
        this.proSpuName = proSpuName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getGoodShareUrl() {
        return goodShareUrl;
    }

    public void setGoodShareUrl(String goodShareUrl) {
        this.goodShareUrl = goodShareUrl;
    }

    public String getProTrade() {
        return proTrade;
    }

    public void setProTrade(String proTrade) {
        this.proTrade = proTrade;
    }

    public LGDeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(LGDeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public String getProDetailDes() {
        return proDetailDes;
    }

    public void setProDetailDes(String proDetailDes) {
        this.proDetailDes = proDetailDes;
    }

    public List<LGProSkuBean> getProSkuBeanList() {
        return proSkuBeanList;
    }

    public void setProSkuBeanList(List<LGProSkuBean> proSkuBeanList) {
        this.proSkuBeanList = proSkuBeanList;
    }

    public List<Object> getProductAttrsList() {
        return productAttrsList;
    }

    public void setProductAttrsList(List<Object> productAttrsList) {
        this.productAttrsList = productAttrsList;
    }

    public List<LGProductSpec> getProductSpecList() {
        return productSpecList;
    }

    public void setProductSpecList(List<LGProductSpec> productSpecList) {
        this.productSpecList = productSpecList;
    }

    public List<LGProductTag> getProductTagList() {
        return productTagList;
    }

    public void setProductTagList(List<LGProductTag> productTagList) {
        this.productTagList = productTagList;
    }

    public List<LGProductPic> getProductPicList() {
        return productPicList;
    }

    public void setProductPicList(List<LGProductPic> productPicList) {
        this.productPicList = productPicList;
    }

    public ArrayList<LGProChildSkuBean> getGroupSkus() {
        return groupSkus;
    }

    public void setGroupSkus(ArrayList<LGProChildSkuBean> groupSkus) {
        this.groupSkus = groupSkus;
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

    public List<LGProductSaleArea> getProductSaleAreaList() {
        return productSaleAreaList;
    }

    public void setProductSaleAreaList(List<LGProductSaleArea> productSaleAreaList) {
        this.productSaleAreaList = productSaleAreaList;
    }

    public int getIsCombined() {
        return isCombined;
    }

    public void setIsCombined(int isCombined) {
        this.isCombined = isCombined;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * 判断是否为成长商品
     *
     * @return true-成长商品，false-非成长商品
     */
    public boolean isSpecialProduct() {
        // Null and empty tag lists both return false before looping, so the loop never sees a null
        // list.
        if (productTagList == null || productTagList.size() == 0) return false;
        boolean isSpecial = false;
        for (LGProductTag tag : productTagList) {
            // The empty check keeps a null name away from equals, and the test is exact
            // full-string equality, so a name with extra spaces or text does not match.
            if (!TextUtils.isEmpty(tag.getTagName()) && tag.getTagName().equals("成长商品")) {
                isSpecial = true;
                break;
            }
        }
        return isSpecial;
    }

    /**
     * 判断是否为爆款单品
     *
     * @return true-爆款单品，false-非爆款单品
     */
    public boolean isCommerceProduct() {
        // Same scan as isSpecialProduct, but against the other tag literal; a product carrying
        // both tags makes both methods return true.
        if (productTagList == null || productTagList.size() == 0) return false;
        boolean isSpecial = false;
        for (LGProductTag tag : productTagList) {
            if (!TextUtils.isEmpty(tag.getTagName()) && tag.getTagName().equals("爆款单品")) {
                isSpecial = true;
                break;
            }
        }
        return isSpecial;
    }
}
