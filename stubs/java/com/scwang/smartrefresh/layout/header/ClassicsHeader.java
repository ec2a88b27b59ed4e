// Stand-in for SmartRefreshLayout 1.0.x's ClassicsHeader (com.scwang.smartrefresh.layout.header):
// the standard pull-down header with an arrow, a progress icon and a title.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsIndicator;

public class ClassicsHeader extends ClassicsIndicator implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 60);
    }

    /**
     * Only the title is kept up to date here; the library's ClassicsHeader also shows a
     * last-refresh time line below the title, which this stub has no view for.
     */
    @Override
    protected CharSequence titleFor(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                return "释放立即刷新";
            case Refreshing:
                return "正在刷新...";
            default:
                return "下拉可以刷新";
        }
    }

    @Override
    protected CharSequence finishTitle(boolean success) {
        return success ? "刷新完成" : "刷新失败";
    }

    @Override
    protected void applyBackgroundToKernel(int color) {
        mRefreshKernel.requestDrawBackgoundForHeader(color);
    }

    public ClassicsHeader setPrimaryColor(int primaryColor) {
        applyPrimaryColor(primaryColor);
        return this;
    }

    public ClassicsHeader setPrimaryColorId(int colorId) {
        setPrimaryColor(colorOf(colorId));
        return this;
    }

    public ClassicsHeader setAccentColorId(int colorId) {
        applyAccentColor(colorOf(colorId));
        return this;
    }

    public ClassicsHeader setArrowResource(int resId) {
        applyArrowResource(resId);
        return this;
    }

    public ClassicsHeader setProgressResource(int resId) {
        applyProgressResource(resId);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sizeSp) {
        applyTextSizeTitle(sizeSp);
        return this;
    }
}
