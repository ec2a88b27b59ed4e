package com.quavorix.lovegomall.lovegomall.mybusiness.view.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home.FloorAreaAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home.IconAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home.SpecialAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.home.SpecialPictureAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeFloorBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomePageBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.RecommendItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.home.HomePagePresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.MessageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.SearchActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.HMCustomTimer;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGObserveScrollView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGSpecialPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetWorkImageHolderView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager.AdvertiseManager;
import com.quavorix.lovegomall.lovegomall.mycore.helper.FloorTempleteHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomePageFragment extends BaseFragment<HomePagePresenter> implements IHomePageView {

    @BindView(R.id.imgv_home_back_top)
    ImageView imgv_home_back_top;
    @BindView(R.id.recy_home_list)
    LGScrollRecyclerView recy_home_list;
    @BindView(R.id.scrollview_home_page)
    LGObserveScrollView scrollview_home_page;
    @BindView(R.id.sr_filter_refresh)
    SmartRefreshLayout sr_filter_refresh;
    @BindView(R.id.publicTopView)
    LGSpecialPublicTopView publicTopView;
    @BindView(R.id.rv_floor_background)
    RelativeLayout rv_floor_background;
    VirtualLayoutManager layoutManager;
    RecyclerView.RecycledViewPool viewPool;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    private boolean isShowAdvertise = false;
    private HomePageBean homePageBean;
    LGMessageBroadReceiver lgMessageBroadReceiver;
    private int mBannerHeight =0;

    @Override
    public HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_home_page;
    }

    private int paddingLeftMargin;
    private int paddingRightMargin;
    private int paddingTopMargin;
    private boolean isShowStatusBar = true;

    @Override
    protected void initView(View v) {
        int statusBarHeight = 0;
        int resID = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if(resID > 0){
            statusBarHeight =(int) getResources().getDimension(resID);
        }
        if(statusBarHeight > 0){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)publicTopView.getLayoutParams();
            layoutParams.setMargins(0,statusBarHeight,0,0);
            publicTopView.setLayoutParams(layoutParams);
        }
        StatusBarUtil.setColor(getActivity(),getActivity().getResources().getColor(R.color.color_20_00_00_00),0);
        publicTopView.setTopBackground(null);
        layoutManager = new VirtualLayoutManager(getContext());
        viewPool = new RecyclerView.RecycledViewPool();
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        viewPool.setMaxRecycledViews(0, 40);
        recy_home_list.setLayoutManager(layoutManager);
        recy_home_list.setRecycledViewPool(viewPool);
        recy_home_list.setAdapter(delegateAdapter);
        paddingTopMargin = 0;
        paddingLeftMargin = (int)getResources().getDimension(R.dimen.px15);
        paddingRightMargin = (int)getResources().getDimension(R.dimen.px15);
        WindowManager wm1 = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(metrics);     //得到屏幕的宽度像素。
        realWidth = metrics.widthPixels;
        realHeight =  metrics.heightPixels;
        initRegister();
    }

    /**
     * 页面消息数更新的监听广播注册
     */
    private void initRegister() {
        lgMessageBroadReceiver = new LGMessageBroadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lg.message.change");
        getContext().registerReceiver(lgMessageBroadReceiver, intentFilter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(isShowStatusBar){
                StatusBarUtil.setColor(getActivity(),getActivity().getResources().getColor(R.color.color_20_00_00_00),0);
            }else{
                StatusBarUtil.setColor(getActivity(),getActivity().getResources().getColor(R.color.color_FF_FF_00_3F),0);
            }

            String messageUnReadNum = SharedPreferenceHandler.getInstance().getString("msgUnReadNum","0");
            int unReadNum = 0;
            try {
                if(!TextUtils.isEmpty(messageUnReadNum)){
                    unReadNum = Integer.parseInt(messageUnReadNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            publicTopView.setPublicMsgNum(unReadNum);

        }
    }

    @Override
    protected void initData() {
        mPresenter.requestHomeData();
    }

    @Override
    protected void initListener() {
        imgv_home_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                scrollview_home_page.smoothScrollTo(0,0);
                imgv_home_back_top.setVisibility(View.GONE);
                StatusBarUtil.setColor(getActivity(),getActivity().getResources().getColor(R.color.color_20_00_00_00),0);
                publicTopView.setColorTopBackground(getContext().getResources().getColor(R.color.color_ff_ff_ff),0);
                publicTopView.setScrollTopButtonBg(R.mipmap.invitate_friend_origin,R.mipmap.home_message,R.drawable.classify_special_search,R.mipmap.home_special_search,R.color.color_c2_c2_c2);
            }
        });

        scrollview_home_page.setOnScrollListener(new LGObserveScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                int standardDimens = realHeight-(int)getActivity().getResources().getDimension(R.dimen.px300);
                if(realHeight <=0 ){
                    standardDimens =(int)getResources().getDimension(R.dimen.px1334);
                }
                if(scrollY >= standardDimens){
                    if(imgv_home_back_top.getVisibility() == View.GONE){
                        imgv_home_back_top.setVisibility(View.VISIBLE);
                    }
                }else{
                    if(imgv_home_back_top.getVisibility() == View.VISIBLE){
                        imgv_home_back_top.setVisibility(View.GONE);
                    }
                }
                if(mBannerHeight == 0){
                    mBannerHeight = (int)getResources().getDimension(R.dimen.px380);
                }

                if(scrollY > mBannerHeight) {
                    isShowStatusBar = false;
                    StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(R.color.color_FF_FF_00_3F), 0);
                    publicTopView.setColorTopBackground(getContext().getResources().getColor(R.color.color_ff_ff_ff), 255);
                    publicTopView.setScrollTopButtonBg(R.mipmap.invitate_friend, R.mipmap.home_message_scroll, R.drawable.classify_special_search_press, R.mipmap.home_search_focus, R.color.color_ff_ff_ff);
                }else{
                    //处理折叠效果
                    float trueAlphaScale = scrollY*1.0f/(mBannerHeight*1.0f);
                    if(trueAlphaScale > 1.0){
                        trueAlphaScale = 1.0f;
                    }

                    if(trueAlphaScale < 0.5){
                        isShowStatusBar = true;
                        publicTopView.setScrollTopButtonBg(R.mipmap.invitate_friend_origin,R.mipmap.home_message,R.drawable.classify_special_search,R.mipmap.home_special_search,R.color.color_c2_c2_c2);
                        StatusBarUtil.setColor(getActivity(),getActivity().getResources().getColor(R.color.color_20_00_00_00),0);
                    }else{
                        isShowStatusBar = false;
                        StatusBarUtil.setColor(getActivity(),getActivity().getResources().getColor(R.color.color_FF_FF_00_3F),255-(int)(trueAlphaScale*255f));
                    }

                    publicTopView.setColorTopBackground(getContext().getResources().getColor(R.color.color_ff_ff_ff),(int)(trueAlphaScale*255f));
                }
            }
        });

        publicTopView.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
            @Override
            public void onSearchViewFocus() {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                if (homePageBean != null && !TextUtils.isEmpty(homePageBean.getSearch())) {
                    intent.putExtra("searchKeyHintWord", homePageBean.getSearch());
                } else {
                    intent.putExtra("searchKeyHintWord", getResources().getString(R.string.search_default_tip));
                }
                startActivity(intent);
            }

            @Override
            public void onLeftButtonClick() {
                // 跳转到邀请好友页面
                if(BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(),9013)){
                    String phone = SharedPreferenceHandler.getInstance().getString("phone");
                    String h5Url = BaseApplication.getInstance().getMobileHttpExchangeConfig()+"action/invite"+"?mobRefer="+phone;

                    Intent intent = new Intent(getActivity(), LGWebPageActivity.class);
                    intent.putExtra("WebUrl", h5Url);
                    intent.putExtra("WebTitle", getResources().getString(R.string.mine_business_invite_friend));
                    intent.putExtra("WebShare", true);
                    startActivity(intent);

                    String buttonStr = getResources().getString(R.string.mine_business_invite_friend);
                    JSONObject homeBannerObj = GIOAppDataUtil.getHomeButtonJson(buttonStr);
                    StateDataHandel.getInstance().track("home_button",homeBannerObj);
                }
            }

            @Override
            public void onRightButtonClick() {
                if(BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(),9001)){
                    startActivity(new Intent(getActivity(), MessageActivity.class));

                    String buttonStr = "消息";
                    JSONObject homeBannerObj = GIOAppDataUtil.getHomeButtonJson(buttonStr);
                    StateDataHandel.getInstance().track("home_button",homeBannerObj);
                }
            }
        });

        sr_filter_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.requestHomeData();
            }
        });

        sr_filter_refresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                if(publicTopView.getVisibility() != View.GONE){
                    StatusBarUtil.setTranslucentForImageView(getActivity(),0,null);
                    publicTopView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
                if(publicTopView.getVisibility() != View.VISIBLE){
                    publicTopView.setVisibility(View.VISIBLE);
                    StatusBarUtil.setColor(getActivity(),getActivity().getResources().getColor(R.color.color_20_00_00_00),0);
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                if(publicTopView.getVisibility() != View.VISIBLE){
                    publicTopView.setVisibility(View.VISIBLE);
                    StatusBarUtil.setColor(getActivity(),getActivity().getResources().getColor(R.color.color_20_00_00_00),0);
                }
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int bottomHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int bottomHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
    }

    @Override
    public void requestHomeDataSuccess(HomePageBean homePageBean) {
        if (homePageBean == null || homePageBean.getListHomepageFloor() == null || homePageBean.getListHomepageFloor().size() == 0) {
            HomePageBean localHomePageBean = mPresenter.getLocalHomePageData();
            if (localHomePageBean != null) {
                this.homePageBean = localHomePageBean;
            }
        } else {
            this.homePageBean = homePageBean;
        }

        if (this.homePageBean != null) {
            if (publicTopView != null) {
                publicTopView.setSearchHint(this.homePageBean.getSearch());
            }
            SearchBean searchBean = new SearchBean();
            searchBean.setSearchKeyword(this.homePageBean.getSearch());
            EventBus.getDefault().post(searchBean);
            if (this.homePageBean != null && this.homePageBean.getListHomepageFloor() != null && this.homePageBean.getListHomepageFloor().size() > 0) {
                adapters.clear();
                delegateAdapter.notifyDataSetChanged();
                int i =0;
                for (HomeFloorBean floorBean:this.homePageBean.getListHomepageFloor()){
                    addFloorOnHome(floorBean,i);
                    i++;
                }
            }
            delegateAdapter.setAdapters(adapters);

            if(loadCheckTimer == null){
                loadCheckTimer = new HMCustomTimer();
            }
            loadCheckTimer.regisDelegate(new HMCustomTimer.HMCustomTimerDelegate() {
                @Override
                public void tickCounting() {
                    HomePageBean pageBean = HomePageFragment.this.homePageBean;
                    if(pageBean.getListHomepageFloor() != null && pageBean.getListHomepageFloor().size() != 0){
                        boolean isLoadFinish = true;
                        for(HomeFloorBean floorBean:pageBean.getListHomepageFloor()){
                            if(!floorBean.isLoadFinish()){
                                isLoadFinish = false;
                                break;
                            }
                        }
                        if(isLoadFinish){
                            loadCheckTimer.unRegisDelegate();
                            loadCheckTimer.stopTimerTask();

                            float height = 0f;
                            for(HomeFloorBean floorBean:pageBean.getListHomepageFloor()){
                                height += floorBean.getFloorRealHeight();
                            }
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rv_floor_background.getLayoutParams();
                            layoutParams.height = (int)height;
                            rv_floor_background.setLayoutParams(layoutParams);

                            float topMargin = 0;
                            for(HomeFloorBean floorBean:pageBean.getListHomepageFloor()){
                                if(floorBean.getType() == 5 || floorBean.getType() == 4 || floorBean.getType() == 3){
                                    if(TextUtils.isEmpty(floorBean.getBgImageUrl())){
                                        continue;
                                    }
                                    ImageView imgv = new ImageView(getActivity());
                                    imgv.setLayoutParams(new RelativeLayout.LayoutParams(realWidth,(int)floorBean.getFloorRealHeight()));
                                    imgv.setScaleType(ImageView.ScaleType.FIT_XY);
                                    RelativeLayout.LayoutParams imgvparams = (RelativeLayout.LayoutParams)imgv.getLayoutParams();
                                    imgvparams.setMargins(0,(int)topMargin,0,0);
                                    imgv.setLayoutParams(imgvparams);
                                    ImageManager.loadHomePageImg(floorBean.getBgImageUrl(), imgv);
                                    rv_floor_background.addView(imgv);
                                }
                                topMargin += floorBean.getFloorRealHeight();
                            }
                            layoutParams = (RelativeLayout.LayoutParams)rv_floor_background.getLayoutParams();
                            layoutParams.height = (int)topMargin;
                            rv_floor_background.setLayoutParams(layoutParams);
                        }
                    }else{
                        loadCheckTimer.stopTimerTask();
                    }
                }
            });
            loadCheckTimer.startTimerTask(500,1000);   //每秒监听一次，直到完成一次回调停止
        }
        if (sr_filter_refresh != null) {
            sr_filter_refresh.finishRefresh(0);
        }
        if (!isShowAdvertise) {
            mPresenter.requestAdvertise();
        }
        String dataStr = new Gson().toJson(this.homePageBean);
        SharedPreferenceHandler.getInstance().setString("data_home_page",dataStr);
    }

    private HMCustomTimer loadCheckTimer;
    int realWidth;  //真实屏幕宽
    int realHeight; //真实屏幕高

    @Override
    public void requestHomeDataFailed(String msg) {
        if (sr_filter_refresh != null) {
            sr_filter_refresh.finishRefresh(0);
        }
        HomePageBean localHomePageBean = mPresenter.getLocalHomePageData();
        if (localHomePageBean != null) {
            requestHomeDataSuccess(localHomePageBean);
        }
    }

    /**
     * 构建首页布局楼层
     *
     * @param floorBean
     */
    private void addFloorOnHome(HomeFloorBean floorBean, int floorIndex) {
        if (floorBean != null) {
            switch (floorBean.getType()) {
                case 1:
                    addBannerArea(floorBean, floorIndex);
                    break;
                case 2:
                    addIconArea(floorBean, floorIndex);
                    break;
                case 3:
                    addSpecialArea(floorBean, floorIndex);
                    break;
                case 4:
                    addMarketingArea(floorBean, floorIndex);
                    break;
                case 5:
                    addThemeArea(floorBean, floorIndex);
                    break;
                default:
                    break;
            }
        }
    }

    private void addBannerArea(final HomeFloorBean homeFloorBean, final int floorIndex) {
        LinearLayoutHelper bannerLayout = new LinearLayoutHelper();
        FloorAreaAdapter bannerAdapter = new FloorAreaAdapter(getContext(), bannerLayout, 1, homeFloorBean.getList(), floorIndex, 1) {
            @Override
            public void onViewRecycled(FloorAreaHolder holder) {
                if (holder.itemView instanceof ViewPager) {
                    ((ViewPager) holder.itemView).setAdapter(null);
                }
            }

            @Override
            public int getItemViewType(int position) {
                return 1;
            }

            @Override
            public FloorAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    return new FloorAreaHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_banner_pager, parent, false));
                } else {
                    return super.onCreateViewHolder(parent, viewType);
                }
            }

            @Override
            protected void onBindViewHolderWithOffset(FloorAreaHolder holder, int position, int offsetTotal) {

            }

            @Override
            public void onBindViewHolder(FloorAreaHolder holder, int position) {
                if (holder.getItemViewType() == 1) {
                    ConvenientBanner pagerView = (ConvenientBanner) holder.itemView;
                    int width = homeFloorBean.getWidth();
                    int height = homeFloorBean.getHeight();
                    int bannerHeight = 0;
                    if(width == 0 || height == 0){
                        bannerHeight = (int)getResources().getDimension(R.dimen.px380);
                    }else{
                        bannerHeight = height * realWidth/width;
                    }
                    mBannerHeight = bannerHeight;

                    VirtualLayoutManager.LayoutParams imgvparams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,bannerHeight);
                    pagerView.setLayoutParams(imgvparams);
                    showProBanner(pagerView, homeFloorBean, floorIndex);
                    homeFloorBean.setFloorRealHeight(bannerHeight);
                    homeFloorBean.setLoadFinish(true);
                }

            }
        };
        adapters.add(bannerAdapter);
    }

    private void showProBanner(final ConvenientBanner viewPager, final HomeFloorBean bean, final int floorIndex) {
        final List<String> proBannerList = new ArrayList<>();
        if (bean != null && bean.getList() != null) {
            for (RecommendItemBean itemBean : bean.getList()) {
                proBannerList.add(itemBean.getImageUrl());
            }
        }
        if (proBannerList.size() == 1) {
            viewPager.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
                @Override
                public NetWorkImageHolderView createHolder() {
                    return new NetWorkImageHolderView(ImageView.ScaleType.FIT_XY);
                }
            }, proBannerList).setCanLoop(false);
        }else {
            viewPager.setPages(new CBViewHolderCreator<NetWorkImageHolderView>() {
                @Override
                public NetWorkImageHolderView createHolder() {
                    return new NetWorkImageHolderView(ImageView.ScaleType.FIT_XY);
                }
            }, proBannerList).startTurning(3000)
                    .setPageIndicator(new int[]{R.drawable.circle_radius_bg_unselect, R.drawable.circle_radius_bg_select})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setCanLoop(true);
        }
        initBannerListener(viewPager, bean.getList(), floorIndex);
        if (proBannerList.size() <= 1) {
            viewPager.setCanLoop(false);
        }
    }

    private void initBannerListener(ConvenientBanner viewPager, final List<RecommendItemBean> proBannerList, final int floorIndex) {
        viewPager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Map<String, Object> params = new HashMap<>();
                params.put("skipType",proBannerList.get(i).getSkipType());
                params.put("skipTarget",proBannerList.get(i).getSkipTarget());
                params.put("skipTargetName",proBannerList.get(i).getSkipTargetName());
                params.put("businessType",proBannerList.get(i).getBusinessType());
                params.put("source",1);
                params.put("floorindex",floorIndex+1);
                params.put("sort",i+1);
                params.put("floorid",proBannerList.get(i).getId()==null?"":proBannerList.get(i).getId());
                params.put("floorname",proBannerList.get(i).getName()==null?"":proBannerList.get(i).getName());
                JumpUtil.jumpToTargetPage(getContext(), params);

                String sort = (i+1)+"";
                JSONObject homeBannerObj = GIOAppDataUtil.getBannerJson(proBannerList.get(i).getId()==null?"":proBannerList.get(i).getId(),sort,proBannerList.get(i).getName(),proBannerList.get(i).getSkipType()+"",proBannerList.get(i).getSkipTarget());
                GrowingIO.getInstance().track("home_banner",homeBannerObj);
            }
        });
    }

    private void addIconArea(final HomeFloorBean homeFloorBean, final int floorIndex) {
        LinearLayoutHelper iconLayout = new LinearLayoutHelper();
        iconLayout.setMargin(0, 0, 0, 0);
        FloorAreaAdapter iconAdapter = new FloorAreaAdapter(getContext(), iconLayout, 1, homeFloorBean.getList(), floorIndex, 2) {
            @Override
            public int getItemViewType(int position) {
                return 2;
            }

            @Override
            public FloorAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 2) {
                    return new FloorAreaHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_horizonal_bg_icon, parent, false));
                } else {
                    return super.onCreateViewHolder(parent, viewType);
                }
            }

            @Override
            protected void onBindViewHolderWithOffset(FloorAreaHolder holder, int position, int offsetTotal) {

            }

            @Override
            public void onBindViewHolder(FloorAreaHolder holder, int position) {
                if (holder.getItemViewType() == 2) {
                    holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.px160)));
                    ImageManager.loadHomePageImg(homeFloorBean.getBgImageUrl(), holder.imgv_icon_bg);
                    holder.recy_horizonal_icon.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
                    holder.recy_horizonal_icon.setAdapter(new IconAdapter(getContext(), homeFloorBean.getList(), floorIndex));

                    homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px160));
                    homeFloorBean.setLoadFinish(true);
                }
            }
        };
        adapters.add(iconAdapter);
    }

    private void addSpecialArea(final HomeFloorBean homeFloorBean, final int floorIndex) {
        switch (homeFloorBean.getTemplateType()) {
            case 1:
                //大专题区域
                SingleLayoutHelper specialBgLayout = new SingleLayoutHelper();
                specialBgLayout.setMargin(0, paddingTopMargin, 0, 0);
                FloorAreaAdapter specialBgAdapter = new FloorAreaAdapter(getContext(), specialBgLayout, 1, homeFloorBean.getList(), floorIndex, 3) {
                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px300));
                        holder.itemView.setLayoutParams(bgImageParams);
                    }
                };
                adapters.add(specialBgAdapter);

                LinearLayoutHelper specialIconLayout = new LinearLayoutHelper();
                specialIconLayout.setMargin(paddingLeftMargin, 0, paddingRightMargin, 0);
                FloorAreaAdapter specialIconAdapter = new FloorAreaAdapter(getContext(), specialIconLayout, 1, homeFloorBean.getList(), floorIndex, 3) {
                    @Override
                    public int getItemViewType(int position) {
                        return 3;
                    }

                    @Override
                    public FloorAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        if (viewType == 3) {
                            return new FloorAreaHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_horizonal_icon, parent, false));
                        } else {
                            return super.onCreateViewHolder(parent, viewType);
                        }
                    }

                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, int position) {
                        if (holder.getItemViewType() == 3) {
                            if (homeFloorBean.getList() == null || homeFloorBean.getList().size() == 0 || homeFloorBean.getList().get(0) == null) {
                                return;
                            }
                            RecyclerView recyclerView = (RecyclerView) holder.itemView;
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
                            if (homeFloorBean.getSpecialType() == 2 && homeFloorBean.getList().size() > 1) {
                                List<RecommendItemBean> list = homeFloorBean.getList().subList(1, homeFloorBean.getList().size());
                                SpecialPictureAdapter specialAdapter = new SpecialPictureAdapter(getContext(), list, floorIndex);
                                recyclerView.setAdapter(specialAdapter);
                            } else {
                                SpecialAdapter specialAdapter = new SpecialAdapter(getContext(), homeFloorBean.getList().get(0), homeFloorBean.getList().get(0).getListSku(), floorIndex);
                                recyclerView.setAdapter(specialAdapter);
                            }

                            homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px600));
                            homeFloorBean.setLoadFinish(true);
                        }
                    }

                    @Override
                    protected void onBindViewHolderWithOffset(FloorAreaHolder holder, int position, int offsetTotal) {

                    }
                };
                adapters.add(specialIconAdapter);
                break;
            case 2:
                LinearLayoutHelper specialTitleLayout = new LinearLayoutHelper();
                specialTitleLayout.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                if (homeFloorBean.getList() == null || homeFloorBean.getList().size() == 0) {
                    return;
                }
                FloorAreaAdapter specialTitleAdapter = new FloorAreaAdapter(getContext(), specialTitleLayout, 1, homeFloorBean.getList().subList(0, 1), floorIndex, 3) {
                    @Override
                    public int getItemViewType(int position) {
                        return 4;
                    }

                    @Override
                    public FloorAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        if (viewType == 4) {
                            return new FloorAreaHolder(LayoutInflater.from(getContext()).inflate(R.layout.view_horizonal_icon_2, parent, false));
                        } else {
                            return super.onCreateViewHolder(parent, viewType);
                        }
                    }

                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, final int position) {
                        if (holder.getItemViewType() == 4) {
                            if (homeFloorBean.getList() == null || homeFloorBean.getList().size() == 0 || homeFloorBean.getList().get(0) == null) {
                                return;
                            }
                            ImageManager.loadHomePageImg(homeFloorBean.getList().get(0).getImageUrl(), holder.imgv_floor_item);
                            RecyclerView recyclerView = holder.recy_horizonal_icon;
                            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
                            if (homeFloorBean.getSpecialType() == 2 && homeFloorBean.getList().size() > 1) {
                                List<RecommendItemBean> list = homeFloorBean.getList().subList(1, homeFloorBean.getList().size());
                                SpecialPictureAdapter specialAdapter = new SpecialPictureAdapter(getContext(), list, floorIndex);
                                recyclerView.setAdapter(specialAdapter);
                            } else {
                                SpecialAdapter specialAdapter = new SpecialAdapter(getContext(), homeFloorBean.getList().get(0), changeSpecialData(homeFloorBean.getList().get(0)), floorIndex);
                                recyclerView.setAdapter(specialAdapter);
                            }

                            homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px300));
                            homeFloorBean.setLoadFinish(true);
                            holder.imgv_floor_item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    if (homeFloorBean.getList() == null || homeFloorBean.getList().size() == 0 || homeFloorBean.getList().get(0) == null) {
                                        return;
                                    }
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("skipType",homeFloorBean.getList().get(0).getSkipType());
                                    params.put("skipTarget",homeFloorBean.getList().get(0).getSkipTarget());
                                    params.put("skipTargetName",homeFloorBean.getList().get(0).getSkipTargetName());
                                    params.put("businessType",homeFloorBean.getList().get(0).getBusinessType());
                                    params.put("source",3);
                                    params.put("floorindex",floorIndex+1);
                                    params.put("sort",position+1);
                                    params.put("floorid",homeFloorBean.getList().get(0).getId()==null?"":homeFloorBean.getList().get(0).getId());
                                    params.put("floorname",homeFloorBean.getList().get(0).getName()==null?"":homeFloorBean.getList().get(0).getName());
                                    JumpUtil.jumpToTargetPage(getContext(), params);
                                }
                            });
                        }
                    }

                    @Override
                    protected void onBindViewHolderWithOffset(FloorAreaHolder holder, int position, int offsetTotal) {

                    }
                };
                adapters.add(specialTitleAdapter);
                break;
            default:
                break;
        }
    }

    private List<HomeProductBean> changeSpecialData(RecommendItemBean specialRecommendItemBean) {
        List<HomeProductBean> list = new ArrayList<>();
        if (specialRecommendItemBean != null) {
            if (specialRecommendItemBean.getListSku() == null) {
                list.addAll(new ArrayList<HomeProductBean>());
            } else {
                list.addAll(specialRecommendItemBean.getListSku());
            }
        }
        return list;
    }

    private void addMarketingArea(final HomeFloorBean homeFloorBean, final int floorIndex) {
        switch (homeFloorBean.getTemplateType()) {
            case 1:
                GridLayoutHelper marketingIconHelper = new GridLayoutHelper(2);
                marketingIconHelper.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                FloorAreaAdapter iconAdapter = new FloorAreaAdapter(getContext(), marketingIconHelper, homeFloorBean.getList(), floorIndex, 4) {
                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px240));
                        holder.itemView.setLayoutParams(bgImageParams);
                        homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px240)*2);
                        homeFloorBean.setLoadFinish(true);
                    }
                };
                adapters.add(iconAdapter);
                break;
            case 2:
                OnePlusNLayoutHelper marketingIconHelper2 = new OnePlusNLayoutHelper();
                marketingIconHelper2.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                FloorAreaAdapter iconAdapter2;
                if (homeFloorBean.getList().size() > 3) {
                    iconAdapter2 = new FloorAreaAdapter(getContext(), marketingIconHelper2, homeFloorBean.getList().subList(0, 3), floorIndex, 4) {
                        @Override
                        public void onBindViewHolder(FloorAreaHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px480));
                            holder.itemView.setLayoutParams(bgImageParams);
                            homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px480));
                            homeFloorBean.setLoadFinish(true);
                        }
                    };
                } else {
                    iconAdapter2 = new FloorAreaAdapter(getContext(), marketingIconHelper2, homeFloorBean.getList(), floorIndex, 4) {
                        @Override
                        public void onBindViewHolder(FloorAreaHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px480));
                            holder.itemView.setLayoutParams(bgImageParams);
                            homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px480));
                            homeFloorBean.setLoadFinish(true);
                        }
                    };
                }
                adapters.add(iconAdapter2);
                break;
            case 3:
                FloorTempleteHelper marketingIconHelper3 = new FloorTempleteHelper();
                List<RecommendItemBean> marketingList = new ArrayList<>();
                if (homeFloorBean.getList() != null && homeFloorBean.getList().size() >= 4) {
                    marketingList.add(homeFloorBean.getList().get(0));
                    marketingList.add(homeFloorBean.getList().get(1));
                    marketingList.add(homeFloorBean.getList().get(3));
                    marketingList.add(homeFloorBean.getList().get(2));
                    marketingIconHelper3.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                    FloorAreaAdapter iconAdapter3 = new FloorAreaAdapter(getContext(), marketingIconHelper3, marketingList, floorIndex, 4) {
                        @Override
                        public void onBindViewHolder(FloorAreaHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px480));
                            holder.itemView.setLayoutParams(bgImageParams);
                            homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px480));
                            homeFloorBean.setLoadFinish(true);
                        }
                    };
                    adapters.add(iconAdapter3);
                }
                break;
            default:
                break;
        }
    }

    private void addThemeArea(final HomeFloorBean homeFloorBean, final int floorIndex) {
        switch (homeFloorBean.getTemplateType()) {
            case 1:
                GridLayoutHelper themeIconHelper = new GridLayoutHelper(2);
                themeIconHelper.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                FloorAreaAdapter iconAdapter = new FloorAreaAdapter(getContext(), themeIconHelper, homeFloorBean.getList(), floorIndex, 5) {
                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px240));
                        holder.itemView.setLayoutParams(bgImageParams);
                        homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px240)*2);
                        homeFloorBean.setLoadFinish(true);
                    }
                };
                adapters.add(iconAdapter);
                break;
            case 2:
                GridLayoutHelper themeIconHelper2 = new GridLayoutHelper(2);
                themeIconHelper2.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                if (homeFloorBean.getList() == null || homeFloorBean.getList().size() < 2) {
                    break;
                }
                FloorAreaAdapter iconAdapter21 = new FloorAreaAdapter(getContext(), themeIconHelper2, homeFloorBean.getList().subList(0, 2), floorIndex, 5) {
                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px240));
                        holder.itemView.setLayoutParams(bgImageParams);
                    }
                };
                adapters.add(iconAdapter21);
                List<RecommendItemBean> themeList22;
                if (homeFloorBean.getList().size() >= 6) {
                    themeList22 = homeFloorBean.getList().subList(2, 6);
                } else {
                    themeList22 = homeFloorBean.getList().subList(2, homeFloorBean.getList().size());
                }
                GridLayoutHelper themeIconHelper22 = new GridLayoutHelper(4);
                themeIconHelper22.setMargin(paddingLeftMargin, 0, paddingRightMargin, 0);
                FloorAreaAdapter iconAdapter22 = new FloorAreaAdapter(getContext(), themeIconHelper22, themeList22, floorIndex, 5) {
                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px240));
                        holder.itemView.setLayoutParams(bgImageParams);
                        homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px240)*2);
                        homeFloorBean.setLoadFinish(true);
                    }
                };
                adapters.add(iconAdapter22);
                break;
            case 3:
                OnePlusNLayoutHelper themeIconHelper3 = new OnePlusNLayoutHelper();
                themeIconHelper3.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                List<RecommendItemBean> themeList3 = new ArrayList<>();
                List<RecommendItemBean> themeList32 = new ArrayList<>();
                if (homeFloorBean.getList() != null && homeFloorBean.getList().size() >= 6) {
                    themeList3.add(homeFloorBean.getList().get(0));
                    themeList3.add(homeFloorBean.getList().get(2));
                    themeList3.add(homeFloorBean.getList().get(3));
                    themeList32.add(homeFloorBean.getList().get(1));
                    themeList32.add(homeFloorBean.getList().get(4));
                    themeList32.add(homeFloorBean.getList().get(5));
                    FloorAreaAdapter iconAdapter32 = new FloorAreaAdapter(getContext(), themeIconHelper3, themeList3, floorIndex, 5) {
                        @Override
                        public void onBindViewHolder(FloorAreaHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px240));
                            holder.itemView.setLayoutParams(bgImageParams);
                        }
                    };
                    adapters.add(iconAdapter32);

                    OnePlusNLayoutHelper themeIconHelper33 = new OnePlusNLayoutHelper();
                    themeIconHelper33.setMargin(paddingLeftMargin, 0, paddingRightMargin, 0);
                    FloorAreaAdapter iconAdapter33 = new FloorAreaAdapter(getContext(), themeIconHelper33, themeList32, floorIndex, 5) {
                        @Override
                        public void onBindViewHolder(FloorAreaHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px240));
                            holder.itemView.setLayoutParams(bgImageParams);
                            homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px480));
                            homeFloorBean.setLoadFinish(true);
                        }
                    };
                    adapters.add(iconAdapter33);
                }
                break;
            case 4:
                GridLayoutHelper themeIconHelper4 = new GridLayoutHelper(2);
                themeIconHelper4.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                FloorAreaAdapter iconAdapter4 = new FloorAreaAdapter(getContext(), themeIconHelper4, homeFloorBean.getList(), floorIndex, 5) {
                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px160));
                        holder.itemView.setLayoutParams(bgImageParams);
                        homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px160)*3);
                        homeFloorBean.setLoadFinish(true);
                    }
                };
                adapters.add(iconAdapter4);
                break;
            case 5:
                OnePlusNLayoutHelper themeIconHelper5 = new OnePlusNLayoutHelper();
                themeIconHelper5.setMargin(paddingLeftMargin, paddingTopMargin, paddingRightMargin, 0);
                List<RecommendItemBean> themeList5 = new ArrayList<>();
                List<RecommendItemBean> themeList52 = new ArrayList<>();
                if (homeFloorBean.getList() != null && homeFloorBean.getList().size() >= 5) {
                    themeList5.add(homeFloorBean.getList().get(0));
                    themeList5.add(homeFloorBean.getList().get(2));
                    themeList5.add(homeFloorBean.getList().get(3));
                    themeList52.add(homeFloorBean.getList().get(1));
                    themeList52.add(homeFloorBean.getList().get(4));
                    FloorAreaAdapter iconAdapter52 = new FloorAreaAdapter(getContext(), themeIconHelper5, themeList5, floorIndex, 5) {
                        @Override
                        public void onBindViewHolder(FloorAreaHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px320));
                            holder.itemView.setLayoutParams(bgImageParams);
                        }
                    };
                    adapters.add(iconAdapter52);

                    GridLayoutHelper themeIconHelper53 = new GridLayoutHelper(2);
                    themeIconHelper53.setMargin(paddingLeftMargin, 0, paddingRightMargin, 0);
                    FloorAreaAdapter iconAdapter53 = new FloorAreaAdapter(getContext(), themeIconHelper53, themeList52, floorIndex, 5) {
                        @Override
                        public void onBindViewHolder(FloorAreaHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px160));
                            holder.itemView.setLayoutParams(bgImageParams);
                            homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px160)*3);
                            homeFloorBean.setLoadFinish(true);
                        }
                    };
                    adapters.add(iconAdapter53);
                }
                break;
            case 6:
                GridLayoutHelper themeIconHelper6 = new GridLayoutHelper(3);
                themeIconHelper6.setGap(0);
                themeIconHelper6.setMargin(paddingLeftMargin, 0, paddingRightMargin, 0);
                FloorAreaAdapter iconAdapter6 = new FloorAreaAdapter(getContext(), themeIconHelper6, homeFloorBean.getList(), floorIndex, 5) {
                    @Override
                    public void onBindViewHolder(FloorAreaHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        LinearLayout.LayoutParams bgImageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.px240));
                        holder.itemView.setLayoutParams(bgImageParams);
                        homeFloorBean.setFloorRealHeight((int) getContext().getResources().getDimension(R.dimen.px240));
                        homeFloorBean.setLoadFinish(true);
                    }
                };
                adapters.add(iconAdapter6);
                break;
            default:
                break;
        }
    }

    class LGMessageBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("com.lg.message.change")) {
                int messageUnreadNum = intent.getIntExtra("unRedNum", 0);
                publicTopView.setPublicMsgNum(messageUnreadNum);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(homePageBean != null && homePageBean.getListHomepageFloor() != null ){
            publicTopView.setSearchViewTopFocusAble(false);
        }
        String messageUnReadNum = SharedPreferenceHandler.getInstance().getString("msgUnReadNum","0");
        if(!TextUtils.isEmpty(messageUnReadNum)){
            int unReadNum;
            try {
                unReadNum = Integer.parseInt(messageUnReadNum);
            } catch (Exception e) {
                e.printStackTrace();
                unReadNum = 0;
            }
            publicTopView.setPublicMsgNum(unReadNum);
        }

    }

    @Override
    public void requestAdvertiseSucess(AdvertiseBean bean) {
        if (bean != null) {
            isShowAdvertise = true;
            AdvertiseManager advertiseManager = new AdvertiseManager(getActivity(), bean);
            advertiseManager.showAdDialog(-13);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lgMessageBroadReceiver != null) {
            getContext().unregisterReceiver(lgMessageBroadReceiver);
        }
    }
}
