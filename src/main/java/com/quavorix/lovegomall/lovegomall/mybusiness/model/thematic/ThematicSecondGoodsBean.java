/*
 * Holds the content of one topic page: a name, two image strings, a width and height, and the
 * page's goods list read from the key listSku.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import java.util.List;

import java.io.Serializable;

/**
 * 水瓶专题内容：名称、背景色、banner 及本页商品
 */
public class ThematicSecondGoodsBean implements Serializable {
    private String name;
    private String backgroundImage;
    private String bannerImage;
    /**
     * Defaults to 0 when absent, like height. In int arithmetic 300 / 750 is 0, so cast to float
     * before taking a ratio, and check for 0 first.
     */
    private int width;
    private int height;
    private List<ThematicSecondSkusBean> listSku;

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
    public List<ThematicSecondSkusBean> getListSku() {
        return listSku;
    }

    public void setListSku(List<ThematicSecondSkusBean> listSku) {
        this.listSku = listSku;
    }
}
