/*
 * Immutable holder for one function item: an integer id, a title, an int icon value and the
 * Android Intent stored for the item. All four are fixed by the constructor and exposed only
 * through getters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting;

import android.content.Intent;

/**
 *
 * Description : 我的功能模块的Item实体
 */

public class MineItemBean {
    private int functionId;//item 的唯一标识
    private String title;// 标题
    private int img;// 图标
    private Intent intent;// 点击后的跳转

    public MineItemBean(int functionId, String title, int img, Intent intent) {
        this.functionId = functionId;
        this.title = title;
        this.img = img;
        this.intent = intent;
    }

    public int getFunctionId() {
        return functionId;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public Intent getIntent() {
        return intent;
    }
}
