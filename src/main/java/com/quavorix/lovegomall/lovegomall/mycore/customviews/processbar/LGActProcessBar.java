/*
 * Combines a LevelProgressBar with a corn icon inside a RelativeLayout. updateCurrentLevel clamps
 * the level before passing it to the bar, then positions the icon from the unclamped value. Values
 * of 2 or less pin the icon to the left edge, values of 98 or more pin it to the right edge, and
 * anything in between sets a left margin proportional to the value on a 0–100 scale. Positioning
 * reads the screen width through the context, which must be an Activity.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.processbar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavorix.lovegomall.R;

/**
 * 带玉米棒指示图标的进度条
 */

public class LGActProcessBar extends RelativeLayout {

    /**
     * Used both for inflation and for the Activity cast in updateProcess.
     */
    private Context mContext;
    private LevelProgressBar progress_bar;
    private ImageView imgv_proccess_corn;
    public LGActProcessBar(Context context) {
        super(context);
        this.mContext = context;
    }

    public LGActProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public LGActProcessBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView(){
        // Because this view is passed as the root, the layout's children are attached to it
        // directly, and the child lookups below search inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_act_processbar,this);
        progress_bar = view.findViewById(R.id.progress_bar);
        imgv_proccess_corn = view.findViewById(R.id.imgv_proccess_corn);
    }

    /**
     * 设置所有的LEVEL
     *
     * @param levels levels
     */
    public void setAllLevels(int levels) {
        progress_bar.setLevels(levels);
    }

    /**
     * 设置当前的LEVEL,超出范围时取边界值
     * @param currentLevel currentLevel
     */
    public void updateCurrentLevel(int currentLevel) {
        // Clamps to the range 0 to levels; for example, with 100 levels, 120 becomes 100 and -5
        // becomes 0.
        if (currentLevel > progress_bar.getLevels()) {
            progress_bar.setCurrentLevel(progress_bar.getLevels());
        } else if (currentLevel < 0) {
            progress_bar.setCurrentLevel(0);
        } else {
            progress_bar.setCurrentLevel(currentLevel);
        }
        progress_bar.setAnimMaxTime(1000);
        //如果进度小于等于2 则玉米棒显示在最左边
        updateProcess(currentLevel);
    }

    /**
     * Receives the raw level from updateCurrentLevel, not the clamped one.
     */
    private void updateProcess(int process){
        if (process >= 98){
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) imgv_proccess_corn.getLayoutParams();
            // Rules accumulate on the same LayoutParams across calls, so the opposite alignment is
            // removed before the new one is added.
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0,0,0,0);
            imgv_proccess_corn.setLayoutParams(layoutParams);
        }else if (process <= 2){
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) imgv_proccess_corn.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.setMargins(0,0,0,0);
            imgv_proccess_corn.setLayoutParams(layoutParams);
        }else {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) imgv_proccess_corn.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Throws ClassCastException if the view was created with a non-Activity context.
            WindowManager wm = ((Activity) mContext).getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Subtracts the px125 size from the screen width and scales the result by (process -
            // 2)/100. For example, if width minus px125 is 1000 px and process is 52, the left
            // margin is 1000 * 50 / 100 = 500 px.
            layoutParams.setMargins((int)(( dm.widthPixels - getResources().getDimensionPixelOffset(R.dimen.px125)) * (process - 2) / 100f),0,0,0);
            imgv_proccess_corn.setLayoutParams(layoutParams);
        }

    }
}
