/*
 * A DividerItemDecoration built from the caller's orientation, divider height and color, with a
 * fixed false as its last constructor argument.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration;

import android.content.Context;

/**
 * 与 DividerItemDecoration 相同的分割线，但最后一项下方不画线。
 */
public class DividerNoBottomLineDecoration extends DividerItemDecoration {

    public DividerNoBottomLineDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor, false);
    }
}
