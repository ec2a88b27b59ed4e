/*
 * Shows a centered dialog, not cancelled by outside touches, whose image cycles through twelve
 * frame drawables as a loading animation. The constructor resolves the frame ids by name once;
 * showDialog then stops any earlier animator, shows the dialog, sets its content view and starts a
 * fresh endless animator that swaps the image at each step. closeDialog only dismisses the window,
 * while clearAnimationCache stops the animator.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class LoadingDialog extends Dialog {
    private Context mContext;
    private View mViewDialog;
    private ImageView mImageViewLoading;
    private LayoutInflater mLayoutInflater;
    private ValueAnimator mValueAnimator;
    /**
     * Frame drawable ids in order, index 0 holding loading2_1; getIdentifier yields 0 for a name
     * it cannot find.
     */
    List<Integer> ids = new ArrayList<>();

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mViewDialog = mLayoutInflater.inflate(R.layout.dialog_loading, null);
        mImageViewLoading = (ImageView) mViewDialog.findViewById(R.id.img_loading);
        // Looks up mipmap resources loading2_1 to loading2_12 through the application context, so
        // the list always holds 12 entries.
        for (int i = 1; i <= 12; i++) {
            int id = BaseApplication.getInstance().getApplicationContext().getResources().getIdentifier("loading2_" + i ,"mipmap", BaseApplication.getInstance().getApplicationContext().getPackageName());
            ids.add(id);
        }
    }

    public void showDialog() {
        // Stops and detaches the animator from an earlier show so two animators never update the
        // same image.
        clearAnimationCache();
        // Values 0 to 11 match the 12 list indices; over 1000 ms with a linear interpolator each
        // frame lasts about 83 ms, and a repeat count of -1 loops until cancelled.
        mValueAnimator =ValueAnimator.ofInt(0, 11);
        mValueAnimator.setDuration(1000);
        mValueAnimator.setRepeatCount(-1);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog((Dialog) this);
        }
        // Window parameters are set after showing, once the window exists, so the content wraps
        // its size and sits in the center.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setContentView(mViewDialog, params);
        setCanceledOnTouchOutside(false);
        // Shows the first frame at once, before the animator's first update.
        mImageViewLoading.setBackgroundResource(ids.get(0));
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mImageViewLoading != null) {
                    // An exception from the index or resource lookup is printed and that frame is
                    // skipped, so the loop keeps running.
                    try {
                        mImageViewLoading.setBackgroundResource(ids.get((Integer) animation.getAnimatedValue()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mValueAnimator.start();
    }

    public void closeDialog() {
        // Dismissing does not cancel the animator; clearAnimationCache stops it.
        dismiss();
    }

    /**
     * 清理动画资源缓存
     */
    public void clearAnimationCache(){
        if (mValueAnimator != null) {
            if (mValueAnimator.isStarted()) mValueAnimator.cancel();
            mValueAnimator.removeAllUpdateListeners();
        }
    }
}
