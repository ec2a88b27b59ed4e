/*
 * ButterKnife binder for MesgItemAdapter.TextHodle: binds the title text view and the divider from
 * the row view onto the holder, and nulls them in unbind.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavorix.lovegomall.R;

public class MesgItemAdapter$TextHodle_ViewBinding implements Unbinder {
  private MesgItemAdapter.TextHodle target;

  @UiThread
  public MesgItemAdapter$TextHodle_ViewBinding(MesgItemAdapter.TextHodle target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing, so the title layout must
    // define both ids.
    target.tv_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tv_msg_title'", TextView.class);
    target.tv_divide_xian = Utils.findRequiredViewAsType(source, R.id.tv_divide_xian, "field 'tv_divide_xian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesgItemAdapter.TextHodle target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_title = null;
    target.tv_divide_xian = null;
  }
}
