/*
 * Plays one product video full screen with custom controls. The URL comes from the VideoUrl intent
 * extra and is expanded by ImageManager. play() runs twice per load: while not prepared it sets
 * the URI and shows a loading indicator, then onPrepared sets isPrepared and calls play() again to
 * start playback. A background thread, started on the first onPrepared, posts a message every 300
 * ms while prepared, and the handler updates the seek bar and time labels on the main thread. An
 * HMCustomTimer hides the controls after each restart. In landscape, the back key and close button
 * rotate to portrait; in portrait they finish the activity.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.common;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavorix.livelibrary.live.util.network.NetworkUtils;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.HMCustomTimer;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.HMCustomVideoView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

/**
 * 商品视频详情
 */
public class FullScreenVideoActivity extends BaseActivity {

    private String videoPathUrl = "";//视频地址
    private ImageView imgv_video_full;//全屏 or 默认屏幕按钮
    private ImageView imgv_video_play_pause;//播放or暂停按钮
    private TextView tv_end;//视频总时长
    private TextView tv_start;//视频当前进度
    /**
     * Decides which branch of play() runs and whether progress messages are sent; it is cleared on
     * error and on completion, so the next play() loads the URI again.
     */
    private boolean isPrepared = false;//视频是否初始化完毕
    private SeekBar seekBar;
    private RelativeLayout video_bottom_rela;//控制视频进度条父控件
    private HMCustomVideoView customVideoView;//自定义videoview
    /**
     * Restarted whenever the controls are shown or playback is paused; its tickCounting callback
     * hides the controls again.
     */
    private HMCustomTimer customTimer;//展示视频播放控件的Timer
    //点击显示或隐藏控制条
    private RelativeLayout showimagebtn;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature must run before the content view is set, so the no-title and
        // fullscreen window settings are applied while the layout id is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_full_screen_video;
    }

    @Override
    protected void initView() {
        tv_end = (TextView)findViewById(R.id.custom_videoview_total_time);
        tv_start = (TextView)findViewById(R.id.custom_videoview_current_time);
        seekBar = (SeekBar)findViewById(R.id.custom_videoview_seekBar);
        // Seeking stays disabled until onPrepared enables it, so no seek reaches a player that is
        // not prepared.
        seekBar.setEnabled(false);
        imgv_video_play_pause = (ImageView)findViewById(R.id.imgv_video_play_pause);
        showimagebtn = (RelativeLayout)findViewById(R.id.showimagebtn);
        video_bottom_rela = (RelativeLayout)findViewById(R.id.video_bottom_rela);
        imgv_video_full = (ImageView)findViewById(R.id.imgv_video_full);
        customVideoView = (HMCustomVideoView)findViewById(R.id.video_pro_detail);
        // The stock MediaController is attached but made invisible; the layout's own bar and
        // buttons serve as the controls.
        MediaController mediaController = new MediaController(this);
        mediaController.setVisibility(View.INVISIBLE);
        customVideoView.setMediaController(mediaController);
        customTimer = new HMCustomTimer();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().hasExtra("VideoUrl")){
            videoPathUrl = getIntent().getStringExtra("VideoUrl");
            videoPathUrl = ImageManager.getFullImgVideoUrl(videoPathUrl);
            play();
        }else {
            // Without the extra, no playback is attempted and only a message is shown.
            showNomalToastMessage("啊哦~视频君走失了，请重试");
        }

    }

    @Override
    protected void initLisenners() {
        showimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap toggles the controls. Showing them restarts the hide timer; hiding them
                // leaves the close button visible in portrait and hides it only in other
                // orientations.
                if(video_bottom_rela.getVisibility() != View.VISIBLE){
                    video_bottom_rela.setVisibility(View.VISIBLE);
                    imgv_video_play_pause.setVisibility(View.VISIBLE);
                    ImageView imgv_video_play_btn_close = (ImageView)findViewById(R.id.video_btn_close);
                    imgv_video_play_btn_close.setVisibility(View.VISIBLE);
                    if(customTimer.isTimerRunning()){
                        customTimer.stopTimerTask();
                    }
                    customTimer.startTimerTask(3000,1000);

                }else {
                    video_bottom_rela.setVisibility(View.GONE);
                    imgv_video_play_pause.setVisibility(View.GONE);

                    if (getResources().getConfiguration().orientation !=  Configuration.ORIENTATION_PORTRAIT){
                        ImageView imgv_video_play_btn_close = (ImageView)findViewById(R.id.video_btn_close);
                        imgv_video_play_btn_close.setVisibility(View.GONE);
                    }

                }
            }
        });
        imgv_video_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between portrait and landscape by requesting the opposite of the current
                // orientation.
                if (getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_PORTRAIT){
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        imgv_video_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseOrPlayOrDownload();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds, because the handler sets the bar's max to the
                // duration, so it can go straight to seekTo.
                customVideoView.seekTo(seekBar.getProgress());
            }
        });
        customVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Clearing isPrepared makes the retry's play() load the URI again instead of
                // calling start().
                isPrepared = false;
                showCommonSingleBtDialog("温馨提示", "视频加载失败，请检查网络并重试", "点击重试", new CommonDialogInterface() {
                    @Override
                    public void doRightOperation() {
                        play();
                    }
                    @Override
                    public void doLeftOperation() {

                    }
                });
                // Returning true marks the error as handled, so VideoView shows no default error
                // dialog of its own.
                return true;
            }
        });
        customVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                tv_start.setText("00:00");
                seekBar.setProgress(0);
                // Reset so that pressing play after the end goes through setVideoURI and
                // preparation again.
                isPrepared = false;
                //视频播放结束时，显示控制布局
                video_bottom_rela.setVisibility(View.VISIBLE);
                imgv_video_play_pause.setVisibility(View.VISIBLE);
                imgv_video_play_pause.setBackgroundResource(R.mipmap.video_play);
                ImageView imgv_video_play_btn_close = (ImageView)findViewById(R.id.video_btn_close);
                // The controls and close button are shown here without starting the timer, so they
                // stay visible until tapped.
                imgv_video_play_btn_close.setVisibility(View.VISIBLE);
            }
        });
        customVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                seekBar.setEnabled(true);
                // A Java Thread can be started only once. The isAlive check stops later onPrepared
                // calls, after a retry or replay, from starting it again; its loop runs on until
                // onDestroy.
                if(!thread.isAlive()){
                    thread.start();
                }
                // Second pass through play(): isPrepared is now true, so it starts playback
                // instead of loading.
                if(isPrepared && null != customVideoView){
                    play();
                }
            }
        });

        ImageView imgv_video_play_btn_close = (ImageView)findViewById(R.id.video_btn_close);
        imgv_video_play_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close in landscape only returns to portrait; only in portrait does it finish the
                // activity.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                    finishSelfAct();
                }else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        customTimer.regisDelegate(new HMCustomTimer.HMCustomTimerDelegate() {
            @Override
            public void tickCounting() {
                video_bottom_rela.setVisibility(View.GONE);
                imgv_video_play_pause.setVisibility(View.GONE);
                if (getResources().getConfiguration().orientation !=  Configuration.ORIENTATION_PORTRAIT){
                    ImageView imgv_video_play_btn_close = (ImageView)findViewById(R.id.video_btn_close);
                    imgv_video_play_btn_close.setVisibility(View.GONE);
                }

                // Stops after one tick, so the controls are hidden once per restart of the timer.
                customTimer.stopTimerTask();
            }
        });
    }

    /**
     * 暂停或播放
     */
    private void pauseOrPlayOrDownload(){
        // While playing, it pauses and restarts the timer, so the controls, now showing the play
        // icon, hide later. Otherwise play() either starts a prepared video or begins loading it.
        if(customVideoView.isPlaying()){
            pause();
            //开始点击播放或暂停时，起个timer，开始计时
            if(customTimer.isTimerRunning()){
                customTimer.stopTimerTask();
            }
            customTimer.startTimerTask(3000,1000);
        }else {
            play();
        }
    }

    /**
     * 播放
     */
    private void play(){
        // With no network connection, only a retry dialog is shown; its button calls play() again.
        if (!NetworkUtils.isNetworkConnected(false)) {
            showCommonSingleBtDialog("温馨提示", "视频加载失败，请检查网络并重试", "点击重试", new CommonDialogInterface() {
                @Override
                public void doRightOperation() {
                    play();
                }
                @Override
                public void doLeftOperation() {

                }
            });
            return;
        }
        if(!TextUtils.isEmpty(videoPathUrl)){
            if(isPrepared){
                hideDataLoadingProcess();
                // Playback off Wi-Fi still starts; the user only gets a data-use notice.
                if(NetworkUtils.getNetworkType() !=  NetworkUtils.TYPE_WIFI){
                    ToastUtil.showToastMessage(this,"当前非WI-FI播放，请注意流量消耗");
                }
                // After a pause, start() resumes from the current position.
                customVideoView.start();
                video_bottom_rela.setVisibility(View.VISIBLE);
                imgv_video_play_pause.setVisibility(View.VISIBLE);
                ImageView imgv_video_play_btn_close = (ImageView)findViewById(R.id.video_btn_close);
                imgv_video_play_btn_close.setVisibility(View.VISIBLE);
                // The button shows the pause icon while playing; pause() and onCompletion switch
                // it back to the play icon.
                imgv_video_play_pause.setBackgroundResource(R.mipmap.video_pause);

                if(customTimer.isTimerRunning()){
                    customTimer.stopTimerTask();
                }
                customTimer.startTimerTask(3000,1000);

            }else {
                // Loading branch: the indicator stays until the prepared pass calls
                // hideDataLoadingProcess.
                showDataLoadingProcess("视频努力加载中...");
                Uri uri = Uri.parse(videoPathUrl);
                customVideoView.setVideoURI(uri);
                customVideoView.requestFocus();
            }
        }else{
            Toast.makeText(this,"啊哦~视频君走失了，请重试",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 暂停
     */
    private void pause(){
        // Exceptions while pausing are caught and printed, so the activity keeps running.
        try {
            if(null != customVideoView && customVideoView.isPlaying()){
                customVideoView.pause();
            }
            imgv_video_play_pause.setBackgroundResource(R.mipmap.video_play);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On each configuration change the view is reset to full width, the px420 height and
        // vertical centring.
        if(null != customVideoView){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.px420) );
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            customVideoView.setLayoutParams(params);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in landscape rotates to portrait instead of closing; the event is consumed in both
        // cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            int currentOritentation = getResources().getConfiguration().orientation;
            if (currentOritentation == Configuration.ORIENTATION_PORTRAIT) {
                finishSelfAct();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != customVideoView){
            // Nulling the view after stopPlayback ends the progress thread's loop and makes later
            // handler messages return early.
            customVideoView.destroyDrawingCache();
            customVideoView.stopPlayback();
            customVideoView = null;
        }
        if(null != customTimer){
            // The timer is stopped and its delegate unregistered, so it no longer holds the
            // callback that hides this activity's views.
            if(customTimer.isTimerRunning()){
                customTimer.stopTimerTask();
            }
            customTimer.unRegisDelegate();
            customTimer = null;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     *  在线程和 Handler 之间传递消息
     *  每隔300毫秒通知主线程一次，在handler中更新进度条以及视频播放时间
     */
    final Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {

            // Loops until onDestroy clears customVideoView; a message is sent every 300 ms, but
            // only while prepared.
            while(null != customVideoView){

                if(isPrepared){
                    Message msg = handler.obtainMessage();
                    // The handler never reads what, so its value has no effect.
                    msg.what++;
                    handler.sendMessage(msg);
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    // 播放进度handler
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages queued before onDestroy can still arrive after the view has been cleared.
            if(null == customVideoView){
                return;
            }
            // Max is set only for a positive duration, since VideoView reports -1 while the
            // duration is unknown.
            if(customVideoView.getDuration() > 0  ){
                seekBar.setMax(customVideoView.getDuration());
            }
            // 不断的刷新，当VideoView正在放的时候
            if (customVideoView.isPlaying()) {
                // The labels refresh only while playing, so after a pause they keep their last
                // values.
                int current = customVideoView.getCurrentPosition();
                seekBar.setProgress(current);
                // Position and duration are in milliseconds and are cut to whole seconds for cal.
                current = current / 1000;
                int duration = customVideoView.getDuration() / 1000;
                String durationTime = cal(duration);
                String currentTime = cal(current);
                tv_end.setText(durationTime);
                tv_start.setText(currentTime);
            }


        }

    };

    /**
     * Formats whole seconds as MM:SS, or as HH:MM:SS from one hour up, padding each part to two
     * digits. 75 gives minute 1 and second 15, so 01:15. 3725 gives hour 1 and remainder 125, then
     * minute 2 and second 5, so 01:02:05. 0 gives 00:00.
     */
    public static  String cal(int seconds){
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Seconds left after whole hours; only the hour branch uses it.
        int localSecond = seconds % 3600;
        if (seconds >= 3600){
            hour = seconds / 3600;
            if (localSecond != 0){
                if (localSecond >= 60 ){
                    minute = localSecond / 60;
                    if (localSecond%60 != 0){
                        second = localSecond % 60;
                    }
                }else {
                    // A remainder under a minute is all seconds, so minute stays 0.
                    second = localSecond;
                }
            }
        }else {
            // Below an hour, non-negative input gives a minute value of at most 59.
            minute  = seconds / 60;
            if (seconds % 60 !=  0){
                second = seconds % 60;
            }
        }
        String timeStr = "";
        // Hours appear only when nonzero; 100 or more is printed in full without being cut.
        if (hour != 0){
            String hourStr = (hour < 10) ? ("0"+hour) : (hour+"");//小时
            String minuteStr = (minute < 10) ? ("0"+minute) : (minute+"");//分钟
            String secondStr = (second < 10) ? ("0"+second) : (second+"");//秒
            timeStr = hourStr + ":" + minuteStr + ":" + secondStr;
        }else {
            String minuteStr = (minute < 10) ? ("0"+minute) : (minute+"");//分钟
            String secondStr = (second < 10) ? ("0"+second) : (second+"");//秒
            timeStr = minuteStr + ":" + secondStr ;
        }
        return timeStr;
    }

}
