/*
 * Top-level home page response: the search keyword, the page background, the list of floors, and
 * the bottom navigation's background and items. Each field is bound to its JSON key by
 * @SerializedName, so a Java field can be renamed without changing parsing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomePageBean implements Serializable{

    @SerializedName("search")
    private String search;    //搜索关键字

    @SerializedName("homeBgImageUrl")
    private String homeBgImageUrl;    //首页背景图URL

    /**
     * This is null if the response omits the key; an empty array gives an empty list.
     */
    @SerializedName("listHomepageFloor")
    private List<HomeFloorBean> listHomepageFloor;   //楼层列表信息

    @SerializedName("buttomBackgroundImage")
    private String buttomBackgroundImage;    //底部导航背景图
    /**
     * Navigation items come from buttomnavigation here, while HomeBottomNaviBean reads the same
     * NavigationItemBean list from bottomNavigationList.
     */
    @SerializedName("buttomnavigation")
    private List<NavigationItemBean> buttomnavigation;    //底部导航中的图标项

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getHomeBgImageUrl() {
        return homeBgImageUrl;
    }

    public void setHomeBgImageUrl(String homeBgImageUrl) {
        this.homeBgImageUrl = homeBgImageUrl;
    }

    public List<HomeFloorBean> getListHomepageFloor() {
        return listHomepageFloor;
    }

    public void setListHomepageFloor(List<HomeFloorBean> listHomepageFloor) {
        this.listHomepageFloor = listHomepageFloor;
    }

    public String getButtomBackgroundImage() {
        return buttomBackgroundImage;
    }

    public void setButtomBackgroundImage(String buttomBackgroundImage) {
        this.buttomBackgroundImage = buttomBackgroundImage;
    }

    public List<NavigationItemBean> getButtomnavigation() {
        return buttomnavigation;
    }

    public void setButtomnavigation(List<NavigationItemBean> buttomnavigation) {
        this.buttomnavigation = buttomnavigation;
    }

}
