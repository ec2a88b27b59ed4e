/*
 * Connects SettingActivity's view fields to its layout. The constructor looks up each of the
 * twelve views in source by id and assigns it to the matching field, and unbind sets them back to
 * null. The binding keeps a reference to the activity until unbind, which can succeed only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Utils.findRequiredViewAsType throws, naming the field, when an id is missing from source or
     * the view has another type. The layout must therefore contain every one of these ids with the
     * listed view class.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.rv_setting_userinfo = Utils.findRequiredViewAsType(source, R.id.rv_setting_userinfo, "field 'rv_setting_userinfo'", RelativeLayout.class);
        target.rv_setting_address = Utils.findRequiredViewAsType(source, R.id.rv_setting_address, "field 'rv_setting_address'", RelativeLayout.class);
        target.rv_setting_account = Utils.findRequiredViewAsType(source, R.id.rv_setting_account, "field 'rv_setting_account'", RelativeLayout.class);
        target.rv_setting_id_check = Utils.findRequiredViewAsType(source, R.id.rv_setting_id_check, "field 'rv_setting_id_check'", RelativeLayout.class);
        target.rv_setting_aboutus = Utils.findRequiredViewAsType(source, R.id.rv_setting_aboutus, "field 'rv_setting_aboutus'", RelativeLayout.class);
        target.rv_setting_money_account = Utils.findRequiredViewAsType(source, R.id.rv_setting_money_account, "field 'rv_setting_money_account'", RelativeLayout.class);
        target.rv_setting_contruct = Utils.findRequiredViewAsType(source, R.id.rv_setting_contruct, "field 'rv_setting_contruct'", RelativeLayout.class);
        target.rv_setting_clear = Utils.findRequiredViewAsType(source, R.id.rv_setting_clear, "field 'rv_setting_clear'", RelativeLayout.class);
        target.tv_setting_id_status = Utils.findRequiredViewAsType(source, R.id.tv_setting_id_status, "field 'tv_setting_id_status'", TextView.class);
        target.tv_setting_loginout = Utils.findRequiredViewAsType(source, R.id.tv_setting_loginout, "field 'tv_setting_loginout'", TextView.class);
        target.tv_setting_clear_size = Utils.findRequiredViewAsType(source, R.id.tv_setting_clear_size, "field 'tv_setting_clear_size'", TextView.class);
        target.rv_setting_config = Utils.findRequiredViewAsType(source, R.id.rv_setting_config, "field 'rv_setting_config'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind finds target already null and throws, because the reference is cleared
        // before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released even while the activity object is still
        // referenced elsewhere.
        target.rv_setting_userinfo = null;
        target.rv_setting_address = null;
        target.rv_setting_account = null;
        target.rv_setting_id_check = null;
        target.rv_setting_aboutus = null;
        target.rv_setting_money_account = null;
        target.rv_setting_contruct = null;
        target.rv_setting_clear = null;
        target.tv_setting_id_status = null;
        target.tv_setting_loginout = null;
        target.tv_setting_clear_size = null;
        target.rv_setting_config = null;
    }
}
