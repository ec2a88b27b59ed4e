/*
 * Shows the user's full bargain history as four pages, one BargainMyFragment per state 1 to 4,
 * with a tab bar above a ViewPager. initView builds the fragments and tab entries in the same
 * order as str_tags. initLisenners links tab taps and page swipes so each keeps the other on the
 * same index. No presenter is created; each fragment loads its own data.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain.BargainHomePageAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.TabEntity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class BargainMyActivity extends BaseActivity implements
        OnTabSelectListener{

    @BindView(R.id.tablayout_bargain)
    CommonTabLayout tablayout_bargain;
    @BindView(R.id.vp_containt)
    ViewPager vp_containt;

    //碎片的集合
    private ArrayList<Fragment> fragment_list = new ArrayList<Fragment>();
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Titles for states 1 to 4 in order; index i of this array, of the tab bar and of
     * fragment_list all refer to state i + 1.
     */
    private String[] str_tags = new String[]{"全部","进行中","成功","失败"};
    private BargainHomePageAdapter homePageAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes no requests itself, so mPresenter must not be
        // used here.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bargain_my;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initView() {

        setTitle("我的砍价");

        fragment_list = new ArrayList<Fragment>();
        // Each fragment's index is one less than its state, so tab 0 shows state 1 and tab 3 shows
        // state 4.
        fragment_list.add(BargainMyFragment.newIntance(1));
        fragment_list.add(BargainMyFragment.newIntance(2));
        fragment_list.add(BargainMyFragment.newIntance(3));
        fragment_list.add(BargainMyFragment.newIntance(4));
        homePageAdapter = new BargainHomePageAdapter(getSupportFragmentManager(), fragment_list, str_tags);
        vp_containt.setAdapter(homePageAdapter);

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < str_tags.length; i++) {
            mTabEntities.add(new TabEntity(str_tags[i], 0, 0));
        }
        tablayout_bargain.setTabData(mTabEntities);

    }

    @Override
    protected void initLisenners() {
        //viewpager的改变监听
        vp_containt.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面选中时调用，同步tab
             *
             * @param position
             */
            public void onPageSelected(int position) {
                tablayout_bargain.setCurrentTab(position);
            }

            /**
             * 滑动时调用
             *
             * @param arg0
             * @param arg1
             * @param arg2
             */
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            /**
             * 滑动状态改变时调用
             *
             * @param arg0
             */
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Tab taps call setCurrentItem, and the resulting page change calls setCurrentTab back
        // with the same index.
        tablayout_bargain.setOnTabSelectListener(this);//tab的监听
    }
    @Override
    public void onTabSelect(int position) {
        vp_containt.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
