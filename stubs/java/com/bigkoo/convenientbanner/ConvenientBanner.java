// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a ViewPager of pages made by
// Holders from a data list, optionally looping and turning by itself on a timer, with a row of
// indicator dots and a click listener that gets the data position.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ConvenientBanner, this one does not pause the auto-turning while a finger
 * is down on a page and resume it on release; the timer keeps turning pages during a touch.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** How many times the data is repeated when looping, so either way there are pages left. */
    private static final int LOOP_REPEAT = 300;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private boolean mCanLoop = true;
    private int[] mIndicatorRes;
    private OnItemClickListener mOnItemClickListener;
    private long mTurningTime;
    private boolean mTurning;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mTurning && getPageCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1 < getPageCount()
                        ? mViewPager.getCurrentItem() + 1 : 0);
                mHandler.postDelayed(this, mTurningTime);
            }
        }
    };

    private final PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int dataPosition = toDataPosition(position);
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), dataPosition, mDatas.get(dataPosition));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(dataPosition);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        /** Pages are made again after the data or the looping changed. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        int margin = dp(10);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(mIndicatorLayout, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * The library also has a public notifyDataSetChanged for redrawing after the list changes;
     * this stub has none, so a changed list is shown only by calling setPages again.
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(firstPage(), false);
        buildIndicator();
        return this;
    }

    /** Whether the pages wrap around; with one page or none nothing loops. */
    public ConvenientBanner setCanLoop(boolean canLoop) {
        int dataPosition = toDataPosition(mViewPager.getCurrentItem());
        mCanLoop = canLoop;
        mPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(firstPage() + dataPosition, false);
        if (!canLoop) {
            stopTurning();
        }
        return this;
    }

    /** Turns to the next page every autoTurningTime milliseconds. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        mTurningTime = autoTurningTime;
        mTurning = true;
        mHandler.postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    /**
     * The library's stopTurning is public; here it is private, so from outside only
     * setCanLoop(false) ends the auto-turning, and startTurning only restarts it.
     */
    private void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurnTask);
    }

    /** Indicator dots: page_indicatorId[0] for the other pages, page_indicatorId[1] for the current one. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        mIndicatorRes = page_indicatorId;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) mIndicatorLayout.getLayoutParams();
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        mIndicatorLayout.setLayoutParams(params);
        return this;
    }

    /** Shows the page of this data position. */
    public void setcurrentitem(int index) {
        if (index >= 0 && index < mDatas.size()) {
            mViewPager.setCurrentItem(firstPage() + index, false);
        }
    }

    /** The data position of the page shown. */
    public int getCurrentItem() {
        return toDataPosition(mViewPager.getCurrentItem());
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mTurnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            mHandler.removeCallbacks(mTurnTask);
            mHandler.postDelayed(mTurnTask, mTurningTime);
        }
    }

    private boolean isLooping() {
        return mCanLoop && mDatas.size() > 1;
    }

    private int getPageCount() {
        return isLooping() ? mDatas.size() * LOOP_REPEAT : mDatas.size();
    }

    private int firstPage() {
        return isLooping() ? mDatas.size() * (LOOP_REPEAT / 2) : 0;
    }

    private int toDataPosition(int page) {
        return mDatas.isEmpty() ? 0 : page % mDatas.size();
    }

    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(3), 0, dp(3), 0);
            mIndicatorLayout.addView(dot, params);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicatorRes == null || mIndicatorRes.length < 2) {
            return;
        }
        int current = toDataPosition(mViewPager.getCurrentItem());
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ((ImageView) mIndicatorLayout.getChildAt(i)).setImageResource(mIndicatorRes[i == current ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
