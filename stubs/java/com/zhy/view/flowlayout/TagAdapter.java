// Stand-in for zhy's TagAdapter (com.zhy.view.flowlayout): the data of a TagFlowLayout; getView
// makes the view of one tag, notifyDataChanged rebuilds the tags of the layout it is set on.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.rebuildTags();
        }
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
