/*
 * Hosts two management pages, shipping addresses and travellers, in a ViewPager with a tab strip
 * above it. initView sets up the title bar and the pager. initData builds the fragments, the
 * titles and the tab entries, all in the same order. initLisenners wires the back button and keeps
 * tabs and pages in step both ways: a swipe moves the selected tab, and a tab tap moves the pager.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.TabEntity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.shopaddress.ManageAddressFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage.traveller.ManageTravellerFragment;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;

import java.util.ArrayList;

public class CommonUsageManageActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.lgptv_with_draw_topview)
    LGPublicTopView lgptv_with_draw_topview;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    CommonUsageAdapter commonUsageAdapter;
    private ArrayList<BaseFragment> fragment_list;
    private ArrayList<CustomTabEntity> mTabEntities;
    private String[] str_tags;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; everything on this screen is local view wiring.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_usage;
    }

    @Override
    protected void initView() {
        // Keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        lgptv_with_draw_topview.setLeftButtonImage(R.mipmap.arrow_back);
        lgptv_with_draw_topview.setRightVisible(false);
        lgptv_with_draw_topview.setViewTitle(getResources().getString(R.string.common_usage_title));
        // ViewPager raises any limit below 1 to 1, so the page next to the current one is still
        // created and kept.
        vp_content.setOffscreenPageLimit(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fragment_list = new ArrayList<>();
        ManageAddressFragment manageAddressFragment  = new ManageAddressFragment();
        ManageTravellerFragment manageTravellerFragment = new ManageTravellerFragment();
        fragment_list.add(manageAddressFragment);
        fragment_list.add(manageTravellerFragment);

        // Titles are read from resources in page order: index 0 names the address page and index 1
        // the traveller page, matching fragment_list.
        str_tags = new String[]{getResources().getString(R.string.tab_shopaddress),getResources().getString(R.string.tab_traveller)};

        commonUsageAdapter = new CommonUsageAdapter(getSupportFragmentManager(),fragment_list,str_tags);
        vp_content.setAdapter(commonUsageAdapter);

        mTabEntities = new ArrayList<>();
        // The tab entries reuse the same titles in the same order, so tab i and page i refer to
        // the same fragment.
        mTabEntities.add(new TabEntity(str_tags[0], 0, 0));
        mTabEntities.add(new TabEntity(str_tags[1], 0, 0));
        tabLayout.setTabData(mTabEntities);

    }

    @Override
    protected void initLisenners() {
        lgptv_with_draw_topview.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onLeftButtonClick() {
                // The back arrow closes the activity; the right button and search focus do nothing
                // on this screen.
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onSearchViewFocus() {

            }
        });
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the tab strip; together with onTabSelect, this keeps both views on
                // the same index.
                tabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
        // Tab taps drive the pager; reselecting the current tab does nothing.
        vp_content.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
