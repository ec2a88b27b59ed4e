/*
 * Combines the paging fields from ListPageBean with one topic page's name, two image strings,
 * width, height and goods list. All of these sit flat on the same object, not nested in a record
 * as in ThematicSecondBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import java.util.List;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.io.Serializable;

/**
 * 双鱼专题（图文落地页）一页数据：名称、背景色、banner 及本页商品图
 */
public class ThematicThirldBean extends ListPageBean implements Serializable {
    private String name;
    private String backgroundImage;
    private String bannerImage;
    /**
     * Defaults to 0 when absent, like height; 300 / 750 is 0 in int arithmetic, so cast to float
     * before taking a ratio, and check for 0 first.
     */
    private int width;
    private int height;
    /**
     * The elements are ThematicThrildSkusBean, which adds a name to the inherited ThematicSkuBean
     * fields.
     */
    private List<ThematicThrildSkusBean> listSku;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the stored list itself, and null when the response has no listSku.
     */
    public List<ThematicThrildSkusBean> getListSku() {
        return listSku;
    }

    public void setListSku(List<ThematicThrildSkusBean> listSku) {
        this.listSku = listSku;
    }
}
