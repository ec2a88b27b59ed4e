/*
 * Full-screen splash screen that stores the launching Intent on the application and asks its
 * presenter to load the home bottom-navigation data. It then waits a few timer ticks before
 * routing onward. On the third tick, the isFirst preference decides between the guide page and the
 * main page, and this activity is finished. On destroy, it releases the background image and stops
 * the timer if it is still ticking, so a destroyed screen cannot navigate.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.welcomepage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.welcomepage.WelcomePagePresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.guidepage.GuidePageActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.index.MainActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.HMCustomTimer;

public class WelcomePageActivity extends BaseActivity<WelcomePagePresenter> implements IWelcomePageView {

    /**
     * Counts timer ticks; navigation fires once it reaches 3.
     */
    private int postDelay=0;    //启动页停留延时
    @BindView(R.id.imgv__welcomebg)
    ImageView imgv__welcomebg;
    private HMCustomTimer customTimer;


    @Override
    protected int getLayoutId() {
        // Android requires window features to be requested before content is added, so this must
        // run before the returned layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.welcome_page_activity;
    }

    @Override
    protected WelcomePagePresenter createPresenter() {
        return new WelcomePagePresenter();
    }

    @Override
    protected void initView() {
        CommonConstant.isShowTip=false;
        BaseApplication.getInstance().setOuterIntent(getIntent());          //缓存当前外部传入的 Intent对象
        imgv__welcomebg=(ImageView)findViewById(R.id.imgv__welcomebg);        //获取控件
        getHomeBottomNavData();     //获取首页底部导航图标缓存
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        customTimer=new HMCustomTimer();
        // Each tick bumps postDelay, and the third tick (postDelay 1, 2, 3) stops the timer first
        // so navigation happens only once.
        customTimer.regisDelegate(new HMCustomTimer.HMCustomTimerDelegate() {
            @Override
            public void tickCounting() {
                postDelay++;
                if(postDelay>=3){
                    customTimer.stopTimerTask();
                    // A missing preference defaults to true, so a fresh install goes to the guide
                    // page.
                    if(SharedPreferenceHandler.getInstance().getBoolean("isFirst",true)){        //获取首次启动状态,默认启动为首次启动
                        startActivity(new Intent(WelcomePageActivity.this,GuidePageActivity.class));    //跳到引导页
                    }else{
                        startActivity(new Intent(WelcomePageActivity.this, MainActivity.class));   //跳到首页
                    }
                    finishSelfAct();        //销毁当前启动页
                }
            }
        });

        customTimer.startTimerTask(1000,500);
    }

    @Override
    protected void initLisenners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(imgv__welcomebg!=null){          //清空图片bitmap底图引用
            // The cast requires the background to be a BitmapDrawable; any other drawable type
            // throws here.
            BitmapDrawable drawable=(BitmapDrawable)imgv__welcomebg.getBackground();
            // The background is cleared so the view drops its reference; the bitmap is shared
            // through the resource cache and is left for the system to reclaim.
            imgv__welcomebg.setBackgroundResource(0);
            // Detaching the callback drops the drawable's link back to the view being torn down.
            if(drawable!=null)drawable.setCallback(null);
            imgv__welcomebg=null;
        }

        // The timer is still running only if the screen closes before the third tick; stopping it
        // keeps the delegate from starting a new activity afterwards.
        if(customTimer!=null&&customTimer.isTimerRunning()){
            customTimer.stopTimerTask();    //停掉定时器
        }
    }

    /*
        获取底部导航缓存数据
     */
    public void getHomeBottomNavData(){
        // The view only triggers the load; fetching and caching are left to the presenter.
        mPresenter.getHomeBottomNavData();
    }

}
