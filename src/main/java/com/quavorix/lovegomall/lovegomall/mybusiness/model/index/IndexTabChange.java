/*
 * Carries a tab id, set once at construction and read back through its getter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.index;

public class IndexTabChange {

    private int tabId;

    public IndexTabChange(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }
}
