/*
 * Hosts four CollageMyFragment pages, created with states 1 to 4, in a pager under a tab layout
 * whose titles come from str_tags. The activity has no presenter and loads nothing itself; each
 * fragment fetches its own list. Pager swipes update the selected tab, and tab taps move the
 * pager, so both show the same index.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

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

public class CollageMyActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.tablayout_bargain)
    CommonTabLayout tablayout_bargain;
    @BindView(R.id.vp_containt)
    ViewPager vp_containt;

    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private BargainHomePageAdapter homePageAdapter;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Four titles, index-matched to the fragments built in initView; the tab at index i shows the
     * fragment created with state i + 1.
     */
    private String[] str_tags = new String[]{"全部", "进行中"
            , "成功", "失败"};

    @Override
    protected void initView() {
        setTitle("我的拼团");
        fragment_list = new ArrayList<>();
        // The order here fixes which state each tab shows; each fragment passes its state on to
        // its presenter and adapter.
        fragment_list.add(CollageMyFragment.newIntance(1));
        fragment_list.add(CollageMyFragment.newIntance(2));
        fragment_list.add(CollageMyFragment.newIntance(3));
        fragment_list.add(CollageMyFragment.newIntance(4));
        homePageAdapter = new BargainHomePageAdapter(getSupportFragmentManager(), fragment_list, str_tags);
        vp_containt.setAdapter(homePageAdapter);

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < str_tags.length; i++) {
            mTabEntities.add(new TabEntity(str_tags[i], 0, 0));
        }
        tablayout_bargain.setTabData(mTabEntities);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bargain_my;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initLisenners() {
        vp_containt.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout_bargain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tablayout_bargain.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        vp_containt.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
