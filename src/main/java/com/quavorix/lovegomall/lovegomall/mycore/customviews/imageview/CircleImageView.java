/*
 * A plain subclass of de.hdodenhof.circleimageview.CircleImageView. Each of its three constructors
 * passes its arguments straight to the matching parent constructor and adds nothing.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片：即 de.hdodenhof 的 CircleImageView（已在类路径上）。
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
