/*
 * Hosts the after-sale screen as two swipeable pages, an AfterSaleListFragment followed by an
 * ApplyAfterSaleListFragment, under a tab strip. initView builds the fragments, the pager adapter
 * and one tab per title, all from the same str_tags array, so tab index i and page index i refer
 * to the same page. initLisenners then links the two widgets in both directions: a swipe moves the
 * selected tab, and a tab tap moves the pager. The screen creates no presenter, and initData loads
 * nothing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSalePageAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.TabEntity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

/**
 * 售后管理页面
 *
 */
public class AfterSaleActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.tablayout_aftersale)
    CommonTabLayout    tablayout_aftersale;
    @BindView(R.id.viewpager_aftersale)
    ViewPager          viewpager_aftersale;
    private ArrayList<Fragment> fragment_list;
    /**
     * Titles in page order, shared by the pager adapter and the tab strip; a new title needs a
     * fragment added at the same position in initView.
     */
    private String[] str_tags = {"售后申请", "申请记录"};
    private ArrayList<CustomTabEntity> mTabEntities;
    private AfterSalePageAdapter mOrderPageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("售后列表");
        // ViewPager raises any limit below one to one, so the neighbouring page is still created
        // and kept alive.
        viewpager_aftersale.setOffscreenPageLimit(0);
        fragment_list = new ArrayList<>();
        fragment_list.add(new AfterSaleListFragment());
        fragment_list.add(new ApplyAfterSaleListFragment());
        mOrderPageAdapter = new AfterSalePageAdapter(getSupportFragmentManager(), fragment_list, str_tags);
        viewpager_aftersale.setAdapter(mOrderPageAdapter);
        mTabEntities = new ArrayList<>();
        int i = 0;
        while (i < str_tags.length) {
            // One tab per title, in the same order as the fragments handed to the adapter above.
            mTabEntities.add(new TabEntity(str_tags[i], 0, 0));
            i++;
        }
        tablayout_aftersale.setTabData(mTabEntities);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initLisenners() {
        viewpager_aftersale.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab on the page the user reached by swiping.
                tablayout_aftersale.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tablayout_aftersale.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // A tab tap shows the page at the same index.
        viewpager_aftersale.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
