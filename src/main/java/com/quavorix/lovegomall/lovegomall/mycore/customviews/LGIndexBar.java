/*
 * Adds no behaviour of its own. Each of the three constructors passes its arguments unchanged to
 * the matching IndexBar constructor.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * 品牌索引弹窗右侧的字母索引条：即 indexlib 的 IndexBar。
 */
public class LGIndexBar extends IndexBar {

    public LGIndexBar(Context context) {
        super(context);
    }

    public LGIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
