/*
 * Shows the bargain landing screen: a banner carousel on top and a two-page pager switched by a
 * tab bar. initView measures the screen and builds the two fragments and their tab entries.
 * initLisenners keeps the tab bar and pager on the same index in both directions and routes banner
 * taps to JumpUtil. initData asks the presenter for banner items, and the answer comes back
 * through getDataSuccess or getDataError. On success the banner is resized to the first item's
 * aspect ratio and filled with image URLs, and mBannerList keeps the beans so a tap position can
 * be mapped back to its jump target.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.bargain;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain.BargainHomePageAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.TabEntity;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.bargain.BargainHomePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetWorkImageHolderView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainHomeActivity extends BaseActivity<BargainHomePresenter> implements
        OnTabSelectListener, IBargainHomeView {


    @BindView(R.id.coordinator_content)
    CoordinatorLayout coordinator_content;
    @BindView(R.id.banner_bargain)
    ConvenientBanner banner_bargain;
    @BindView(R.id.tablayout_bargain)
    CommonTabLayout tablayout_bargain;
    @BindView(R.id.vp_containt_bargain)
    ViewPager vp_containt_bargain;
    //碎片的集合
    private ArrayList<Fragment> fragment_list = new ArrayList<Fragment>();
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Tab titles; their order must match fragment_list, since tab i and pager page i are treated
     * as the same page.
     */
    private String[] str_tags = new String[]{"正在砍价", "我的砍价"};
    private BargainHomePageAdapter homePageAdapter;

    /**
     * Screen size in pixels, filled in initView; realWidth is the base for the banner height, so
     * if getDataSuccess ran before initView the computed height would be 0.
     */
    int realWidth;
    int realHeight;

    /**
     * Banner beans from the last non-empty response; tap positions index into it, and imgList
     * holds their image URLs in the same order.
     */
    private List<RecommendItemBean> mBannerList = new ArrayList<>();
    private List<String> imgList = new ArrayList<String>();

    @Override
    protected BargainHomePresenter createPresenter() {
        return new BargainHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bargain_home;
    }

    @Override
    protected void initData(Bundle bundle) {
        getData();
    }

    @Override
    protected void initView() {
        setTitle("乐砍价");

        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        realWidth = dm.widthPixels;
        realHeight = dm.heightPixels;

        vp_containt_bargain.setOffscreenPageLimit(0);
        fragment_list = new ArrayList<Fragment>();
        fragment_list.add(new BargainBeingFragment());
        // State 0 is the recent-period list (see the state field in BargainMyFragment); its empty
        // view offers a jump to BargainMyActivity.
        fragment_list.add(BargainMyFragment.newIntance(0));
        homePageAdapter = new BargainHomePageAdapter(getSupportFragmentManager(), fragment_list, str_tags);
        vp_containt_bargain.setAdapter(homePageAdapter);

        mTabEntities = new ArrayList<>();
        // One tab entry per title, with 0 for both icon arguments, so the tab bar has exactly as
        // many tabs as str_tags.
        for (int i = 0; i < str_tags.length; i++) {
            mTabEntities.add(new TabEntity(str_tags[i], 0, 0));
        }
        tablayout_bargain.setTabData(mTabEntities);

    }

    @Override
    protected void initLisenners() {
        tablayout_bargain.setOnTabSelectListener(this);//tab的监听
        //viewpager的改变监听
        vp_containt_bargain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        banner_bargain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Skips a position outside the current bean list, for example when the banner
                // pages and mBannerList differ in size.
                if (position >= mBannerList.size()) {
                    return;
                }
                // 首页点击事件
                Map<String, Object> bundleBean = new HashMap<>();
                // The map carries the jump fields JumpUtil reads plus reporting fields; sort is
                // 1-based, so position 2 is reported as sort 3, and a null id or name is sent as
                // an empty string.
                bundleBean.put("skipType", mBannerList.get(position).getSkipType());
                bundleBean.put("skipTarget", mBannerList.get(position).getSkipTarget());
                bundleBean.put("skipTargetName", mBannerList.get(position).getSkipTargetName());
                bundleBean.put("businessType", mBannerList.get(position).getBusinessType());
                //GROWINGIO 上报 -------------------------------------------------
                bundleBean.put("source", 1);
                bundleBean.put("floorindex", 0);
                bundleBean.put("sort", position + 1);
                bundleBean.put("floorid", mBannerList.get(position).getId() == null ? "" : mBannerList.get(position).getId());
                bundleBean.put("floorname", mBannerList.get(position).getName() == null ? "" : mBannerList.get(position).getName());
                //GROWINGIO 上报 ---------------------------------------------------
                JumpUtil.jumpToTargetPage(BargainHomeActivity.this, bundleBean);
            }
        });
    }


    @Override
    public void onTabSelect(int position) {
        // Tab taps move the pager; the page listener then calls setCurrentTab back with the same
        // position.
        vp_containt_bargain.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    public void getData() {
        // Asynchronous; the result arrives later through getDataSuccess or getDataError.
        mPresenter.getData();
    }

    @Override
    public void getDataSuccess(ArrayList<RecommendItemBean> mList) {
        if (mList != null && mList.size() > 0) {
            int itemHeight = 0;
            if (mList.get(0) != null) {
                int width = mList.get(0).getWidth();
                int height = mList.get(0).getHeight();
                if (width != 0 && height != 0) {
                    // Height follows the first item's aspect ratio at full screen width: a 750x300
                    // image on a 1080-pixel screen gives 300 * 1080 / 750 = 432 pixels. Integer
                    // division truncates, and a zero width or height falls back to px400 so
                    // nothing is divided by zero.
                    itemHeight = (height * realWidth) / width;
                } else {
                    itemHeight = (int) getResources().getDimension(R.dimen.px400);
                }
            } else {
                itemHeight = (int) getResources().getDimension(R.dimen.px400);
            }
            ViewGroup.LayoutParams params = banner_bargain.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = itemHeight;
            banner_bargain.setLayoutParams(params);
            if (mList != null && mList.size() > 0) {
                // mBannerList now refers to the presenter's list itself, and imgList is rebuilt
                // from it so both stay index-aligned.
                mBannerList = mList;
                imgList.clear();
                for (RecommendItemBean bean : mBannerList) {
                    imgList.add(bean.getImageUrl());
                }

                // A single image gets no looping, no auto-turning and no page indicator.
                if (mList.size() == 1) {
                    banner_bargain.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
                        @Override
                        public NetWorkImageHolderView createHolder() {
                            return new NetWorkImageHolderView(ImageView.ScaleType.FIT_XY);
                        }
                    }, imgList)
                            .setCanLoop(false);
                } else {
                    // With two or more images the banner turns every 4000 ms, shows a centred
                    // indicator using the two mipmap images for normal and selected, and loops.
                    banner_bargain.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
                        @Override
                        public NetWorkImageHolderView createHolder() {
                            return new NetWorkImageHolderView(ImageView.ScaleType.FIT_XY);
                        }
                    }, imgList)
                            .startTurning(4000)
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setPageIndicator(new int[]{R.mipmap.prodect_indicator, R.mipmap.prodect_indicator_select})
                            .setCanLoop(true);

                }


            }
        } else {
            // 无数据时隐藏 banner
            ViewGroup.LayoutParams params = banner_bargain.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height 0 hides the banner while mBannerList and imgList keep their previous
            // contents.
            params.height = 0;
            banner_bargain.setLayoutParams(params);
        }
    }

    @Override
    public void getDataError(String msg) {

    }

}
