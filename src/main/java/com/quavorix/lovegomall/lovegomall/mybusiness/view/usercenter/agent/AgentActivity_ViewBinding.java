/*
 * Binds the title's left button to AgentActivity.onViewClick and removes that listener on unbind,
 * which may run only once.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.agent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  private View tvLeftView;

  public AgentActivity_ViewBinding(final AgentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_left; no field is assigned here, only the click handler.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClick'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
