/*
 * Describes one bottom navigation item: its label, text color, two tones, normal and selected
 * image URLs, and where it jumps to (skip type, target id and target name). Most fields bind to
 * JSON keys through @SerializedName. businessType, skipTarget, skipTargetName, menuType and
 * skipType have no annotation, so they only match keys spelled exactly like the field.
 * isSinglePicMenu decides between a labelled item and an image-only one.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.home;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NavigationItemBean implements Serializable{

    // 导航栏Bean所对应的业务类型
    private int businessType;
    @SerializedName("fontColor")
    private String fontColor;       //字体颜色
    @SerializedName("gradualTone")
    private String gradualTone;    //渐变色调
    @SerializedName("initialTone")
    private String initialTone;  //初始色调
    @SerializedName("menuName")
    private String menuName;    //导航栏的项目名称（为空则表示是单图Item）

    /**
     * This field is unannotated, so renaming it or skipTargetName changes which JSON key fills it.
     */
    private String skipTarget;  //导航栏的项目所对应的跳转目标id
    private String skipTargetName; //跳转的目标名字

    /**
     * The Java names differ from the keys: menuBottomImage fills the normal image and menuImage
     * fills the selected one, so check the annotations before swapping them.
     */
    @SerializedName("menuBottomImage")
    private String menuNormalImage;  //导航栏项目的正常（未选中）图像URL
    @SerializedName("menuImage")
    private String menuSelectImage;   //导航栏项目的被选中图像URL

    private int menuType;      //导航栏项目标识

    /**
     * This field is filled from the virtualType key, despite its name.
     */
    @SerializedName("virtualType")
    private String classType;    //导航栏的图标对应的类型
    private int skipType;       //跳转类型

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getInitialTone() {
        return initialTone;
    }

    public void setInitialTone(String initialTone) {
        this.initialTone = initialTone;
    }

    public String getGradualTone() {
        return gradualTone;
    }

    public void setGradualTone(String gradualTone) {
        this.gradualTone = gradualTone;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getMenuNormalImage() {
        return menuNormalImage;
    }

    public void setMenuNormalImage(String menuNormalImage) {
        this.menuNormalImage = menuNormalImage;
    }

    public String getMenuSelectImage() {
        return menuSelectImage;
    }

    public void setMenuSelectImage(String menuSelectImage) {
        this.menuSelectImage = menuSelectImage;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipTargetName() {
        return skipTargetName;
    }

    public void setSkipTargetName(String skipTargetName) {
        this.skipTargetName = skipTargetName;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getSkipTarget() {
        return skipTarget;
    }

    public void setSkipTarget(String skipTarget) {
        this.skipTarget = skipTarget;
    }

    /**
     * Returns true when menuName is null or empty, which the field's comment marks as an
     * image-only item. For example, an empty name gives true, and any non-empty name, even a
     * single space, gives false.
     */
    public boolean isSinglePicMenu() {
        return TextUtils.isEmpty(menuName);
    }
}
