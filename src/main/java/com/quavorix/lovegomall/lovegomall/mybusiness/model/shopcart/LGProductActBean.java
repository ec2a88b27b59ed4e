/*
 * Holds one promotion as Gson decodes it from JSON: its identifiers, time window, type code, rule
 * tiers, participating SKUs, tags and shipping terms. Most members are plain getters and setters
 * over decoded fields. The two derived methods both read the rule list. getActTitleByTypeRule
 * joins one phrase per rule, chosen by the type code, into a display title, and isNoTop reads the
 * stacking flag from the first rule only. LGShopCartProBean embeds one of these per cart line
 * under its "activityInfoDto" key.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.PostalActivityBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.io.Serializable;
import java.util.List;

public class LGProductActBean implements Serializable {


    //{"activityBanner":"","activityId":"c2917bd12a3d4a1cbec8f3e0aa93dc7f","activityName":"啊是独","activityRuleList":[{"activityNum":1.0,"fullNum":1.0,"id":"5b89967128604c5bb3ca1d1f9530bc74","level":""}],"activitySkuDtos":[{"createAt":"2018-08-16 09:49:23","specsValues":"[\"顺丰\"]","type":0,"skuId":"4756a3ae7ae64bd7a7468c916fd32e0a","createBy":"6","mainImg":"images/5wNrpZnnEpzMP0UGqcKi.jpg","startAt":"","id":"5b84dc63125b44fd941faefa30883a46","updateBy":"6","sku":"A01","vistiCount":0,"selected":1,"updateAt":"2018-08-16 09:49:23","activityId":"c2917bd12a3d4a1cbec8f3e0aa93dc7f","saleBase":0,"endAt":"","repertoryCount":0,"spuId":"6d7f1fa6b84f4af69c3d6bd4c457454e","price":0.0}],"activityTagList":[],"activityTitle":"啊这样的","begainTime":1534348196000,"collageNumber":0,"endTime":1536940196000,"freeShippingAmount":0.0,"id":"74cdfcd255934b7fa3359ebb3f681f10","isFreeShipping":0,"preferentialType":1,"specPrice":0.0}
    private String activityBanner;//": "文件图片id",
    /**
     * No annotation, so Gson matches this field to a JSON key of the same name.
     */
    private String activityTitle;
    /**
     * actId is filled from "activityId", while id below takes the separate "id" key, so the two
     * are distinct identifiers and are not interchangeable.
     */
    @SerializedName("activityId")
    private String actId;//

    @SerializedName("activityName")
    private String actName;//": "满50减5",

    @SerializedName("id")
    private String id;

    /**
     * Decoded from "preferentialType". It selects the phrase pattern in getActTitleByTypeRule,
     * where only 1 to 4 produce text; any other value leaves the title empty.
     */
    @SerializedName("preferentialType")
    private int activityType;//": 1,


    /**
     * The JSON key is spelled "begainTime", so the annotation must keep that spelling or the value
     * will not decode and stays 0.
     */
    @SerializedName("begainTime")
    private long beginTime;//": 1533264000000,

    @SerializedName("endTime")
    private long endTime;//": 1633264000000, /拼团人数
    /**
     * collageNumber and isNoTop carry no annotation and are matched by field name; absent keys
     * leave them at 0.
     */
    private int collageNumber;



    //是否包邮
    @SerializedName("isFreeShipping")
    private int isFreeShipping;//(0否 1是 ):

    //满多少
    @SerializedName("freeShippingAmount")
    private float freeShippingAmount;//(float):

    //是否不叠加
    private int isNoTop;

    /**
     * Returns the decoded or set field, which is independent of isNoTop() below; that method
     * derives its answer from the first rule, so the two can differ.
     */
    public int getIsNoTop() {
        return isNoTop;
    }

    public void setIsNoTop(int isNoTop) {
        this.isNoTop = isNoTop;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityBanner() {
        return activityBanner;
    }

    public void setActivityBanner(String activityBanner) {
        this.activityBanner = activityBanner;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    /**
     * Order matters here: the title lists phrases in list order, and isNoTop consults only index
     * 0. A null or empty list gives an empty title and a stacking flag of 0.
     */
    @SerializedName("activityRuleList")
    private List<LGShopCartActRule> actRuleList;


    /**
     * SKUs taking part in the activity, decoded from "activitySkuDtos" into LGProductBean items.
     */
    @SerializedName("activitySkuDtos")
    List<LGProductBean> productBeanList;


    //等同于活动价格
    @SerializedName("specPrice")
    private float specPrice;

    /**
     * Decoded as given; an empty JSON array yields an empty list, and a missing key leaves null.
     */
    @SerializedName("activityTagList")
    private List<LGActivityTag> activityTagList;

    /**
     * The key uses a lowercase "a", matching the key LGShopCartProBean uses for its own postal
     * activity field.
     */
    @SerializedName("postalactivityDto")
    private PostalActivityBean postalactivityDto;

    /**
     * Kept as a single String exactly as received, not split into a list.
     */
    @SerializedName("activitySuitIds")
    private String activitySuitIds;

    public List<LGShopCartActRule> getActRuleList() {
        return actRuleList;
    }

    public void setActRuleList(List<LGShopCartActRule> actRuleList) {
        this.actRuleList = actRuleList;
    }



    public List<LGProductBean> getProductBeanList() {
        return productBeanList;
    }

    public void setProductBeanList(List<LGProductBean> productBeanList) {
        this.productBeanList = productBeanList;
    }

    public float getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(float specPrice) {
        this.specPrice = specPrice;
    }

    public int getIsFreeShipping() {
        return isFreeShipping;
    }

    public void setIsFreeShipping(int isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public float getFreeShippingAmount() {
        return freeShippingAmount;
    }

    public void setFreeShippingAmount(float freeShippingAmount) {
        this.freeShippingAmount = freeShippingAmount;
    }

    public List<LGActivityTag> getActivityTagList() {
        return activityTagList;
    }

    public void setActivityTagList(List<LGActivityTag> activityTagList) {
        this.activityTagList = activityTagList;
    }

    public PostalActivityBean getPostalactivityDto() {
        return postalactivityDto;
    }

    public void setPostalactivityDto(PostalActivityBean postalactivityDto) {
        this.postalactivityDto = postalactivityDto;
    }

    public String getActivitySuitIds() {
        return activitySuitIds;
    }

    public void setActivitySuitIds(String activitySuitIds) {
        this.activitySuitIds = activitySuitIds;
    }






    public int getCollageNumber() {
        return collageNumber;
    }

    public void setCollageNumber(int collageNumber) {
        this.collageNumber = collageNumber;
    }

    /**
     * Builds the promotion title by walking every rule and appending the phrase for activityType.
     * All tiers therefore share one pattern. With two type-1 rules (50, 5) and (100, 15), the
     * result concatenates both phrases in list order, each followed by a space.
     */
    public String getActTitleByTypeRule()
    {
        // Starts empty, so a null or empty rule list and an unrecognised type all return "" rather
        // than null.
        String titleStr = "";
        if (actRuleList == null || actRuleList.size() == 0)
            return titleStr;
        // The switch sits inside the loop, so activityType is re-tested for each rule, but its
        // value never changes during the loop.
        for(LGShopCartActRule actRule : actRuleList){
            switch (activityType)
            {
                case 1:
                    // The int casts truncate rather than round. A rule with fullNum 50.0 and
                    // actDisNum 5.0 gives "满50减5元 " with a trailing space, while a fullNum of 49.9
                    // would show 49.
                    titleStr += "满" + (int)(actRule.getFullNum()) + "减" + (int)(actRule.getActDisNum()) + "元 ";
                    break;
                case 2:
                    // For this type actDisNum is scaled by 10 before formatting. For example, 0.85
                    // becomes about 8.5, which ConvertUtils.getPriceFloatFormat then renders, so
                    // the value is not truncated like the others.
                    titleStr += "满" + (int)(actRule.getFullNum()) + "件打" + ConvertUtils.getPriceFloatFormat(actRule.getActDisNum() * 10) + "折 ";
                    break;
                case 3:
                    // Threshold first, then actDisNum read as an item count, both truncated to
                    // int.
                    titleStr += "满" + (int)(actRule.getFullNum()) + "送" +  (int)(actRule.getActDisNum()) + "件 ";
                    break;
                case 4:
                    // Same as type 3, but with an item unit after the threshold, so here fullNum
                    // is read as a count of items.
                    titleStr += "满" + (int)(actRule.getFullNum()) + "件送" + (int)(actRule.getActDisNum()) + "件 ";
                    break;
            }
        }
        return titleStr;
    }

    /**
     * Derives the stacking flag from the rule list rather than from the isNoTop field, returning 0
     * when there are no rules.
     */
    public int isNoTop()
    {
        if (actRuleList == null || actRuleList.size() == 0)
            return 0;
        LGShopCartActRule actRule = actRuleList.get(0);
        // Only the first rule's isTop counts; the values on any later rules are ignored.
        return actRule.getIsTop();
    }

}
