/*
 * Ad dialog type for BaseAnimDialogUtils. getInstance builds a new instance on every call, and
 * stopAnim hands the close to AdvertiseAnimSpring together with this instance.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.activemanager;

import android.app.Activity;

/**
 * 首页广告弹框（AdvertiseManager）的容器与显示（见 BaseAnimDialogUtils），关闭时用 AdvertiseAnimSpring。
 */
public class AdvertiseAnimDialogUtils extends BaseAnimDialogUtils<AdvertiseAnimDialogUtils> {

    private AdvertiseAnimDialogUtils(Activity activity) {
        super(activity);
    }

    public static AdvertiseAnimDialogUtils getInstance(Activity activity) {
        return new AdvertiseAnimDialogUtils(activity);
    }

    @Override
    protected void stopAnim(int position) {
        AdvertiseAnimSpring.getInstance().stopAnim(position, this);
    }
}
