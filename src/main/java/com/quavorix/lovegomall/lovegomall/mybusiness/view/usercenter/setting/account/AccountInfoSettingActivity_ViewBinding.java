/*
 * Connects AccountInfoSettingActivity to its layout. The constructor looks up the phone TextView
 * and two clickable rows in source and fills the activity's fields. Clicks on both rows go through
 * debouncing listeners to onViewClick. unbind reverses this once; a second call throws
 * IllegalStateException.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AccountInfoSettingActivity_ViewBinding implements Unbinder {
  private AccountInfoSettingActivity target;

  /**
   * Kept so unbind can remove this row's listener; the same view is also stored in the activity
   * field.
   */
  private View rvSettingEditPhoneView;

  private View rvSettingUserinfoView;

  public AccountInfoSettingActivity_ViewBinding(final AccountInfoSettingActivity target,
      View source) {
    this.target = target;

    target.tv_setting_phone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tv_setting_phone'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // rows and the TextView.
    view = Utils.findRequiredView(source, R.id.rv_setting_edit_phone, "field 'rv_setting_edit_phone' and method 'onViewClick'");
    target.rv_setting_edit_phone = Utils.castView(view, R.id.rv_setting_edit_phone, "field 'rv_setting_edit_phone'", RelativeLayout.class);
    rvSettingEditPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The user-info row has no field in the activity, so only this class holds a reference to it.
    view = Utils.findRequiredView(source, R.id.rv_setting_userinfo, "method 'onViewClick'");
    rvSettingUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountInfoSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_setting_phone = null;
    target.rv_setting_edit_phone = null;

    rvSettingEditPhoneView.setOnClickListener(null);
    rvSettingEditPhoneView = null;
    rvSettingUserinfoView.setOnClickListener(null);
    rvSettingUserinfoView = null;
  }
}
