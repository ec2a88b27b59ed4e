/*
 * Binds AccountSettingActivity to its layout. The constructor first fills five display fields,
 * then attaches a debouncing click listener to each of six views. Every listener forwards to the
 * one onViewClicked method, which tells them apart by view id. Each clickable view is also kept in
 * a private field so unbind can detach its listener later. unbind clears the activity's fields and
 * those listeners, and it may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  /**
   * None of these six clickable views has a matching field in the activity, so these references
   * exist only for unbind to remove their listeners.
   */
  private View rlUserInfoView;

  private View rlShoppingAddressView;

  private View rlRealNameAuthenticationView;

  private View rlAccountSafeView;

  private View rlCommonSettingsView;

  private View btnLogoutView;

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must supply all five with these types.
    target.sdvUserIcon = Utils.findRequiredViewAsType(source, R.id.sdv_user_icon, "field 'sdvUserIcon'", ImageView.class);
    target.imgUserInfoMore = Utils.findRequiredViewAsType(source, R.id.img_user_info_more, "field 'imgUserInfoMore'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvRealNameAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authentication_status, "field 'tvRealNameAuthenticationStatus'", TextView.class);
    View view;
    // Each lookup reuses the local view, then stores it in its own field before the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a fast
    // double tap on a row starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopping_address, "method 'onViewClicked'");
    rlShoppingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realName_authentication, "method 'onViewClicked'");
    rlRealNameAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_safe, "method 'onViewClicked'");
    rlAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_settings, "method 'onViewClicked'");
    rlCommonSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button is bound the same way as the rows, but onViewClicked has no case for it,
    // so a tap currently reaches only the default branch.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // target is read and nulled before anything else, so a repeated unbind throws here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the activity drop its references to the view tree
    // once unbound.
    target.sdvUserIcon = null;
    target.imgUserInfoMore = null;
    target.tvUserName = null;
    target.tvUserTel = null;
    target.tvRealNameAuthenticationStatus = null;

    // Detaching each listener removes the path from the views back to this binding and its target
    // activity.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    rlShoppingAddressView.setOnClickListener(null);
    rlShoppingAddressView = null;
    rlRealNameAuthenticationView.setOnClickListener(null);
    rlRealNameAuthenticationView = null;
    rlAccountSafeView.setOnClickListener(null);
    rlAccountSafeView = null;
    rlCommonSettingsView.setOnClickListener(null);
    rlCommonSettingsView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
