/*
 * Holds one butler-service request: applicant account, application time, item name, purchase price
 * and time, requirement text, manufacturer and attached photos. Fields are set only in the
 * constructor and there are no accessors, so the values can be read back only through reflection,
 * for example by a JSON serializer.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.butlerservice;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.CreatAfterSalePhotoBean;

import java.util.ArrayList;

public class ButlerSubmitBean {
    private String applyAccount;
    private String applyTime;
    private String skuName;
    /**
     * Price and times are Strings, kept in whatever format the caller supplies.
     */
    private String buyPrice;
    private String buyTime;
    private String requirementDesc;
    /**
     * The list is stored by reference, so later changes the caller makes to it show up in this
     * object.
     */
    private ArrayList<CreatAfterSalePhotoBean> businessPicList;
    private String manufacturer;

    public ButlerSubmitBean(String applyAccount, String applyTime, String skuName, String buyPrice,
                            String buyTime, String requirementDesc, ArrayList<CreatAfterSalePhotoBean> businessPicList,
                            String manufacturer) {
        this.applyAccount = applyAccount;
        this.applyTime = applyTime;
        this.skuName = skuName;
        this.buyPrice = buyPrice;
        this.buyTime = buyTime;
        this.requirementDesc = requirementDesc;
        this.businessPicList = businessPicList;
        this.manufacturer = manufacturer;
    }
}
