package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.ownermember;

import android.content.Intent;

/**
 * A member summary tile: its title, icon, count and where a tap leads (may be null).
 */
public class MineMemberItemBean {

    private String title;
    private int img;
    private int number;
    private Intent intent;

    /**
     * The only place the fields are set, since the class has no setters. Changing a tile means
     * building a new one.
     */
    public MineMemberItemBean(String title, int img, int number, Intent intent) {
        this.title = title;
        this.img = img;
        this.number = number;
        this.intent = intent;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public int getNumber() {
        return number;
    }

    /**
     * May be null, so check it before starting an activity with it.
     */
    public Intent getIntent() {
        return intent;
    }

}
