/*
 * Fills six view fields of LoginActivity from a layout root: a back container, a radio group, a
 * view pager, a scroll view, and an advertise container with its image. No listeners are attached,
 * so unbind only nulls those fields and marks the binding cleared.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has a different type, so the layout
        // must supply all six views.
        target.lv_login_back = Utils.findRequiredViewAsType(source, R.id.lv_login_back, "field 'lv_login_back'", LinearLayout.class);
        target.rgCut = Utils.findRequiredViewAsType(source, R.id.rg_cut, "field 'rgCut'", RadioGroup.class);
        target.vpLogin = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vpLogin'", ViewPager.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.rl_advertise_opertaion = Utils.findRequiredViewAsType(source, R.id.rl_advertise_opertaion, "field 'rl_advertise_opertaion'", RelativeLayout.class);
        target.imgv_advertise_opertaion = Utils.findRequiredViewAsType(source, R.id.imgv_advertise_opertaion, "field 'imgv_advertise_opertaion'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_login_back = null;
        target.rgCut = null;
        target.vpLogin = null;
        target.mScrollView = null;
        target.rl_advertise_opertaion = null;
        target.imgv_advertise_opertaion = null;
    }
}
