// Stand-in part of SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): the common body of
// ClassicsHeader and ClassicsFooter, a row with an arrow, a progress icon and a title that follows
// the layout's state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class ClassicsIndicator extends LinearLayout {

    protected int mBackgroundColor;
    protected RefreshKernel mRefreshKernel;

    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected final TextView mTitleText;

    protected ClassicsIndicator(Context context, AttributeSet attrs, int defStyleAttr, int heightDp) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(heightDp));
        int iconSize = dp(20);
        mArrowView = new ImageView(context);
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = dp(10);
        addView(mArrowView, iconParams);
        addView(mProgressView, new LayoutParams(iconParams));
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(titleFor(RefreshState.None));
    }

    /** The title shown in the given state. */
    protected abstract CharSequence titleFor(RefreshState state);

    /** The title shown when refreshing or loading ends. */
    protected abstract CharSequence finishTitle(boolean success);

    public View getView() {
        return this;
    }

    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        mRefreshKernel = kernel;
        if (mBackgroundColor != 0) {
            applyBackgroundToKernel(mBackgroundColor);
        }
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        boolean working = newState == RefreshState.Refreshing || newState == RefreshState.Loading;
        // The progress icon is only shown or hidden here and never animated, unlike the library,
        // which spins it while refreshing or loading.
        mProgressView.setVisibility(working ? VISIBLE : GONE);
        mArrowView.setVisibility(working ? GONE : VISIBLE);
        // The arrow turns to 180 degrees at once here; the library animates this rotation.
        mArrowView.setRotation(newState == RefreshState.ReleaseToRefresh || newState == RefreshState.ReleaseToLoad ? 180 : 0);
        if (newState != RefreshState.RefreshFinish && newState != RefreshState.LoadFinish) {
            mTitleText.setText(titleFor(newState));
        }
    }

    /**
     * Returns nothing here, while the library's onFinish returns how many milliseconds the layout
     * waits before it hides the header or footer.
     */
    public void onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        mTitleText.setText(finishTitle(success));
    }

    /** Asks the layout to paint the uncovered area behind this indicator. */
    protected abstract void applyBackgroundToKernel(int color);

    protected void applyPrimaryColor(int primaryColor) {
        mBackgroundColor = primaryColor;
        setBackgroundColor(primaryColor);
        if (mRefreshKernel != null) {
            applyBackgroundToKernel(primaryColor);
        }
    }

    protected void applyArrowResource(int resId) {
        mArrowView.setImageResource(resId);
    }

    protected void applyProgressResource(int resId) {
        mProgressView.setImageResource(resId);
    }

    protected void applyAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
    }

    protected void applyTextSizeTitle(float sizeSp) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    protected int colorOf(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
