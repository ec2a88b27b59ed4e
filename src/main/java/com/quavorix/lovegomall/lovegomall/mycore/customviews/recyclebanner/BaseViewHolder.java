/*
 * A ViewHolder that caches the child views it looks up by id. Each id is searched in the item view
 * only until it is found.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.recyclebanner;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // A miss stores null, and null is treated as "not cached", so an id that is not in the
        // layout is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast. Asking for the wrong view type fails with ClassCastException
        // at the caller, not here.
        return (T) view;
    }
}
