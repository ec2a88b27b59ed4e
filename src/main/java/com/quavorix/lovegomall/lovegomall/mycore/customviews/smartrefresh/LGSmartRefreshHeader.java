/*
 * Styles the library's ClassicsHeader for the app with a down arrow, a loading image, a dark
 * accent colour and title size 14. Each constructor applies initByLoveGoStyle after super.
 * setPrimaryColor is overridden so its argument is dropped and the header background stays
 * transparent.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * FileName: LGSmartRefreshHeader
 * Description: 通用刷新下拉刷新头
 */

public class LGSmartRefreshHeader extends ClassicsHeader {
    public LGSmartRefreshHeader(Context context) {
        super(context);
        initByLoveGoStyle();
    }

    public LGSmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initByLoveGoStyle();
    }

    public LGSmartRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initByLoveGoStyle();
    }

    public void initByLoveGoStyle() {
        setArrowResource(R.mipmap.refresh_down);
        setAccentColorId(R.color.color_34_34_34);
        setPrimaryColorId(R.color.color_34_34_34);
        setProgressResource(R.mipmap.refresh_loading);
        setTextSizeTitle(14);
    }

    /**
     * Whatever colour is passed, the background is forced to transparent and returned as this for
     * chaining.
     */
    @Override
    public ClassicsHeader setPrimaryColor(int primaryColor) {
        //不让内部代码控制底色
        mBackgroundColor = getResources().getColor(R.color.transparent);
        setBackgroundColor(mBackgroundColor);
        // The guard skips the layout redraw while the header is not yet attached and has no
        // kernel.
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgoundForHeader(mBackgroundColor);
        }
        return this;
    }
}
