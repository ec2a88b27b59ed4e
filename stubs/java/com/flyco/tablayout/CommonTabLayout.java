// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout): a row of equal-width tabs
// (icon and title) made from CustomTabEntity data, the selected one marked by its colour and an
// indicator line under it; taps select a tab and call the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {

    /**
     * Colours are fixed here and the XML tl_ attributes are never read, unlike FlycoTabLayout,
     * which takes the text and indicator colours from those attributes.
     */
    private static final int SELECTED_COLOR = 0xffff003f;
    private static final int UNSELECTED_COLOR = 0xff666666;

    private final List<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Builds one tab view per entity; the first tab (or the current one, if still there) is selected. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities.clear();
        // Null or empty tab data is accepted here and simply leaves no tabs, whereas
        // FlycoTabLayout throws IllegalStateException for it.
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(mTabEntities.get(i).getTabTitle());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setCompoundDrawablePadding(4);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    /** Selects the tab (without calling the listener). */
    public void setCurrentTab(int currentTab) {
        // An index outside the tabs is ignored here, while FlycoTabLayout stores any index given.
        // With no tabs, 0 still passes this check.
        if (currentTab < 0 || currentTab >= Math.max(1, mTabEntities.size())) {
            return;
        }
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < mTabEntities.size(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setSelected(selected);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab < getChildCount()) {
            View tab = getChildAt(mCurrentTab);
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
