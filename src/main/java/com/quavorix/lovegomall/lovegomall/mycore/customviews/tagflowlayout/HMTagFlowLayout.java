/*
 * Fills the flow layout with one view per adapter item and wires each view's click to the
 * adapter's onSelected first and then the tag click listener. Setting an adapter registers this
 * layout as its change listener and builds the tags at once. Each change notification throws away
 * all tag views and asks the adapter for new ones, so any selected look has to be applied inside
 * getView.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：标签由 HMTagAdapter 生成；点中标签时先回调适配器的 onSelected，再回调 OnTagClickListener。
 */
public class HMTagFlowLayout extends HMFlowLayout implements HMTagAdapter.OnDataChangedListener {

    private HMTagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, HMFlowLayout parent);
    }

    public HMTagFlowLayout(Context context) {
        super(context);
    }

    public HMTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HMTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(HMTagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public HMTagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            // A null view skips that item, but positions still count data items, so a click
            // reports the index into the adapter's data rather than the child index.
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            if (tagView == null) {
                continue;
            }
            tagView.setClickable(true);
            // Each listener captures the view and position from this rebuild; after the next
            // rebuild those views are no longer children.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTagAdapter.onSelected(position, tagView);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, HMTagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
