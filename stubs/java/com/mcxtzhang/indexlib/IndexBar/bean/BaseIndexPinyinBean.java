// Stand-in for mcxtzhang indexlib's BaseIndexPinyinBean (com.mcxtzhang.indexlib), which Maven
// Central does not serve: an entry of a lettered list. IndexBar fills in its pinyin and its letter
// tag from getTarget(); entries that need no pinyin keep the tag they are given.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    private String baseIndexPinyin;
    private String baseIndexTag;

    /** The text the entry is sorted and lettered by. */
    public abstract String getTarget();

    /** False for entries kept at the top, outside the letters. */
    public boolean isNeedToPinyin() {
        return true;
    }

    /** Whether the entry's letter gets a title bar above its group. */
    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    /** The title of the entry's group. */
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
