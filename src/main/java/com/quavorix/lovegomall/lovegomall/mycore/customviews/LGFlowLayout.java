/*
 * Adds no behaviour to HMFlowLayout. Each constructor hands its arguments to the matching parent
 * constructor, so all measuring and line wrapping come from the parent.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMFlowLayout;

/**
 * 搜索页的流式标签区（搜索历史、热搜词）：子视图逐行排列，放不下时换行。
 */
public class LGFlowLayout extends HMFlowLayout {

    public LGFlowLayout(Context context) {
        super(context);
    }

    public LGFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
