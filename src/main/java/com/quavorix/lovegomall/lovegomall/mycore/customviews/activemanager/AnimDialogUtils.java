/*
 * Dialog type for BaseAnimDialogUtils. getInstance returns a fresh instance on each call, and
 * stopAnim passes the close request and this instance to AnimSpring.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager;

import android.app.Activity;

/**
 * 活动红包弹框（ActiveManager）的容器与显示（见 BaseAnimDialogUtils），关闭时用 AnimSpring。
 */
public class AnimDialogUtils extends BaseAnimDialogUtils<AnimDialogUtils> {

    private AnimDialogUtils(Activity activity) {
        super(activity);
    }

    public static AnimDialogUtils getInstance(Activity activity) {
        return new AnimDialogUtils(activity);
    }

    @Override
    protected void stopAnim(int position) {
        AnimSpring.getInstance().stopAnim(position, this);
    }
}
