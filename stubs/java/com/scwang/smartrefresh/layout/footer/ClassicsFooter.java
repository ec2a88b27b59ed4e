// Stand-in for SmartRefreshLayout 1.0.x's ClassicsFooter (com.scwang.smartrefresh.layout.footer):
// the standard pull-up footer with an arrow, a progress icon and a title.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsIndicator;

public class ClassicsFooter extends ClassicsIndicator implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 50);
    }

    @Override
    protected CharSequence titleFor(RefreshState state) {
        switch (state) {
            case ReleaseToLoad:
                return "释放立即加载";
            case Loading:
                return "正在加载...";
            default:
                return "上拉加载更多";
        }
    }

    @Override
    protected CharSequence finishTitle(boolean success) {
        return success ? "加载完成" : "加载失败";
    }

    @Override
    protected void applyBackgroundToKernel(int color) {
        mRefreshKernel.requestDrawBackgoundForFooter(color);
    }

    public ClassicsFooter setPrimaryColor(int primaryColor) {
        applyPrimaryColor(primaryColor);
        return this;
    }

    public ClassicsFooter setPrimaryColorId(int colorId) {
        setPrimaryColor(colorOf(colorId));
        return this;
    }

    public ClassicsFooter setAccentColorId(int colorId) {
        applyAccentColor(colorOf(colorId));
        return this;
    }

    public ClassicsFooter setArrowResource(int resId) {
        applyArrowResource(resId);
        return this;
    }

    public ClassicsFooter setProgressResource(int resId) {
        applyProgressResource(resId);
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float sizeSp) {
        applyTextSizeTitle(sizeSp);
        return this;
    }
}
