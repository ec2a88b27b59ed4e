/*
 * Holds the home page's bottom navigation data as parsed from JSON: one background image URL plus
 * the list of navigation items, each a NavigationItemBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// 首页的底部导航栏
public class HomeBottomNaviBean implements Serializable{

    /**
     * This field has no annotation, so its JSON key is the field name exactly as spelled,
     * buttomBackgroundImage.
     */
    private String buttomBackgroundImage; //底部导航背景图

    /**
     * The items are read from bottomNavigationList, while HomePageBean reads the same item type
     * from buttomnavigation.
     */
    @SerializedName("bottomNavigationList")
    private List<NavigationItemBean> navigationItemBeanList;

    public String getButtomBackgroundImage() {
        return buttomBackgroundImage;
    }

    public void setButtomBackgroundImage(String buttomBackgroundImage) {
        this.buttomBackgroundImage = buttomBackgroundImage;
    }

    public List<NavigationItemBean> getNavigationItemBeanList() {
        return navigationItemBeanList;
    }

    public void setNavigationItemBeanList(List<NavigationItemBean> navigationItemBeanList) {
        this.navigationItemBeanList = navigationItemBeanList;
    }
}
