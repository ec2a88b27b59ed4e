/*
 * Tab item for the tab layout library's CustomTabEntity interface: the constructor fixes the title
 * and the two icon values, no setters exist, and the three overrides hand the values back to the
 * tab layout.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.index;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 顶部/底部标签页的一项：标题与选中、未选中图标
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
