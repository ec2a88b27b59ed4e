/*
 * Holds the parsed response of a thematic page's first request: page name, template and content
 * type codes, background and banner images with width and height, and the list of floors. Gson
 * fills the fields by name. A key missing from the JSON leaves an int at 0 and a String or list at
 * null. Java serialization of an instance succeeds only if each ThematicFloor in the list is
 * serializable too.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ThematicOneBean implements Serializable {
    private String specialName;
    private int templateType;
    private int contentType;
    private String backgroundImage;
    private String bannerImage;
    private int width;
    private int height;

    /**
     * The server sends floors under listFloor and the annotation maps them here, so renaming the
     * Java field does not change parsing.
     */
    @SerializedName("listFloor")
    private List<ThematicFloor> thematicFloorList;

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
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

    public List<ThematicFloor> getThematicFloorList() {
        return thematicFloorList;
    }

    public void setThematicFloorList(List<ThematicFloor> thematicFloorList) {
        this.thematicFloorList = thematicFloorList;
    }
}
