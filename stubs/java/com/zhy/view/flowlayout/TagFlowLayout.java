// Stand-in for zhy's TagFlowLayout (com.zhy.view.flowlayout): a FlowLayout filled from a
// TagAdapter, one view per tag, that reports taps on a tag to its OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        rebuildTags();
    }

    /**
     * Makes a view per tag. Each sits in a holder frame that takes the tag view's margins and
     * catches the taps the tag view itself does not handle.
     */
    @SuppressWarnings("unchecked")
    void rebuildTags() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            FrameLayout holder = new FrameLayout(getContext());
            ViewGroup.LayoutParams source = tagView.getLayoutParams();
            MarginLayoutParams holderParams = source == null
                    ? (MarginLayoutParams) generateDefaultLayoutParams()
                    : (MarginLayoutParams) generateLayoutParams(source);
            if (tagView.getLayoutParams() instanceof MarginLayoutParams) {
                tagView.setLayoutParams(new FrameLayout.LayoutParams(source.width, source.height));
            }
            holder.addView(tagView, tagView.getLayoutParams() == null
                    ? new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : tagView.getLayoutParams());
            holder.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap never marks the tag checked, unlike TagFlowLayout, which toggles its
                    // selection.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(holder, holderParams);
        }
    }
}
