/*
 * Styles the library's ClassicsFooter for the app with an up arrow, a loading image, a dark accent
 * colour and title size 14. Each constructor calls initByLoveGoStyle after super. setPrimaryColor
 * is overridden to ignore its argument and keep the background transparent, so no colour given
 * through it ever shows.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.quavorix.lovegomall.R;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * FileName: LGSmartRefreshFooter
 * Description: 通用刷新上拉刷新头
 */

public class LGSmartRefreshFooter extends ClassicsFooter {
    public LGSmartRefreshFooter(Context context) {
        super(context);
        initByLoveGoStyle();
    }

    public LGSmartRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initByLoveGoStyle();
    }

    public LGSmartRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initByLoveGoStyle();
    }

    public void initByLoveGoStyle() {
        setArrowResource(R.mipmap.refresh_up);
        setAccentColorId(R.color.color_34_34_34);
        setPrimaryColorId(R.color.color_34_34_34);
        setProgressResource(R.mipmap.refresh_loading);
        setTextSizeTitle(14);
    }

    /**
     * The primaryColor argument is ignored, and the stored background is reset to transparent
     * every time.
     */
    @Override
    public ClassicsFooter setPrimaryColor(int primaryColor) {
        //不让内部代码控制底色
        mBackgroundColor = getResources().getColor(R.color.transparent);
        setBackgroundColor(mBackgroundColor);
        // The kernel is null until the footer is attached to a refresh layout, so the redraw
        // request is skipped before then.
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgoundForFooter(mBackgroundColor);
        }
        return this;
    }
}
