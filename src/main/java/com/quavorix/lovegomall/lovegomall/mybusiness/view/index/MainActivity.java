/*
 * Runs the shop's main screen, which hosts one fragment per bottom tab and switches between them.
 * initData asks the presenter for the cached tab list and builds a four- or five-tab bar; it falls
 * back to a fixed four-tab layout when the list is missing or too short. It either creates the tab
 * fragments or, after a restore, looks them up by class. mSupportFragments and shopcartFraIndex
 * are shared by the tab delegates, EventBus handlers, onNewIntent and onActivityResult, and only
 * one of bottomTabView and bottomFiveTabView is ever set. The presenter calls back through
 * IMainView for app updates and for share codes read from the clipboard.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.index;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;
import cn.xiaoneng.uiapi.Ntalker;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jaeger.library.StatusBarUtil;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.GIOAppDataUtil;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio.StateDataHandel;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.HomeBottomNaviBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.NavigationItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexLoginByOtherClient;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexShopCartNum;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.IndexTabChange;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.index.ShareProCodeBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.index.MainPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.WebPageFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.home.HomePageFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.login.LoginActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.proclassify.ProClassifyFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart.ShopCartFragment;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.MineFragment;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGCustomHomeBottomFiveTab;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGCustomHomeBottomTab;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.dialog.UpdateVersionDialog;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.floatwindow.HMFloatingWindowHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ShareImgTxtSeePopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.lovegomall.mycore.receiver.NetworkConnectChangedReceiver;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xys.badge_lib.BadgeUtil;

import java.util.Date;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.functions.Action1;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView{

    /**
     * Zero means the first back press is always more than 2000 ms later, so it always shows the
     * exit toast.
     */
    private long lastClickBackTime = 0L;  //上次点击返回键的时间
    /**
     * Stays -1 when no tab maps to the cart. Every reader checks the range first, so -1 means no
     * cart login gate and no cart refresh.
     */
    private int shopcartFraIndex = -1; //购物车Fragment索引

    private HomeBottomNaviBean homeBottomNaviBean; //首页底部Bar资源
    private LGCustomHomeBottomTab bottomTabView; //首页底部TabBar
    private LGCustomHomeBottomFiveTab bottomFiveTabView; //首页底部五项TabBar
    /**
     * Slot i holds the fragment for tab i. The length is the cached list size when the list has at
     * least four entries, otherwise 4, and that length later decides which bar is built.
     */
    private  SupportFragment[] mSupportFragments; //管理首页底部Bar Fragment

    private NetworkConnectChangedReceiver netReceiver = new NetworkConnectChangedReceiver(); //网络广播接收者
    private UpdateVersionDialog updateVersionDialog; //APP升级Dialog
    private ShareImgTxtSeePopWindow shareImgTxtSeePopWindow; //复制代码分享商品详情PopWindow

    /**
     * Once a share popup has been shown this stays true, and nothing in this class sets it back to
     * false, so the clipboard is read at most until the first successful popup.
     */
    private boolean isShowShareCode = false;//当前剪切复制板中是否已显示过分享代码弹窗

    @Override
    protected MainPresenter createPresenter() {
        // The presenter gets this activity as its view, so results come back through
        // appNeedUpdate, getShareProCodeSuccess and the other IMainView methods.
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The floating window made here is removed in onDestroy, so the two calls must stay
        // paired.
        HMFloatingWindowHandler.getInstance(getApplicationContext()).createWindowView();
        //设置透明状态栏
        StatusBarUtil.setTransparentForImageViewInFragment(this,null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        homeBottomNaviBean = mPresenter.parseLocalHomeBottomNavData(); //获取本地缓存的首页底部Bar信息

        // A null bean, a null list or fewer than four entries all fall back to a four-slot array
        // filled by the default branch below.
        if(homeBottomNaviBean == null || homeBottomNaviBean.getNavigationItemBeanList() == null || homeBottomNaviBean.getNavigationItemBeanList().size() < 4){
            mSupportFragments = new SupportFragment[4];
        }else{
            mSupportFragments = new SupportFragment[homeBottomNaviBean.getNavigationItemBeanList().size()];
        }

        // Repeats the validity test above, so the array length and the branch taken here always
        // agree.
        if(homeBottomNaviBean != null && homeBottomNaviBean.getNavigationItemBeanList() != null && homeBottomNaviBean.getNavigationItemBeanList().size() >= 4){

            // A null bundle means a fresh start, so new fragments are created. Otherwise the
            // fragment manager has already restored them, and creating new ones would stack
            // duplicates, so they are found by class instead.
            if(savedInstanceState == null){

                for (int i = 0; i < homeBottomNaviBean.getNavigationItemBeanList().size(); i++) {
                    NavigationItemBean navigationItemBean = homeBottomNaviBean.getNavigationItemBeanList().get(i);

                    // menuType 1 to 5 maps to home, category, cart, mine and web page. Any other
                    // value leaves that slot null.
                    switch (navigationItemBean.getMenuType()){
                        case 1:
                            mSupportFragments[i] = new HomePageFragment();
                            break;

                        case 2:
                            mSupportFragments[i] = new ProClassifyFragment();
                            break;

                        case 3:
                            mSupportFragments[i] = new ShopCartFragment();
                            // Records where the cart tab is, so tab clicks can require login and
                            // onActivityResult can refresh the cart.
                            shopcartFraIndex = i;
                            break;

                        case 4:
                            mSupportFragments[i] = new MineFragment();
                            break;

                        case 5:
                            mSupportFragments[i] = new WebPageFragment();
                            if(mSupportFragments[i] instanceof  WebPageFragment){
                                ((WebPageFragment) mSupportFragments[i]).resetUrlData(navigationItemBean.getSkipTarget(),navigationItemBean.getSkipTarget());
                            }
                            break;
                    }
                }

                // Index 0 is the fragment shown first. Only lists of exactly four or five entries
                // are loaded here.
                if(homeBottomNaviBean.getNavigationItemBeanList().size() == 4)
                    loadMultipleRootFragment(R.id.index_container,0,mSupportFragments[0], mSupportFragments[1],mSupportFragments[2],mSupportFragments[3]);
                else if(homeBottomNaviBean.getNavigationItemBeanList().size() == 5)
                    loadMultipleRootFragment(R.id.index_container,0,mSupportFragments[0], mSupportFragments[1],mSupportFragments[2],mSupportFragments[3],mSupportFragments[4]);

            }else{

                for (int i = 0; i < homeBottomNaviBean.getNavigationItemBeanList().size(); i++) {

                    NavigationItemBean navigationItemBean = homeBottomNaviBean.getNavigationItemBeanList().get(i);
                    switch (navigationItemBean.getMenuType()){
                        case 1:
                            // On restore, each slot is filled with the restored instance of the
                            // class that matches the menu type.
                            mSupportFragments[i] = findFragment(HomePageFragment.class);
                            break;

                        case 2:
                            mSupportFragments[i] = findFragment(ProClassifyFragment.class);
                            break;

                        case 3:
                            mSupportFragments[i] = findFragment(ShopCartFragment.class);
                            shopcartFraIndex = i;
                            break;

                        case 4:
                            mSupportFragments[i] = findFragment(MineFragment.class);
                            break;

                        case 5:
                            // After a restore the web fragment gets its URL data again from the
                            // current cached entry.
                            mSupportFragments[i] = findFragment(WebPageFragment.class);
                            if(mSupportFragments[i] instanceof  WebPageFragment){
                                ((WebPageFragment) mSupportFragments[i]).resetUrlData(navigationItemBean.getSkipTarget(),navigationItemBean.getSkipTarget());
                            }
                            break;
                    }
                }

            }
        }else{ //本地底部Bar数据不可用，按默认显示

            // The fallback uses an empty bean so the bar setup below still has a non-null object
            // to read its list and background from.
            homeBottomNaviBean = new HomeBottomNaviBean();
            // If a HomePageFragment is found, the activity is being rebuilt over restored
            // fragments. Otherwise the four defaults are created and loaded.
            HomePageFragment homePageFragment =  findFragment(HomePageFragment.class);

            // In the default layout the cart is always the third tab.
            shopcartFraIndex = 2;

            if(homePageFragment == null){
                mSupportFragments[0] = new HomePageFragment();
                mSupportFragments[1] = new ProClassifyFragment();
                mSupportFragments[2] = new ShopCartFragment();
                mSupportFragments[3] = new MineFragment();
                loadMultipleRootFragment(R.id.index_container,0,mSupportFragments[0], mSupportFragments[1],mSupportFragments[2],mSupportFragments[3]);
            }else{
                mSupportFragments[0] = homePageFragment;
                mSupportFragments[1] = findFragment(ProClassifyFragment.class);
                mSupportFragments[2] = findFragment(ShopCartFragment.class);
                mSupportFragments[3] = findFragment(MineFragment.class);
            }
        }

        //设置首页底部Bar
        RelativeLayout rlHomeBottomLayout = (RelativeLayout) findViewById(R.id.rv_main_home_bottom);
        // Only lengths of 4 and 5 get a bar. The four-tab bar uses height px98 and the five-tab
        // bar uses px144.
        if(mSupportFragments.length == 4){
            bottomTabView = new LGCustomHomeBottomTab(this);
            rlHomeBottomLayout.addView(bottomTabView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHomeBottomLayout.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.px98);
            rlHomeBottomLayout.setLayoutParams(layoutParams);
            bottomTabView.resetHomePageBottomTabData(homeBottomNaviBean.getNavigationItemBeanList(),homeBottomNaviBean.getButtomBackgroundImage());
            // Tab 0 matches the fragment that loadMultipleRootFragment showed first.
            bottomTabView.responseMenuItemClick(0);
        }else if(mSupportFragments.length == 5){
            bottomFiveTabView = new LGCustomHomeBottomFiveTab(this);
            rlHomeBottomLayout.addView(bottomFiveTabView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlHomeBottomLayout.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.px144);
            rlHomeBottomLayout.setLayoutParams(layoutParams);
            bottomFiveTabView.resetHomePageBottomTabData(homeBottomNaviBean.getNavigationItemBeanList(),homeBottomNaviBean.getButtomBackgroundImage());

            // If the first entry is a web page (menuType 5) whose skipType is not 10106, tab 1 is
            // selected and its fragment shown instead. For example, a list starting with a web
            // entry of another skipType opens on index 1, while a list starting with home opens on
            // 0.
            if(homeBottomNaviBean.getNavigationItemBeanList().get(0).getMenuType() != 5 || homeBottomNaviBean.getNavigationItemBeanList().get(0).getSkipType() == 10106){
                bottomFiveTabView.responseMenuItemClick(0);
            }else{
                //首项为网页时默认选中第二项
                bottomFiveTabView.responseMenuItemClick(1);
                // This explicit switch is needed because the fragment at index 0 was shown on
                // load.
                showHideFragment(mSupportFragments[1]);
            }
        }

        //极光注册ID设置
        String registrationID = JPushInterface.getRegistrationID(this);
        // The token is stored only when non-empty, so an earlier saved value is not overwritten
        // with a blank one.
        if(!TextUtils.isEmpty(registrationID)) SharedPreferenceHandler.getInstance().setString("jpushToken",registrationID);

        if(BaseApplication.getInstance().isUserLogin()){
            //恢复小能客服用户信息
            String lovegoId = SharedPreferenceHandler.getInstance().getString("lovegoId"); //用户ID
            String nickName = SharedPreferenceHandler.getInstance().getString("nickName"); //昵称
            String phoneNumber = SharedPreferenceHandler.getInstance().getString("phone"); //电话号码
            // The display name falls back to the phone number when no nickname is cached.
            Ntalker.getInstance().login(lovegoId, TextUtils.isEmpty(nickName) ? phoneNumber : nickName, 0);
        }

        // This must run after the bar is built, because the count is pushed into whichever bar
        // exists.
        refreshShopCartNum();
        //获得App可升级版本信息
        requestAppVersion();

        //判断是否有外部跳转信息携带进来
        checkOuterSkip();

        mPresenter.loginLiveAccount();
    }

    /**
     * 刷新底部购物车数量显示
     */
    private void refreshShopCartNum() {
        // The count comes from the value that onEvent(IndexShopCartNum) caches. It is only shown
        // to a logged-in user.
        String cartProNumStr = SharedPreferenceHandler.getInstance().getString("cartProNum");
        if(!TextUtils.isEmpty(cartProNumStr) && BaseApplication.getInstance().isUserLogin()){
            try{
                // A value that is not a number throws and is caught below, so the badge simply
                // stays unchanged.
                int cartProNumInt = Integer.parseInt(cartProNumStr);
                if(bottomTabView != null){
                    bottomTabView.setShopCartNum(cartProNumInt);
                }else if(bottomFiveTabView != null){
                    bottomFiveTabView.setShopCartNum(cartProNumInt);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查如果来自外部跳转
     */
    private void checkOuterSkip() {
        // The external jump data is kept on the application, not on this activity's own intent.
        // Its extras default to 0 or null when absent.
        if(BaseApplication.getInstance().getOuterIntent() != null){
            // The jump needs the flag to be present and true. skipType, skipTarget, skipTargetName
            // and businessType are forwarded unchanged.
            if(BaseApplication.getInstance().getOuterIntent().hasExtra("outerSkip") && BaseApplication.getInstance().getOuterIntent().getBooleanExtra("outerSkip",false)){
                JumpUtil.jumpToTargetPage(this,
                        BaseApplication.getInstance().getOuterIntent().getIntExtra("skipType",0)
                        ,BaseApplication.getInstance().getOuterIntent().getStringExtra("skipTarget"),
                        BaseApplication.getInstance().getOuterIntent().getStringExtra("skipTargetName"),
                        BaseApplication.getInstance().getOuterIntent().getIntExtra("businessType",0));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1001 triggers this, whatever the requestCode. The range check also
        // covers shopcartFraIndex being -1.
        if(resultCode == 1001 && shopcartFraIndex >= 0 && shopcartFraIndex < mSupportFragments.length){
            if(mSupportFragments[shopcartFraIndex] instanceof  ShopCartFragment){
                ((ShopCartFragment) mSupportFragments[shopcartFraIndex]).queryMyShopCart();
            }
        }
    }

    @Override
    protected void initLisenners() {

        // Listeners are only attached to the bar that initData created, so this relies on initData
        // having run first.
        if(bottomTabView != null){

            bottomTabView.regisDelegate(new LGCustomHomeBottomTab.HomeBottomTabViewDelegate() {
                @Override
                public void onCheckedChanged(int checkedId) {
                    // Picking the cart tab needs a logged-in user. When the check fails, the tab
                    // and fragment stay as they were.
                    if(checkedId == shopcartFraIndex && !BaseApplication.getInstance().isUserLoginAndGotoLogin(MainActivity.this, 9002)){
                        return;
                    }
                    bottomTabView.responseMenuItemClick(checkedId);
                    showHideFragment(mSupportFragments[checkedId]);

                    //GrowingIO统计
                    JSONObject homeNavClick = GIOAppDataUtil.getHomeNavClickJson(checkedId >= 2 ? checkedId + 2 : checkedId + 1);
                    GrowingIO.getInstance().track("home_nav_click",homeNavClick);

                    // The same JSON payload is reported to both trackers.
                    StateDataHandel.getInstance().track("home_nav_click",homeNavClick);
                }
            });

        }else if(bottomFiveTabView != null){

            bottomFiveTabView.regisDelegate(new LGCustomHomeBottomFiveTab.HomeBottomTabViewDelegate() {
                @Override
                public void onCheckedChanged(int checkedId,boolean isResponseClick) {
                    // Same cart login gate as the four-tab bar. The isResponseClick flag is not
                    // used.
                    if(checkedId == shopcartFraIndex && !BaseApplication.getInstance().isUserLoginAndGotoLogin(MainActivity.this, 9002)){
                        return;
                    }
                    bottomFiveTabView.responseMenuItemClick(checkedId);
                    showHideFragment(mSupportFragments[checkedId]);

                    //GrowingIO统计
                    JSONObject homeNavClick = GIOAppDataUtil.getHomeNavClickJson(checkedId + 1);
                    GrowingIO.getInstance().track("home_nav_click",homeNavClick);

                    StateDataHandel.getInstance().track("home_nav_click",homeNavClick);
                }
            });

        }

        //网络监听广播注册
        setRegisterReceiver(netReceiver);
        // The status listener has an empty body, so network changes currently trigger nothing
        // here.
        setNetListener();

        //申请SD存储卡权限
        setSDCardStoragePerm();

    }

    /**
     * 申请SD存储卡权限
     */
    private void setSDCardStoragePerm() {
        // The request covers both storage permissions. On a true result the database helper is
        // told it may read and write.
        RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean){
                    GreenDBHelper.getInstance().getReadWritePemissions();
                }
            }
        });
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // Lets the analytics agent record the new intent before normal handling.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if(intent != null){
            // isErrorLogin takes priority. isAccountFrozen is only checked when isErrorLogin is
            // absent, even if isErrorLogin is present but false.
            if(intent.hasExtra("isErrorLogin")){ //被顶出
                if(intent.getBooleanExtra("isErrorLogin",false)){
                    loginByOtherOrAccountFrozen(true);
                }
            }else if(intent.hasExtra("isAccountFrozen")){ //账号被冻结
                if(intent.getBooleanExtra("isAccountFrozen",false)){
                    loginByOtherOrAccountFrozen(false);
                }
            }
            // The login jump is checked on its own, so it can open LoginActivity alongside a
            // kick-out dialog.
            if(intent.hasExtra("isJumpLogin")){
                if(intent.getBooleanExtra("isJumpLogin",false)){
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }
            }
        }

        // After any new intent, a logged-out user is sent back to tab 0 on whichever bar exists.
        if(bottomTabView != null && mSupportFragments.length > 0 && !BaseApplication.getInstance().isUserLogin()){
            showHideFragment(mSupportFragments[0]);
            bottomTabView.responseMenuItemClick(0);
        }else if(bottomFiveTabView != null && mSupportFragments.length > 0 && !BaseApplication.getInstance().isUserLogin()){
            showHideFragment(mSupportFragments[0]);
            bottomFiveTabView.responseMenuItemClick(0);
        }
    }

    /**
     * 更新APP底部Bar购物车数量
     * @param shopCartNum
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexShopCartNum shopCartNum){
        // Ignored while logged out. The count is also cached as a string, so refreshShopCartNum
        // can restore it on the next start.
        if(shopCartNum != null && BaseApplication.getInstance().isUserLogin()){
            if(bottomTabView != null){
                bottomTabView.setShopCartNum(shopCartNum.getShopCartNum());
            }else if(bottomFiveTabView != null){
                bottomFiveTabView.setShopCartNum(shopCartNum.getShopCartNum());
            }
            SharedPreferenceHandler.getInstance().setString("cartProNum",String.valueOf(shopCartNum.getShopCartNum()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexTabChange indexTabChange){
        // Out-of-range ids, negative ids and the tab already showing are all ignored. Unlike a
        // tap, this path has no cart login check.
        if(indexTabChange != null && indexTabChange.getTabId() < mSupportFragments.length){
            if(bottomTabView != null){
                if(indexTabChange.getTabId() >= 0 && indexTabChange.getTabId()!= bottomTabView.getCurrentTabIndex()){
                    showHideFragment(mSupportFragments[indexTabChange.getTabId()]);
                    bottomTabView.responseMenuItemClick(indexTabChange.getTabId());
                }
            }else if(bottomFiveTabView != null){
                if(indexTabChange.getTabId() >= 0 && indexTabChange.getTabId()!= bottomFiveTabView.getCurrentTabIndex()){
                    showHideFragment(mSupportFragments[indexTabChange.getTabId()]);
                    bottomFiveTabView.responseMenuItemClick(indexTabChange.getTabId());
                }
            }
        }
    }

    /**
     * 账号被顶出或被冻结提示
     */
    private void loginByOtherOrAccountFrozen(boolean errorLogin) {
        // errorLogin true chooses the "logged in elsewhere" texts, and false chooses the "account
        // frozen" texts.
        String dialogContent;
        String dialogTitle;

        if(errorLogin){ //账号被登出
            dialogContent = getResources().getString(R.string.login_byother_error_content);
            dialogTitle = getResources().getString(R.string.login_byother_error_title);
        }else{ //账号被冻结
            dialogContent = getResources().getString(R.string.login_freezon_error_content);
            dialogTitle = getResources().getString(R.string.login_freezon_error_title);
        }
        // On confirm, the cart badge is reset to 0. If the user is no longer logged in, the unread
        // count and app icon badge are cleared and LoginActivity is opened.
        showCommonSingleBtDialog(dialogTitle, dialogContent, getResources().getString(R.string.product_know), new CommonDialogInterface() {
            @Override
            public void doRightOperation() {
                if(bottomTabView != null){
                    bottomTabView.setShopCartNum(0);
                }else if(bottomFiveTabView != null){
                    bottomFiveTabView.setShopCartNum(0);
                }
                if(!BaseApplication.getInstance().isUserLogin()){
                    SharedPreferenceHandler.getInstance().setString("msgUnReadNum", "0");
                    if(BaseApplication.getInstance().getApplicationContext() != null){
                        BadgeUtil.resetBadgeCount(BaseApplication.getInstance(),R.mipmap.lovego_logo);
                    }

                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }
            }

            @Override
            public void doLeftOperation() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final IndexLoginByOtherClient indexLoginByOtherClient){
        // Shows the "logged in elsewhere" dialog for each event received.
        if(indexLoginByOtherClient != null){

            showCommonSingleBtDialog(getResources().getString(R.string.login_byother_error_title),
                    getResources().getString(R.string.login_byother_error_content),
                    getResources().getString(R.string.product_know), new CommonDialogInterface() {
                        @Override
                        public void doRightOperation() {
                            if(bottomTabView != null){

                                bottomTabView.setShopCartNum(0);

                                // When still logged out after confirming, the last tab is shown,
                                // for example index 3 in the four-tab layout.
                                if(mSupportFragments.length > mSupportFragments.length - 1 && !BaseApplication.getInstance().isUserLogin()){
                                    showHideFragment(mSupportFragments[mSupportFragments.length - 1]);
                                    bottomTabView.responseMenuItemClick(mSupportFragments.length - 1);
                                }

                            }else if(bottomFiveTabView != null){
                                bottomFiveTabView.setShopCartNum(0);

                                // Same as the four-tab case, but with five tabs it selects index
                                // 4.
                                if(mSupportFragments.length > mSupportFragments.length - 1 && !BaseApplication.getInstance().isUserLogin()){
                                    showHideFragment(mSupportFragments[mSupportFragments.length - 1]);
                                    bottomFiveTabView.responseMenuItemClick(mSupportFragments.length - 1);
                                }

                            }
                        }

                        @Override
                        public void doLeftOperation() {

                        }
                    });

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击控件以外的界面，隐藏输入法
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // On each touch-down, CommonUtils decides from the focused view and the touch point
            // whether the soft keyboard should close.
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window handles the event first, and the activity's default dispatch runs only if the
        // window did not consume it.
        return getWindow().superDispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs many times, so the check prevents double registration. Unregistering
        // happens only in onDestroy, so events still arrive while the activity is paused.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        if(bottomTabView != null){
            // Making the bar focusable in touch mode lets it take focus, which lets a tap on the
            // bar clear focus from a text field.
            bottomTabView.setFocusable(true);
            bottomTabView.setFocusableInTouchMode(true);
        }else if(bottomFiveTabView != null){
            bottomFiveTabView.setFocusable(true);
            bottomFiveTabView.setFocusableInTouchMode(true);
        }

    }

    /**
     * 获取复制板分享数据
     */
    private void checkHasCopyShareData(){
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if(cmb != null){
            // Only the first clip item's text is used. An empty clipboard or an item without text
            // stops here.
            ClipData clipData = cmb.getPrimaryClip();

            if (clipData == null || clipData.getItemCount() == 0) {
                return;
            }

            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text;
            if (item != null && item.getText() != null) {
                text = item.getText();
            } else {
                return;
            }
            String shareProCodes = text.toString();
            ShareProCodeBean shareProCodeBean = new ShareProCodeBean();
            // ShareProCodeBean extracts the share code from the raw text. An empty result means
            // the text held no code, and the presenter is not called.
            String shareCode = shareProCodeBean.getDecodeShareCode(shareProCodes);
            if(!TextUtils.isEmpty(shareCode)) getShareProCode(shareCode,shareProCodeBean);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus returns whenever a dialog or another app is closed, so the clipboard is
        // re-checked each time until a popup has been shown.
        if(hasFocus && !isShowShareCode) {
            //获取复制板分享数据
            checkHasCopyShareData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onResume and the receiver registered in
        // initLisenners.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if(netReceiver != null) unregisterReceiver(netReceiver);
        if(updateVersionDialog != null){
            if(updateVersionDialog.isShowing()) updateVersionDialog.dismiss();
            // Clearing the listener and the field lets go of the callback that refers to this
            // activity.
            updateVersionDialog.setOnYesOnclickListener(null);
            updateVersionDialog = null;
        }
        HMFloatingWindowHandler.getInstance(getApplicationContext()).removeFloatWindow();
    }

    private void setRegisterReceiver(NetworkConnectChangedReceiver receiver){
        IntentFilter mainIntentFilter = new IntentFilter();
        // Listens only for connectivity change broadcasts.
        mainIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, mainIntentFilter);
    }

    /**
     * 监听网络状态变化
     */
    private void setNetListener() {
        netReceiver.setNetStateListener(new NetworkConnectChangedReceiver.INetStatusListener() {
            @Override
            public void getNetState(int connectType) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //两秒内再次点击后退键才退出程序
        long currentClickBackTime;
        // Only the back key on key-down is handled. The first press, or a press more than 2000 ms
        // after the last toast, is consumed with a toast.
        if(keyCode== KeyEvent.KEYCODE_BACK && (event.getAction() == KeyEvent.ACTION_DOWN)){
            currentClickBackTime= TimeUtils.date2Millis(new Date());
            // For example, with lastClickBackTime at 10000, a press at 11000 gives 1000, which
            // falls through to the default back handling. A press at 13000 gives 3000 and shows
            // the toast again.
            if(currentClickBackTime-lastClickBackTime>2000){
                ToastUtil.showMessage(this,"再按一次退出程序");
                lastClickBackTime=TimeUtils.date2Millis(new Date());
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求APP是否有新版本需要更新
     */
    public void requestAppVersion() {
        // The result arrives later through appNeedUpdate.
        mPresenter.requestAppVersion();
    }

    /**
     * 显示需要升级的APP版本
     * @param newestVer
     * @param appDownloadUrl
     * @param updateContent
     * @param isForceUpdate
     */
    @Override
    public void appNeedUpdate(final String newestVer, final String appDownloadUrl, String updateContent, boolean isForceUpdate) {
        // A new dialog is built on each call, and isForceUpdate is passed straight into it. The
        // field keeps it so onDestroy can dismiss it.
        updateVersionDialog = new UpdateVersionDialog(this, newestVer,updateContent, isForceUpdate);
        updateVersionDialog.setOnYesOnclickListener(new UpdateVersionDialog.OnYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Confirming checks the storage permission first, then starts the download through
                // the presenter.
                checkSDPemissionAndDownLoadAPK(appDownloadUrl,newestVer);
            }
        });
        updateVersionDialog.setOnNoOnclickListener(new UpdateVersionDialog.OnNoOnclickListener() {
            @Override
            public void onNoClick() {
                updateVersionDialog.dismiss();
            }
        });
        VdsAgent.showDialog(updateVersionDialog);
    }

    @Override
    public void appUpdateDownloading() {

    }

    /**
     * 获取复制的商品详情分享码
     */
    public void getShareProCode(String shareCodes,ShareProCodeBean shareProCodeBean){
        // The presenter reports back through getShareProCodeSuccess or getShareProCodeError.
        mPresenter.getShareProCode(shareCodes,shareProCodeBean);
    }

    /**
     * 展示复制板分享商品详情窗口
     * @param shareCodes
     * @param shareProCodeBean
     */
    @Override
    public void getShareProCodeSuccess(String shareCodes, ShareProCodeBean shareProCodeBean) {
        if(shareProCodeBean != null && !TextUtils.isEmpty(shareCodes)){

            // decodeShareData fills the bean from the code. A missing SKU id or title means
            // nothing is shown.
            shareProCodeBean.decodeShareData(shareCodes);

            if(TextUtils.isEmpty(shareProCodeBean.getProSkuId()) || TextUtils.isEmpty(shareProCodeBean.getProTitle())){
                return;
            }

            // The popup is created once and reused for later share codes.
            if(shareImgTxtSeePopWindow == null){
                shareImgTxtSeePopWindow = new ShareImgTxtSeePopWindow(MainActivity.this);
            }

            RelativeLayout rvIndexLayout = (RelativeLayout) findViewById(R.id.rv_index_main);
            shareImgTxtSeePopWindow.resetShareProduct(shareProCodeBean);
            VdsAgent.showAtLocation(shareImgTxtSeePopWindow,rvIndexLayout, Gravity.BOTTOM, 0, 0);
            // The flag is set and the clipboard emptied, so the same code cannot open the popup
            // again on the next focus change.
            isShowShareCode = true;
            ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            myClipboard.setPrimaryClip(ClipData.newPlainText("Label",""));
        }
    }

    @Override
    public void getShareProCodeError(String msg) {

    }

    /**
     * 申请下载权限
     * @param appDownloadUrl
     */
    private void checkSDPemissionAndDownLoadAPK(final String appDownloadUrl, final String versionStr) {
        // With permission already held the download starts at once. Otherwise both storage
        // permissions are requested, and a refusal shows a toast instead.
        if(hasSDCardPermissions()){
            mPresenter.startAppUpdateDownLoad(appDownloadUrl,versionStr);
        }else{
            RxPermissions.getInstance(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if(aBoolean){
                        mPresenter.startAppUpdateDownLoad(appDownloadUrl,versionStr);
                    }else{
                        ToastUtil.showMessage(MainActivity.this,"禁止存储权限，无法更新");
                    }
                }
            });
        }
    }

    private boolean hasSDCardPermissions(){
        // Below Android 6.0 permissions are granted at install time, so this returns true without
        // checking. From 6.0 on, both read and write must be granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

}
