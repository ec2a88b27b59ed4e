package com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.collection.GrowingIO;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProClassifyFirstAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassAdBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassSecondBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProVisualClassFirstBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.proclassify.ProclassifyPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGWebPageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.message.MessageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.search.SearchActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGSpecialPublicTopView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetWorkImageHolderView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.NetworkExceptionView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 功能:商品分类页面
 */
public class ProClassifyFragment extends BaseFragment<ProclassifyPresenter>
    implements IProClassifyView {

  SearchBean homePageBean;
  LGMessageBroadReceiver lgMessageBroadReceiver;
  @BindView(R.id.layout_contain)
  LinearLayout layoutContain;
  @BindView(R.id.netview_net_error)
  NetworkExceptionView netview_net_error;
  @BindView(R.id.lv_classify_content)
  LinearLayout lv_classify_content;
  @BindView(R.id.recy_classify)
  RecyclerView recyClassify;
  @BindView(R.id.public_top_view)
  LGSpecialPublicTopView publicTopView;
  @BindView(R.id.banner_visual_class)
  ConvenientBanner banner_visual_class;
  private ProClassifyFirstAdapter mProClassifyFirstAdapter;
  private ProClassifyDetailFragment mProClassifyDetailFragment;
  private int selectIndex = 0;
  private String themeId = ""; //分类主题id
  private List<ProClassFirstBean> proClassFirstList = new ArrayList<>();     //一级二级分类数据

  @Override
  public ProclassifyPresenter createPresenter() {
    return new ProclassifyPresenter();
  }

  @Override
  protected void initView(View view) {
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    //得到StatusBar的高度
    int statusBarHeight1 = -1;
    if (resourceId > 0) {
      statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
    }
    // The fake status bar view takes the system status bar height so content starts below it; when
    // no height is found, the layout's own height stays.
    if (statusBarHeight1 > 0) {
      LinearLayout.LayoutParams layoutParams =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight1);
      View fake_status_bar_classify = view.findViewById(R.id.fake_status_bar_classify);
      fake_status_bar_classify.setLayoutParams(layoutParams);
    }

    // On API 19 and below the fake status bar is hidden entirely.
    if (Build.VERSION.SDK_INT <= 19) {
      View viewById = view.findViewById(R.id.fake_status_bar_classify);
      viewById.setVisibility(View.GONE);
    }

    publicTopView.setScrollTopButtonBg(R.mipmap.invitate_friend, R.mipmap.home_message_scroll,
        R.drawable.classify_special_search_press, R.mipmap.home_search_focus,
        R.color.color_ff_ff_ff);

    mProClassifyFirstAdapter = new ProClassifyFirstAdapter(getActivity());
    recyClassify.setHasFixedSize(true);
    recyClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyClassify.addItemDecoration(
        new DividerItemDecoration(getActivity(), 0,
            (int) getResources().getDimension(R.dimen.px1),
            getResources().getColor(R.color.color_e5_e5_e5)));
    recyClassify.setAdapter(mProClassifyFirstAdapter);
    //  右侧内容填充
    mProClassifyDetailFragment = new ProClassifyDetailFragment();
    // The detail fragment is created once per initView and later refreshed in place instead of
    // being recreated per category.
    getChildFragmentManager().beginTransaction()
        .add(R.id.layout_contain, mProClassifyDetailFragment)
        .commit();
    initRegister();
  }

  /**
   * 功能:注册消息数量变化广播，不管页面是否在顶层
   */
  private void initRegister() {
    // Registered on the context rather than through the lifecycle, so count changes arrive even
    // while this page is hidden; onDestroy must unregister it.
    lgMessageBroadReceiver = new LGMessageBroadReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.lg.message.change");
    getContext().registerReceiver(lgMessageBroadReceiver, intentFilter);
  }

  @Override
  protected void initData() {
    // 读取themeId
    themeId = mPresenter.parseHomeBottomNavVisualClassThemeId();
    //  加载首次进入默认数据
    ProVisualClassFirstBean proVisualClassFirstBean =
        mPresenter.parseLocalVisualFirstClassData();
    // Locally cached categories are shown first so the list is not empty while the network request
    // runs.
    if (proVisualClassFirstBean != null && proVisualClassFirstBean.getVirtualCategoryDTOS()
        != null) {
      proClassFirstList = proVisualClassFirstBean.getVirtualCategoryDTOS();
    }
    if (mProClassifyFirstAdapter != null && proClassFirstList != null
        && proClassFirstList.size() > 0) {
      mProClassifyFirstAdapter.setNewData(proClassFirstList);
    }

    mPresenter.getAllProClasses(themeId); //一级二级分类
  }


  /**
   * 功能:接收搜索提示词
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SearchBean homePageBean) {
    setSearchWord(homePageBean);
  }

  /**
   * 功能:设置搜索提示词
   */
  private void setSearchWord(SearchBean homePageBean) {
    // Empty keywords are ignored, keeping the previous hint and the bean used when opening search.
    if (homePageBean != null) { // 提示词
      if (!TextUtils.isEmpty(homePageBean.getSearchKeyword())) {
        this.homePageBean = homePageBean;
        publicTopView.setSearchHint(homePageBean.getSearchKeyword());
      }
    }
  }

  @Override
  protected void initListener() {
    // 一级分类列表点击
    mProClassifyFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // 标记当前选中索引
        selectIndex = i;
        mProClassifyFirstAdapter.setSelectPosition(selectIndex);
        mProClassifyFirstAdapter.notifyDataSetChanged();
        // Clicks outside the list only matter when the list is empty, in which case the whole tree
        // is requested again.
        if (i >= 0 && i < proClassFirstList.size()) {
          List<ProClassSecondBean> secondClassList =
              proClassFirstList.get(i).getSecondClassList();//二级分类
          // Second-level data is loaded lazily per category; the response lands in
          // getSecondThirdProClassesSuccess, which writes it into the entry at the current
          // selectIndex.
          if (secondClassList == null || secondClassList.size() == 0) {//如果第一次分类无二级
            getSecondThirdProClasses(proClassFirstList.get(selectIndex).getProClassId());

          } else {
            //刷新二级分类
            mProClassifyDetailFragment.refreshData(secondClassList);
            addClassAdInfo(selectIndex);
            //埋点 点击一级分类
            String productClassJsonIdKey = proClassFirstList.get(selectIndex).getProClassId();
            String productClassJsonNameKey = proClassFirstList.get(selectIndex).getProClassName();
            proClassFirstList.get(selectIndex).getSkipTarget();
            proClassFirstList.get(selectIndex).getSkipTarget();
            JSONObject productClassJson =
                GIOAppDataUtil.getProductClassJson("1", productClassJsonIdKey, productClassJsonNameKey,
                    selectIndex, "0", "", "");
            GrowingIO.getInstance().track("product_class", productClassJson);
            StateDataHandel.getInstance().track("product_class_click", productClassJson);
          }
        } else {
          if (proClassFirstList == null || proClassFirstList.size() == 0) {
            getAllProClasses();
          }
        }
      }
    });
    // 搜索框点击
    publicTopView.regisDelegate(new LGPublicTopView.LSPublicTopViewDelegate() {
      @Override
      public void onSearchViewFocus() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // Falls back to the default tip text when no keyword has been received.
        if (homePageBean != null && !TextUtils.isEmpty(homePageBean.getSearchKeyword())) {
          intent.putExtra("searchKeyHintWord", homePageBean.getSearchKeyword());
        } else {
          intent.putExtra("searchKeyHintWord",
              getResources().getString(R.string.search_default_tip));
        }
        startActivity(intent);
      }

      @Override
      public void onLeftButtonClick() {
        if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9013)) {
          String phoneNumber = SharedPreferenceHandler.getInstance().getString("phone");
          String inviteUrl =
              BaseApplication.getInstance().getMobileHttpExchangeConfig() + "action/invite?mobRefer="
                  + phoneNumber;
          Intent intent1 = new Intent(getActivity(), LGWebPageActivity.class);
          intent1.putExtra("WebUrl", inviteUrl);
          intent1.putExtra("WebTitle",
              getResources().getString(R.string.mine_business_invite_friend));
          intent1.putExtra("WebShare", true);
          startActivity(intent1);
        }
      }

      @Override
      public void onRightButtonClick() {//跳转消息页面
        if (BaseApplication.getInstance().isUserLoginAndGotoLogin(getActivity(), 9001)) {
          startActivity(new Intent(getActivity(), MessageActivity.class));
        }
      }
    });
    // 异常网络重新请求
    netview_net_error.setOnNetWorkListener(new NetworkExceptionView.NetWorkListener() {
      @Override
      public void OnNetReTry() {
        if (NetworkUtil.isNetAvailable(getActivity())) {
          netview_net_error.setVisibility(View.GONE);
          lv_classify_content.setVisibility(View.VISIBLE);
          getAllProClasses();
        } else {
          showWarningToastMessage("网络连接异常，请检查后重试");
        }
      }
    });
    banner_visual_class.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int i) {
        // The list may be replaced or shrink between banner setup and the click, so the selection
        // is revalidated before indexing.
        if (proClassFirstList == null || selectIndex < 0 || selectIndex >= proClassFirstList.size()) {
          return;
        }
        List<ProClassAdBean> classAdBeanList =
            proClassFirstList.get(selectIndex).getClassAdBeanList();
        // 点击banner跳转
        if (classAdBeanList != null && i >= 0 && i < classAdBeanList.size()) {
          ProClassAdBean proClassBean = classAdBeanList.get(i);
          JumpUtil.jumpToTargetPage(getContext(), proClassBean.getUrlType(), proClassBean.getUrl(),
              proClassBean.getSkipTargetName(),
              proClassBean.getBusinessType() == null ? 0
                  : Integer.parseInt(proClassBean.getBusinessType()));
          //埋点 点击分类banner
          String productClassJsonIdKey = proClassBean.getCategoryId();
          String productClassJsonNameKey = proClassBean.getCategoryName();
          String title = proClassBean.getAdName();
          //跳转类型
          String urlType = "" + proClassBean.getUrlType();
          String url = proClassBean.getUrl();
          JSONObject productClassClickJson =
              GIOAppDataUtil.getProductClassClickJson("2", productClassJsonIdKey, productClassJsonNameKey,
                  selectIndex, "0", title, "", urlType, url);
          GrowingIO.getInstance().track("product_class", productClassClickJson);
          GrowingIO.getInstance().track("product_class_click", productClassClickJson);
        }
      }
    });
  }

  /**
   * 功能:显示分类banner
   */
  private void showProClassBanner(ConvenientBanner convenientBanner,
      List<ProClassAdBean> adBannerBeenList) {
    List<String> urls = new ArrayList<>();
    if (adBannerBeenList != null) {
      for (ProClassAdBean adBannerBean : adBannerBeenList) {
        urls.add(adBannerBean.getAdPic());
      }
    }
    //单张图片时不显示指示器
    if (urls.size() == 1) {
      convenientBanner.setPages(
          new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
              return new NetWorkImageHolderView(ImageView.ScaleType.FIT_XY);
            }
          }, urls).setCanLoop(false);
    } else {
      convenientBanner.setPages(
          new CBViewHolderCreator<NetWorkImageHolderView>() {
            @Override
            public NetWorkImageHolderView createHolder() {
              return new NetWorkImageHolderView(ImageView.ScaleType.FIT_XY);
            }
          }, urls).setPageIndicator(
          new int[] { R.mipmap.prodect_indicator, R.mipmap.prodect_indicator_select })
          .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
          .setCanLoop(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registration is checked first because onResume runs repeatedly and EventBus rejects a second
    // register for the same subscriber.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    publicTopView.setSearchViewTopFocusAble(false);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Becoming visible refreshes the unread count, the right-hand panel and the category data;
    // hiding only drops search focus.
    if (!hidden) { //可见非隐藏
      StatusBarUtil.setColor(getActivity(), getActivity().getResources().getColor(
          R.color.transparent), 0);
      // 获取消息未读数
      // 显示未读条目
      resetAllClassData();
    } else {
      if (publicTopView != null) {
        publicTopView.clearEditFocus();
      }
    }
  }

  /**
   * 功能:重新刷新所有数据
   */
  private void resetAllClassData() {
    // The stored count defaults to "0"; a value that fails to parse leaves the badge at 0.
    String msgUnReadNumStr = SharedPreferenceHandler.getInstance().getString("msgUnReadNum", "0");
    int msgUnReadNum = 0;
    try {
      if (!TextUtils.isEmpty(msgUnReadNumStr)) {
        msgUnReadNum = Integer.parseInt(msgUnReadNumStr);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (publicTopView != null) {
      publicTopView.setPublicMsgNum(msgUnReadNum);
    }
    // 重新刷新右侧内容
    if (mProClassifyDetailFragment != null && getChildFragmentManager().beginTransaction()
        .isEmpty()) {
      // Re-attaching the detail fragment with replace keeps a single instance in layout_contain,
      // then the cached second-level list for the current selection is pushed back into it.
      getChildFragmentManager().beginTransaction()
          .replace(R.id.layout_contain, mProClassifyDetailFragment)
          .commit();
      if (proClassFirstList != null && proClassFirstList.size() > 0) {
        // selectIndex can outlast a refresh that shrank the list, so an out-of-range index falls
        // back to the first category instead of throwing.
        if (selectIndex < proClassFirstList.size()) {
          mProClassifyDetailFragment.refreshData(
              proClassFirstList.get(selectIndex).getSecondClassList());
          addClassAdInfo(selectIndex);
        } else {
          mProClassifyDetailFragment.refreshData(proClassFirstList.get(0).getSecondClassList());
          addClassAdInfo(0);
        }
      }
    }
    // 刷新一级二级分类
    getAllProClasses();
  }

  /**
   * 功能:分类广告
   */
  private void addClassAdInfo(int selectIndex) {
    // Guards indexes past the end; callers pass indexes already checked to be non-negative.
    if (proClassFirstList == null || selectIndex >= proClassFirstList.size()) {
      return;
    }
    List<ProClassAdBean> classAdBeanList =
        proClassFirstList.get(selectIndex).getClassAdBeanList();
    // No ads for this category hides the banner, so the previous category's ads never stay on
    // screen.
    if (classAdBeanList == null || classAdBeanList.size() == 0) {
      banner_visual_class.setVisibility(View.GONE);
      return;
    }
    banner_visual_class.setVisibility(View.VISIBLE);
    // 设置banner宽高比
    int width = classAdBeanList.get(0).getWidth();
    int height = classAdBeanList.get(0).getHeight();
    // A zero or negative size from the first ad skips resizing so the division below never sees
    // zero; the banner then keeps its layout height.
    if (height > 0 && width > 0) {
      // 获取屏幕像素密度（屏幕分辨率）
      WindowManager wm = getActivity().getWindowManager();
      DisplayMetrics dm = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(dm);
      int bannerWidth = (int) (dm.widthPixels * 0.75f);
      // Keeps the first ad's aspect ratio at three quarters of screen width, e.g. 1080px screen
      // gives 810 wide, and a 750x300 ad gives 810*300/750 = 324 high; integer math truncates.
      int bannerHeight = bannerWidth * height / width;
      LinearLayout.LayoutParams params =
          (LinearLayout.LayoutParams) banner_visual_class.getLayoutParams();
      params.setMargins(getResources().getDimensionPixelOffset(R.dimen.px20),
          getResources().getDimensionPixelOffset(R.dimen.px30),
          getResources().getDimensionPixelOffset(R.dimen.px20),
          getResources().getDimensionPixelOffset(R.dimen.px10));
      params.height = bannerHeight;
      banner_visual_class.setLayoutParams(params);
    }

    showProClassBanner(banner_visual_class, classAdBeanList);
  }

  /**
   * 功能:请求分类数据，已有一级分类时只请求当前选中项的二级分类
   */
  public void getAllProClasses() {
    // With first-level data present, only the selected category's second-level list is fetched,
    // and only when it is still empty; the full tree is never re-requested here.
    if (proClassFirstList != null && proClassFirstList.size() != 0) {
      // 走二级分类
      if (proClassFirstList != null && proClassFirstList.size() > 0 && selectIndex >= 0
          && selectIndex < proClassFirstList.size()) {
        if (proClassFirstList.get(selectIndex).getSecondClassList() == null
            || proClassFirstList.get(selectIndex).getSecondClassList().size() == 0) {//二级没有数据，请求二级网络数据
          getSecondThirdProClasses(proClassFirstList.get(selectIndex).getProClassId());
        }
      }
    } else {
      // Without a network the error view replaces the content and no request is made.
      if (NetworkUtil.isNetAvailable(getActivity())) {
        netview_net_error.setVisibility(View.GONE);
        lv_classify_content.setVisibility(View.VISIBLE);
        mPresenter.getAllProClasses(themeId);
      } else {
        netview_net_error.setVisibility(View.VISIBLE);
        lv_classify_content.setVisibility(View.GONE);
        showWarningToastMessage("网络连接异常，请检查后重试");
      }
    }
  }

  @Override
  public void resGetAllProClassesSuccess(List<ProClassFirstBean> proClassBeens) {
    if (proClassFirstList == null) {
      proClassFirstList = new ArrayList<>();
    } else {
      proClassFirstList.clear();
    }
    // The list object is reused rather than replaced so the adapter, which was handed this same
    // list, sees the new contents.
    proClassFirstList.addAll(proClassBeens);
    mProClassifyFirstAdapter.setNewData(proClassFirstList);
    //走二级分类
    if (proClassFirstList.size() > 0) {
      // A full reload always resets the selection to the first category and fetches its
      // second-level data.
      selectIndex = 0;//点击的时候位置
      getSecondThirdProClasses(proClassFirstList.get(selectIndex).getProClassId());
    }
  }

  @Override
  public void resGetAllProClassesFailed(String desc) {
    if (TextUtils.isEmpty(desc)) {
      desc = "获取商品分类失败";
    }
    if (!NetworkUtil.isNetAvailable(getActivity())) {
      if (netview_net_error != null) {
        netview_net_error.setVisibility(View.VISIBLE);
      }
      if (lv_classify_content != null) {
        lv_classify_content.setVisibility(View.GONE);
      }
      showWarningToastMessage("网络连接异常，请检查后重试");
    } else if (desc.contains("连接超时")) {
      if (netview_net_error != null) {
        netview_net_error.setVisibility(View.VISIBLE);
      }
      if (lv_classify_content != null) {
        lv_classify_content.setVisibility(View.GONE);
      }
      showNomalToastMessage(desc);
    } else {
      showNomalToastMessage(desc);
    }
  }

  /**
   * 功能:二级三级
   */
  public void getSecondThirdProClasses(String proClassId) {
    mPresenter.getSecondThirdProClasses(proClassId);
  }

  @Override
  public void getSecondThirdProClassesSuccess(ProClassFirstBean proClassFirstBean) {
    // The response is stored at the current selectIndex, not by category id, so a response that
    // arrives after the user picks another category fills that other entry.
    if (proClassFirstBean == null || proClassFirstList == null || selectIndex < 0
        || selectIndex >= proClassFirstList.size()) {
      return;
    }
    proClassFirstList.get(selectIndex)
        .setClassAdBeanList(proClassFirstBean.getClassAdBeanList());
    proClassFirstList.get(selectIndex)
        .setSecondClassList(proClassFirstBean.getSecondClassList());
    addClassAdInfo(selectIndex);
    mProClassifyDetailFragment.refreshData(proClassFirstList.get(selectIndex).getSecondClassList());
  }

  @Override
  public void getSecondThirdProClassesFailed(String desc) {
    showNomalToastMessage(desc);
    if (mProClassifyDetailFragment != null) {
      mProClassifyDetailFragment.refreshData(null);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    if (lgMessageBroadReceiver != null) {
      // Pairs with the registerReceiver in initRegister; the receiver is held for the whole
      // fragment lifetime, so unregistering here is what keeps the context from leaking it.
      getContext().unregisterReceiver(lgMessageBroadReceiver);
    }
  }

  /**
   * 功能:广播监听
   */
  class LGMessageBroadReceiver extends BroadcastReceiver {
    public LGMessageBroadReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent != null) {
        // getAction() is dereferenced without a check; the filter only admits this one action.
        if (intent.getAction().equals("com.lg.message.change")) {//消息未读数量
          int unRedNum = intent.getIntExtra("unRedNum", 0);
          //显示
          publicTopView.setPublicMsgNum(unRedNum);
        }
      }
    }
  }

  @Override
  protected int getResourceId() {
    return R.layout.fragment_pro_classify;
  }
}
