/*
 * Drives a sort-and-filter bar for a product list. The sortType field holds the current sort. Each
 * tap on a sort label updates it, repaints every label and the price arrow through
 * refreshSortLabels, and then tells the registered delegate which sort was chosen. The filter
 * entry only forwards its tap. Its highlight is set from outside through setChooseSelect and does
 * not depend on sortType.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

/**
 * 商品列表的排序筛选栏：综合、销量、价格（再点一次在升序、降序之间切换）、筛选。
 * 选中的排序项高亮；有筛选条件时“筛选”高亮（setChooseSelect）。
 */
public class LGFilterMenuView extends LinearLayout implements View.OnClickListener {

    /**
     * Values of sortType. Price has two values so the arrow and the delegate callback can tell the
     * directions apart.
     */
    public static final int SORT_ZONGHE = 0;
    public static final int SORT_XIAOSHOULIANG = 1;
    public static final int SORT_PRICE_UP = 2;
    public static final int SORT_PRICE_DOWN = 3;

    private TextView tv_filter_zonghe;
    private TextView tv_filter_xiaoshouliang;
    private TextView tv_filter_price;
    private ImageView imgv_filter_price;
    private TextView tv_filter_shaixuan;
    private ImageView imgv_filter_shaixuan;
    private View ll_filter_shaixuan;

    private int sortType = SORT_ZONGHE;
    /**
     * Single optional listener. Every callback site checks it for null, so taps with no delegate
     * still update the labels.
     */
    private LGFilterMenuViewDelegate delegate;

    public interface LGFilterMenuViewDelegate {
        void onFilterZongheClick();

        void onFilterXiaoshouliangClick();

        void onFilterPriceUpClick();

        void onFilterPriceDownClick();

        void onFilterShaixuanClick();
    }

    public LGFilterMenuView(Context context) {
        this(context, null);
    }

    public LGFilterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, which the findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_filter_menu_view, this);
        tv_filter_zonghe = (TextView) findViewById(R.id.tv_filter_zonghe);
        tv_filter_xiaoshouliang = (TextView) findViewById(R.id.tv_filter_xiaoshouliang);
        tv_filter_price = (TextView) findViewById(R.id.tv_filter_price);
        imgv_filter_price = (ImageView) findViewById(R.id.imgv_filter_price);
        tv_filter_shaixuan = (TextView) findViewById(R.id.tv_filter_shaixuan);
        imgv_filter_shaixuan = (ImageView) findViewById(R.id.imgv_filter_shaixuan);
        ll_filter_shaixuan = findViewById(R.id.ll_filter_shaixuan);
        tv_filter_zonghe.setOnClickListener(this);
        tv_filter_xiaoshouliang.setOnClickListener(this);
        // Price taps are taken on the ll_filter_price container, so both its label and its arrow
        // respond. onClick matches on that container's id.
        findViewById(R.id.ll_filter_price).setOnClickListener(this);
        ll_filter_shaixuan.setOnClickListener(this);
        // Starts with the default sort highlighted and the filter entry in its plain state.
        refreshSortLabels();
        setChooseSelect(false);
    }

    public void regisDelegate(LGFilterMenuViewDelegate delegate) {
        // Replaces any earlier delegate. Passing null stops callbacks.
        this.delegate = delegate;
    }

    /**
     * 显示或隐藏“筛选”
     */
    public void setFilterVisible(boolean visible) {
        // GONE, unlike INVISIBLE, frees the entry's space in the bar.
        ll_filter_shaixuan.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 是否有筛选条件：有则“筛选”高亮
     */
    public void setChooseSelect(boolean isSelect) {
        int color = getResources().getColor(isSelect ? R.color.color_FF_36_5A : R.color.color_34_34_34);
        tv_filter_shaixuan.setTextColor(color);
        imgv_filter_shaixuan.setImageResource(isSelect ? R.mipmap.proclassify_filter_select : R.mipmap.proclassify_filter);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_filter_zonghe) {
            // A repeated tap on the current sort still calls the delegate again, because no check
            // is made for an unchanged sort.
            sortType = SORT_ZONGHE;
            refreshSortLabels();
            if (delegate != null) {
                delegate.onFilterZongheClick();
            }
        } else if (id == R.id.tv_filter_xiaoshouliang) {
            sortType = SORT_XIAOSHOULIANG;
            refreshSortLabels();
            if (delegate != null) {
                delegate.onFilterXiaoshouliangClick();
            }
        } else if (id == R.id.ll_filter_price) {
            // 从其他排序进入时先按价格升序，再点一次切换
            sortType = sortType == SORT_PRICE_UP ? SORT_PRICE_DOWN : SORT_PRICE_UP;
            // Example: from sales sort, a price tap gives SORT_PRICE_UP, the next gives
            // SORT_PRICE_DOWN, and a third gives SORT_PRICE_UP again.
            refreshSortLabels();
            if (delegate != null) {
                if (sortType == SORT_PRICE_UP) {
                    delegate.onFilterPriceUpClick();
                } else {
                    delegate.onFilterPriceDownClick();
                }
            }
        } else if (id == R.id.ll_filter_shaixuan) {
            // Does not change sortType or any highlight.
            if (delegate != null) {
                delegate.onFilterShaixuanClick();
            }
        }
    }

    private void refreshSortLabels() {
        int normal = getResources().getColor(R.color.color_34_34_34);
        int select = getResources().getColor(R.color.color_FF_36_5A);
        tv_filter_zonghe.setTextColor(sortType == SORT_ZONGHE ? select : normal);
        tv_filter_xiaoshouliang.setTextColor(sortType == SORT_XIAOSHOULIANG ? select : normal);
        // Both price directions highlight the same label, and only the arrow image tells them
        // apart. Any non-price sort shows the neutral arrow.
        boolean price = sortType == SORT_PRICE_UP || sortType == SORT_PRICE_DOWN;
        tv_filter_price.setTextColor(price ? select : normal);
        imgv_filter_price.setImageResource(sortType == SORT_PRICE_UP ? R.mipmap.proclassify_order_up
                : sortType == SORT_PRICE_DOWN ? R.mipmap.proclassify_order_down : R.mipmap.proclassify_order);
    }
}
