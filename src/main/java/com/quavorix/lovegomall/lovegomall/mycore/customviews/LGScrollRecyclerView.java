/*
 * A RecyclerView whose height is measured against a very large AT_MOST limit, so it lays out every
 * item at full height instead of scrolling on its own.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class LGScrollRecyclerView extends RecyclerView {
    public LGScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGScrollRecyclerView(Context context) {
        super(context);
    }

    /**
     * MeasureSpec keeps the size in the low 30 bits. Shifting MAX_VALUE right by 2 gives the
     * largest size that fits without spilling into the mode bits.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 高度不受限，展开全部内容
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
