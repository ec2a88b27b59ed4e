/*
 * Shows a banner carousel above a two-tab pager whose first page is a CollageBeingFragment and
 * whose second is a CollageMyFragment created with state 0. initView measures the screen and
 * builds the pager and tabs from str_tags. initData asks the presenter for banner items, and
 * getDataSuccess sizes and fills the banner from the items it receives. Listeners on the tab
 * layout and the pager keep them in step in both directions. mBannerList holds the items behind
 * the banner so that a click can be mapped back to its jump target.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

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
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage.CollageHomePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetWorkImageHolderView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团
 */
public class CollageHomeActivity extends BaseActivity<CollageHomePresenter> implements OnTabSelectListener, ICollageHomeView {
    @BindView(R.id.coordinator_content)
    CoordinatorLayout coordinator_content;
    @BindView(R.id.banner_collage)
    ConvenientBanner banner_collage;
    @BindView(R.id.tablayout_collage)
    CommonTabLayout tablayout_collage;
    @BindView(R.id.vp_containt_collage)
    ViewPager vp_containt_collage;

    @BindView(R.id.video_collage)
    VideoView video_collage;

    /**
     * Replaced in initView; the order of its entries sets the page order, so each index must match
     * the title at the same index in str_tags.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private BargainHomePageAdapter homePageAdapter;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Tab titles; the same array feeds both the pager adapter and the tab entities, so its length
     * must equal the number of fragments.
     */
    private String[] str_tags = new String[]{"正在拼团", "我的拼团"
    };

    /**
     * Items currently shown in the banner; replaced only when getDataSuccess gets a non-empty
     * list, and read by position in the click listener.
     */
    private List<RecommendItemBean> mBannerList = new ArrayList<>();

    /**
     * Screen size in pixels, set in initView; realWidth scales the banner height in
     * getDataSuccess.
     */
    int realWidth,realHeight;

    @Override
    protected CollageHomePresenter createPresenter() {
        return new CollageHomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_home;
    }

    @Override
    protected void initView() {
        setTitle("乐拼团");
        //获取屏幕宽高
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //获取屏幕信息
        realWidth = dm.widthPixels;
        realHeight = dm.heightPixels;
        vp_containt_collage.setOffscreenPageLimit(0);

        fragment_list = new ArrayList<>();
        fragment_list.add(new CollageBeingFragment());
        // State 0 selects the variant whose empty view shows the jump button and whose load-more
        // opens CollageMyActivity once a short page has been received.
        fragment_list.add(CollageMyFragment.newIntance(0));

        homePageAdapter = new BargainHomePageAdapter(getSupportFragmentManager(), fragment_list, str_tags);
        vp_containt_collage.setAdapter(homePageAdapter);

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < str_tags.length; i++) {
            mTabEntities.add(new TabEntity(str_tags[i], 0, 0));
        }
        tablayout_collage.setTabData(mTabEntities);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getData();
    }

    @Override
    protected void initLisenners() {
        tablayout_collage.setOnTabSelectListener(this);
        vp_containt_collage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab indicator; onTabSelect does the reverse.
                tablayout_collage.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //轮播图点击事件
        banner_collage.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions past the end of mBannerList.
                if (position >= mBannerList.size()) {
                    return;
                }
                // Builds the key map passed to JumpUtil.jumpToTargetPage from the item's own skip
                // and business fields, plus a fixed source of 1 and floorindex of 0, a 1-based
                // sort (the third banner page gives sort 3), and floorid and floorname with null
                // replaced by an empty string.
                Map<String, Object> itemMap = new HashMap<String, Object>();
                itemMap.put("skipType", mBannerList.get(position).getSkipType());
                itemMap.put("skipTarget", mBannerList.get(position).getSkipTarget());
                itemMap.put("skipTargetName", mBannerList.get(position).getSkipTargetName());
                itemMap.put("businessType", mBannerList.get(position).getBusinessType());
                itemMap.put("source", 1);
                itemMap.put("floorindex", 0);
                itemMap.put("sort", position + 1);
                itemMap.put("floorid", mBannerList.get(position).getId() == null ? "" : mBannerList.get(position).getId());
                itemMap.put("floorname", mBannerList.get(position).getName() == null ? "" : mBannerList.get(position).getName());
                JumpUtil.jumpToTargetPage(CollageHomeActivity.this, itemMap);
            }
        });

    }

    @Override
    public void onTabSelect(int position) {
        vp_containt_collage.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * Asks the presenter for the banner items.
     */
    public void getData() {
        //获取顶部Banner
        mPresenter.getData();
    }

    @Override
    public void getDataSuccess(ArrayList<RecommendItemBean> mBannerLists) {
        // The banner height comes from the first item's image size, scaled to the screen width so
        // the aspect ratio is kept: a 750x300 item on a 1080-pixel-wide screen gives 300 * 1080 /
        // 750 = 432 pixels. Multiplying before dividing keeps integer precision. A null first
        // item, or a width or height of zero, falls back to the px400 dimension.
        int bannerHeight = 0;
        //设置轮播图的box大小
        if (mBannerLists!= null && mBannerLists.size() > 0) {
            if (mBannerLists.get(0) != null) {
                int tmpWidth = mBannerLists.get(0).getWidth();
                int tmpHeight = mBannerLists.get(0).getHeight();
                if (tmpWidth == 0 || tmpHeight == 0) {
                    bannerHeight = (int) getResources().getDimension(R.dimen.px400);
                } else {
                    bannerHeight = tmpHeight * realWidth / tmpWidth;
                }

            } else {
                bannerHeight = (int) getResources().getDimension(R.dimen.px400);
            }
            ViewGroup.LayoutParams mBanner = banner_collage.getLayoutParams();
            mBanner.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mBanner.height = bannerHeight;
            banner_collage.setLayoutParams(mBanner);

            if (mBannerLists != null && mBannerLists.size() > 0) {
                mBannerList = mBannerLists;
                // imgList is cleared before it is refilled, so only the new items' image URLs are
                // shown; it must stay in the same order as mBannerList for clicks to match the
                // right item.
                imgList.clear();
                for (RecommendItemBean itemBeanTwo : mBannerList) {
                    imgList.add(itemBeanTwo.getImageUrl());
                }
                // A single item is shown without looping, turning or an indicator; two or more
                // items turn every 4000 ms, loop and get a centred indicator.
                if (mBannerLists.size() == 1) {
                    banner_collage.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
                        @Override
                        public NetWorkImageHolderView createHolder() {
                            return new NetWorkImageHolderView(ImageView.ScaleType.FIT_XY);
                        }
                    }, imgList).setCanLoop(false);
                } else {
                    banner_collage.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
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
            // A null or empty list collapses the banner to zero height, and mBannerList keeps its
            // previous contents.
            ViewGroup.LayoutParams mBanner = banner_collage.getLayoutParams();
            mBanner.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mBanner.height = 0;
            banner_collage.setLayoutParams(mBanner);
        }

    }

    /**
     * Image URLs handed to the banner, index-matched with mBannerList.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    public void getDataError(String error) {

    }
}
