/*
 * Supplies drawables for img tags when HTML text is turned into styled text. Sources that are not
 * URLs are handed on to a MyURLImageGetter.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;

/**
 * 商品名前的虚拟商品类目图标：img 的 src 是类目编号（"1" 住宿 ... "18" 限制），
 * 换成对应的本地图标，大小为 width x height；其他 src 不显示图片。
 */
public class MyImageGetter implements Html.ImageGetter {
    private final Context mContext;
    private final int mHeight;
    private final int mWidth;

    /**
     * The parameter order is height before width, while the class comment speaks of width x
     * height.
     */
    public MyImageGetter(Context context, int height, int width) {
        mContext = context;
        mHeight = height;
        mWidth = width;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Empty sources and any source containing a scheme separator return null and are not
        // passed on.
        if (TextUtils.isEmpty(source) || source.contains("://")) {
            return null;
        }
        // 类目编号到图标的对照与 MyURLImageGetter 的本地图标相同
        return new MyURLImageGetter(mContext, mHeight, mWidth, null).getDrawable(source);
    }
}
