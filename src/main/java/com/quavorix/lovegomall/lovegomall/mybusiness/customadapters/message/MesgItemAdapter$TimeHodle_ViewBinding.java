/*
 * ButterKnife binder for MesgItemAdapter.TimeHodle: the constructor stores the date text view
 * found in the row view on the holder, and unbind clears it, throwing if it was already cleared.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MesgItemAdapter$TimeHodle_ViewBinding implements Unbinder {
  private MesgItemAdapter.TimeHodle target;

  @UiThread
  public MesgItemAdapter$TimeHodle_ViewBinding(MesgItemAdapter.TimeHodle target, View source) {
    this.target = target;

    // Unlike the other row binders, this one looks up no divider, so the time layout need not
    // contain one.
    target.tv_msg_date = Utils.findRequiredViewAsType(source, R.id.tv_msg_date, "field 'tv_msg_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesgItemAdapter.TimeHodle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_date = null;
  }
}
