/*
 * Holds the tag data and builds one view per item when asked; a tag layout registers itself as the
 * single change listener, so notifyDataChanged rebuilds every tag, and it does nothing until the
 * adapter is set on a layout.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * HMTagFlowLayout 的数据适配器：每个数据项由 getView 生成一个标签；点中标签时回调 onSelected，
 * 数据或选中状态变化后调用 notifyDataChanged 重建标签。
 */
public abstract class HMTagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public HMTagAdapter(List<T> datas) {
        // The given list is kept, not copied, so later edits to it show up after
        // notifyDataChanged; null becomes an empty list.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public HMTagAdapter(T[] datas) {
        // The array is copied into a new list, so later changes to the array are not seen.
        mTagDatas = datas == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(datas));
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 重建全部标签
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(HMFlowLayout parent, int position, T t);

    /**
     * 标签被点中
     */
    public void onSelected(int position, View view) {
    }
}
