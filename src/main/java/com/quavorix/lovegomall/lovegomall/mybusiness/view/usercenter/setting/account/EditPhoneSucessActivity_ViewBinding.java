/*
 * Connects EditPhoneSucessActivity's back image and confirm button to its onViewClick. Neither
 * view is stored on the activity; both are kept here only so that unbind can remove their
 * listeners. unbind throws if called twice.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class EditPhoneSucessActivity_ViewBinding implements Unbinder {
  private EditPhoneSucessActivity target;

  private View view2131296810;

  private View view2131296406;

  public EditPhoneSucessActivity_ViewBinding(final EditPhoneSucessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClick'");
    view2131296810 = view;
    // Debouncing keeps a fast double tap from running loginOut twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPhoneSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With no widget fields on the target, unbind only needs to detach the two listeners below.
    this.target = null;


    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
