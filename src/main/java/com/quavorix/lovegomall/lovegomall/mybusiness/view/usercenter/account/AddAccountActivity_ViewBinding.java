/*
 * Attaches a debouncing click listener to tv_left that forwards to AddAccountActivity.onViewClick;
 * no activity fields are bound. unbind detaches that listener and throws if called a second time.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  private View tvLeftView;

  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
